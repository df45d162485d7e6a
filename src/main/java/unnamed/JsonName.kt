package unnamed

typealias JsonName = com.google.gson.annotations.SerializedName
