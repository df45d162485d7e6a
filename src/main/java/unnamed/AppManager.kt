/*
 * Tracks live activities in creation order so the most recent one can be fetched: init registers
 * the singleton for lifecycle callbacks, creation appends and destruction removes.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * Activity 栈，由 ActivityLifecycleCallbacks 维护，栈顶供 Utils.getTopActivityOrApp 使用
 */
class AppManager private constructor() : Application.ActivityLifecycleCallbacks {
    companion object {
        val instance: AppManager by lazy { AppManager() }
    }

    private val activityStack = LinkedList<Activity>()

    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Returns the last-created live activity, or null when none is alive; resuming an older
     * activity does not move it to the end.
     */
    fun currentActivity(): Activity? = activityStack.peekLast()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Removing first keeps one entry per instance.
        activityStack.remove(activity)
        activityStack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
