package unnamed

/**
 * 页面（或其弹窗）关闭的事件，activityHash 为所属 Activity 的 hashCode
 */
data class ActivityDestroyEvent(val activityHash: Int)
