/*
 * Turns a remote config JSON object into a RequestContext, wrapping each section object in a typed
 * reader class whose getters read their keys only when called. Each reader extends ConfigSection,
 * whose helpers return defaults instead of throwing on missing keys. Nested objects are wrapped
 * the same way on each call. The five classes at the end give each section the type RequestContext
 * expects.
 */
package unnamed

import org.json.JSONObject

/**
 * Reads the DP remote config: {"timestamp", "network", "ad", "channel", "detail", "feed",
 * "comment"}, each section an object. A missing section stays null, so AdConfig keeps its values.
 */
object ConfigParser {
    @JvmStatic
    fun parseConfig(json: JSONObject) = RequestContext().apply {
        // A missing or non-numeric timestamp reads as 0.
        timestamp = json.optLong("timestamp")
        // optJSONObject gives null for a missing key or a non-object value, so either case leaves
        // that section null.
        networkConfig = json.optJSONObject("network")?.let(::NetworkConfig)
        tncConfig = json.optJSONObject("ad")?.let(::TncConfig)
        cacheConfig = json.optJSONObject("channel")?.let(::CacheConfig)
        session = json.optJSONObject("detail")?.let(::Session)
        requestInfo = json.optJSONObject("feed")?.let(::RequestInfo)
        callback = json.optJSONObject("comment")?.let(::Callback)
    }

    /** The "tabs" array of [json]: [{"name", "code"}]. */
    @JvmStatic
    fun parseTabs(json: JSONObject): List<ChannelConfig.Tab> {
        val tabs = json.optJSONArray("tabs") ?: return emptyList()
        // The result always has one Tab per array entry.
        return List(tabs.length()) { i ->
            val tab = tabs.optJSONObject(i) ?: JSONObject()
            ChannelConfig.Tab(tab.optString("name"), tab.optString("code"))
        }
    }
}

/** One config section, read from its JSON object. */
open class ConfigSection(protected val json: JSONObject) {
    /**
     * optInt coerces numeric strings: "12" and "12.7" both read as 12, while a missing key or
     * "abc" reads as 0.
     */
    protected fun int(key: String) = json.optInt(key)
    /**
     * Missing keys give an empty string; present non-string values come back as their text.
     */
    protected fun str(key: String): String = json.optString(key)
    /**
     * Each call wraps the nested object anew, or returns null when it is missing or not an object.
     */
    protected fun <T> obj(key: String, make: (JSONObject) -> T): T? = json.optJSONObject(key)?.let(make)
    /**
     * A missing or non-array key gives an empty list rather than null.
     */
    protected fun strings(key: String): List<String> =
        json.optJSONArray(key)?.let { a -> List(a.length()) { a.optString(it) } } ?: emptyList()
}

/** First, second and third value of an ad section or of the comment block. */
class Triplet(json: JSONObject) : ConfigSection(json) {
    fun getFirst() = int("first")
    fun getSecond() = int("second")
    fun getThird() = int("third")
}

class NetworkConfig(json: JSONObject) : ConfigSection(json) {
    /**
     * Null when "sections" is absent; each section getter is likewise null when its own key is
     * absent.
     */
    fun getSections() = obj("sections", ::Sections)
    fun getRefreshInterval() = int("refresh_interval")
    fun getLoadMode() = int("load_mode")
    fun getPreloadCount() = int("preload_count")
    fun getFeedCount() = int("feed_count")
    fun getFeedMode() = int("feed_mode")
    fun getChannelId() = int("channel_id")
    fun getChannelGroupId() = int("channel_group_id")
    fun getTabStyle() = int("tab_style")
    fun getTabPosition() = int("tab_position")
    fun getTabType() = int("tab_type")

    /**
     * Seven fixed keys, section1 to section7, each read as a Triplet.
     */
    class Sections(json: JSONObject) : ConfigSection(json) {
        fun getSection1() = obj("section1", ::Triplet)
        fun getSection2() = obj("section2", ::Triplet)
        fun getSection3() = obj("section3", ::Triplet)
        fun getSection4() = obj("section4", ::Triplet)
        fun getSection5() = obj("section5", ::Triplet)
        fun getSection6() = obj("section6", ::Triplet)
        fun getSection7() = obj("section7", ::Triplet)
    }
}

open class AdSettings(json: JSONObject) : ConfigSection(json) {
    fun getAdValue() = int("ad_value")
}

open class ChannelConfig(json: JSONObject) : ConfigSection(json) {
    fun getColors() = obj("colors", ::Colors)
    /**
     * Separates absent from empty: no "tabs" key gives null, while an empty or non-array "tabs"
     * gives an empty list.
     */
    fun getTabs() = if (json.has("tabs")) ConfigParser.parseTabs(json) else null
    fun getSizes() = obj("sizes", ::Sizes)
    fun getGrid() = obj("grid", ::Grid)
    fun getChannelShow() = int("channel_show")
    fun getChannelHide() = int("channel_hide")

    class Tab(val name: String, val code: String)

