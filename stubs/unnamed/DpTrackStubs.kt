// Stand-ins for the DP SDK's short-video event params: tab-derived category, entrance and scene
// names, and the log_extra / log_pb pair of an item under a root group.
package unnamed

import org.json.JSONObject

object TrackParams {
    @JvmStatic
    fun categoryName(tabId: Int, subTabType: Int) = if (tabId == 0) "hotsoon_video" else "hotsoon_video_tab$tabId" + (if (subTabType > 0) "_$subTabType" else "")

    @JvmStatic
    fun enterFrom(item: FeedItem, tabId: Int, subTabType: Int) = if (item.hasRootGroup()) "click_related" else "click_" + categoryName(tabId, subTabType)

    @JvmStatic
    fun listEntrance(tabId: Int, subTabType: Int) = if (tabId == 0 && subTabType == 0) "main_tab" else "sub_tab"

    @JvmStatic
    fun sceneType(tabId: Int) = if (tabId == 0) "feed" else "tab"

    @JvmStatic
    fun componentType(tabId: Int) = if (tabId == 0) "draw" else "grid"
}

object ExtraParams {
    @JvmStatic
    fun build(logExtra: String?, logPb: JSONObject?): Map<String, Any?> = mapOf("log_extra" to logExtra, "log_pb" to logPb)
}
