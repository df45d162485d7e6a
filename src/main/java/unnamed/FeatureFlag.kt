package unnamed

import com.google.gson.annotations.SerializedName

class FeatureFlag {
    /**
     * Read from the JSON key "enable"; outside code cannot set it.
     */
    @SerializedName("enable")
    var enabled: Boolean = false
        private set

    // Returns a fresh instance with default values
    fun createDefault(): FeatureFlag = FeatureFlag()
}