    /**
     * Colors are returned as raw strings; nothing here parses or checks them.
     */
    class Colors(json: JSONObject) : ConfigSection(json) {
        fun getTitleColor() = str("title_color")
        fun getTitleSelectedColor() = str("title_selected_color")
        fun getTitleBgColor() = str("title_bg_color")
        fun getTitleColorHex() = str("title_color_hex")
        fun getTitleSelectedColorHex() = str("title_selected_color_hex")
        fun getTextColor() = str("text_color")
        fun getShadowColor() = str("shadow_color")
        fun getBackgroundColor() = str("background_color")
        fun getTagColor() = str("tag_color")
        fun getSubtitleColor() = str("subtitle_color")
        fun getSummaryColor() = str("summary_color")
        fun getDescColor() = str("desc_color")
        fun getLinkColor() = str("link_color")
    }

    class Sizes(json: JSONObject) : ConfigSection(json) {
        fun getTabTitleSize() = int("tab_title_size")
        fun getTabTextSize() = int("tab_text_size")
        fun getTabIconSize() = int("tab_icon_size")
        fun getTabCountSize() = int("tab_count_size")
        fun getTabSelectedSize() = int("tab_selected_size")
        fun getTabMarginSize() = int("tab_margin_size")
        fun getTabHeightSize() = int("tab_height_size")
        fun getTabBottomSize() = int("tab_bottom_size")
        fun getTabPaddingSize() = int("tab_padding_size")
    }

    class Grid(json: JSONObject) : ConfigSection(json) {
        fun getColumns() = int("columns")
        fun getRows() = int("rows")
        fun getEnabled() = int("enabled")
        fun getCardColor() = str("card_color")
    }
}

open class DetailConfig(json: JSONObject) : ConfigSection(json) {
    fun getDetailFlagA() = int("detail_flag_a")
    fun getDetailFlagB() = int("detail_flag_b")
    fun getDetailFlagC() = int("detail_flag_c")
    fun getDetailFlagD() = int("detail_flag_d")
    fun getDetailFlagE() = int("detail_flag_e")
    fun getDetailFlagF() = int("detail_flag_f")
    fun getDetailFlagG() = int("detail_flag_g")
    fun getDetailFlagH() = int("detail_flag_h")
    fun getDetailFlagI() = int("detail_flag_i")
    fun getDetailFlagJ() = int("detail_flag_j")
    fun getDetailFlagK() = int("detail_flag_k")
    fun getDetailFlagL() = int("detail_flag_l")
    fun getDetailFlagM() = int("detail_flag_m")
    fun getDetailFlagN() = int("detail_flag_n")
    fun getKeywords() = strings("keywords")
    fun getChannelType() = int("channel_type")
    fun getTabCodes() = strings("tab_codes")
    fun getChannelOrder() = int("channel_order")
    /**
     * Read as a long, defaulting to 0 when missing.
     */
    fun getTimeoutMs() = json.optLong("timeout_ms")
    fun getTextSize() = int("text_size")
    fun getDetailRank() = int("detail_rank")
    fun getDetailOrder() = int("detail_order")
}

open class FeedConfig(json: JSONObject) : ConfigSection(json) {
    fun getGridSpacing() = int("grid_spacing")
    fun getGridPadding() = int("grid_padding")
    fun getGridMargin() = int("grid_margin")
    fun getGridRadius() = int("grid_radius")
    fun getCacheSize1() = int("cache_size1")
    fun getCacheSize2() = int("cache_size2")
    fun getCacheSize3() = int("cache_size3")
    fun getCacheSize4() = int("cache_size4")
    fun getCacheSize5() = int("cache_size5")
    fun getMaxWidth() = int("max_width")
    fun getPageSize() = int("page_size")
    fun getPageMaxSize() = int("page_max_size")
    /**
     * optDouble's default is NaN, not 0, so a missing preload_ratio must be checked with isNaN.
     */
    fun getPreloadRatio() = json.optDouble("preload_ratio")
    fun getExtra() = obj("extra", ::Extra)

    /** Free-form extra data; a value that is an object with "tabs" names a tab list. */
    class Extra(json: JSONObject) : ConfigSection(json) {
        // Builds a new HashMap on each call, holding raw org.json values such as JSONObject,
        // JSONArray, numbers, strings or JSONObject.NULL.
        fun getData(): Map<String, Any> = json.keys().asSequence().associateWithTo(HashMap()) { json.get(it) }
    }
}

open class CommentConfig(json: JSONObject) : ConfigSection(json) {
    /**
     * Reads a nested "comment" object inside the comment section, as a Triplet or null.
     */
    fun getComment() = obj("comment", ::Triplet)
}

// RequestContext's names for the sections AdConfig applies.
class TncConfig(json: JSONObject) : AdSettings(json)
/**
 * These subclasses add no keys; each only renames its parent, so CacheConfig, for example, reads
 * the "channel" object with ChannelConfig's getters.
 */
class CacheConfig(json: JSONObject) : ChannelConfig(json)
class Session(json: JSONObject) : DetailConfig(json)
class RequestInfo(json: JSONObject) : FeedConfig(json)
class Callback(json: JSONObject) : CommentConfig(json)
