/*
 * Sends analytics events for a short-video feed through EventBuilder, each stamped with the
 * category, refer and extra parameters stored by init, so init must run before the first event.
 * Every event is skipped when the item is null. Playback start and end are gated by a playing
 * flag: a start is sent only while the flag is clear and then sets it, an end only while it is
 * set, and only resetPlayState clears it.
 */
package unnamed;

import java.util.Map;

/**
 * Methods with a boolean result return true when they sent an event and false when they skipped
 * it.
 */
class ShortVideoTracker {
    /**
     * Set by the first accepted onPlayStart and cleared only by resetPlayState; onPlayOver reads
     * it but never clears it, so several end events can follow one start.
     */
    private  boolean playing = false;
    private  String refer;
    private  String category;
    /**
     * Kept by reference and passed to every EventBuilder.create call.
     */
    private Map<String, Object> extraParams;

    void resetPlayState(){
        // Must run before the next video's start, or onPlayStart keeps returning false.
        playing = false;
    }

    void onVideoShow(FeedItem item) {
        if (item == null) return;
        // Show and simple click events carry only the four item fields: category_server, group_id,
        // item_id and group_source.
        EventBuilder.create(category, "ringtone_video_show", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .send();
    }

    void onPrestrainDelete(String refreshId, int preCnt, int preDeleteCnt) {
        // Nothing is sent when preDeleteCnt is 0 or negative; preCnt and refreshId are not checked
        // and are passed as given.
        if (preDeleteCnt <= 0) return;
        EventBuilder.create(category, "prestrain_delete", refer, extraParams)
                .put("refresh_id", refreshId)
                .putInt("pre_cnt", preCnt)
                .putInt("pre_delete_cnt", preDeleteCnt)
                .send();
    }

    /**
     * Overwrites all three shared fields; events already sent keep their values, later ones use
     * the new ones.
     */
    void init(String refer, String category, Map<String, Object> extraParams) {
        this.refer = refer;
        this.category = category;
        this.extraParams = extraParams;
    }

    /**
     * isCancel picks rt_unlike over rt_like; every other field is the same for both, and a null
     * item returns before any TrackParams lookup.
     */
    void onLikeToggle(boolean isCancel, FeedItem item, int tabId, int mainTabType, int subTabType) {
        if (item == null) return;
        // categoryName, enterFrom and listEntrance come from the tab and sub-tab pair, while
        // scene_type and component_type below depend on the tab alone.
        final String categoryName = TrackParams.categoryName(tabId, subTabType);
        final String enterFrom = TrackParams.enterFrom(item, tabId, subTabType);
        final String listEntrance = TrackParams.listEntrance(tabId, subTabType);
        EventBuilder.create(category, isCancel ? "rt_unlike" : "rt_like", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .put("category_name", categoryName)
                .put("position", "detail")
                .put("enter_from", enterFrom)
                .put("list_entrance", listEntrance)
                .put("scene_type", TrackParams.sceneType(tabId))
                .put("component_type", TrackParams.componentType(tabId))
                .send();
    }

    /**
     * Returns false only for a null item; otherwise shortvideo_pause is sent without looking at
     * the playing flag.
     */
    boolean onPause(FeedItem item,  int tabId, int subTabType) {
        if (item == null) return false;
        final String categoryName = TrackParams.categoryName(tabId, subTabType);
        final String enterFrom = TrackParams.enterFrom(item, tabId, subTabType);
        final String listEntrance = TrackParams.listEntrance(tabId, subTabType);
        EventBuilder.create(category, "shortvideo_pause", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .put("category_name", categoryName)
                .put("enter_from", enterFrom)
                .put("position", "detail")
                .put("list_entrance", listEntrance)
                .put("scene_type", TrackParams.sceneType(tabId))
                .put("component_type", TrackParams.componentType(tabId))
                .send();
        return true;
    }

    /**
     * videoPlayType, cachePlayReason and root_id are passed through without checks, apart from the
     * root_id sign test below.
     */
    boolean onPlayStart(FeedItem item,  int mainTabType, int scene, int subTabType, String videoPlayType, String cachePlayReason,long root_id) {
        // The null check runs first, so a null item never sets the playing flag.
        if (item == null) return false;
        // A second start while the flag is set is dropped until resetPlayState runs.
        if (playing) return false;

        // Set before the event is built, so the flag stays set even if building or sending throws.
        playing = true;

        // This method and onPlayOver feed mainTabType into TrackParams where the other detail
        // events feed tabId.
        final String categoryName = TrackParams.categoryName(mainTabType, subTabType);
        final String enterFrom = TrackParams.enterFrom(item, mainTabType, subTabType);
        final String listEntrance = TrackParams.listEntrance(mainTabType, subTabType);
        // Any non-zero scene picks the draw event; with scene 0 it needs mainTabType 0 and an item
        // that is not draw style. E.g. mainTabType 0, scene 0, draw style true gives video_play;
        // mainTabType 2, scene 1 gives video_play_draw.
        String videoPlayEvent = (mainTabType == 0 || scene != 0) && (!item.isDrawStyle() || scene != 0)
                ? "video_play_draw" : "video_play";
        EventBuilder builder = EventBuilder.create(category, videoPlayEvent, refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .put("category_name", categoryName)
                .put("enter_from", enterFrom)
                .put("position", "detail")
                .put("list_entrance", listEntrance)
                .put("scene_type", TrackParams.sceneType(mainTabType))
                .put("component_type", TrackParams.componentType(mainTabType))
                .put("video_play_type", videoPlayType)
                .put("cache_play_reason", cachePlayReason);
        // For an item with no root group, root_id and the impression count from the root are added
        // as strings only when root_id is positive; root_id 0 adds neither.
        if (!item.hasRootGroup() && root_id > 0) {
            builder.put("root_id", String.valueOf(root_id));
            builder.put("impr_count_from_root_gid", String.valueOf(item.getImprCountFromRoot()));
        }
        // An item with a root group instead gets the parameters ExtraParams builds from its log
        // extra and log pb, and root_id is ignored.
        if(item.hasRootGroup() ) {
            builder.putAll(ExtraParams.build(item.getLogExtra(), item.getLogPb()));
        }
        builder.send();
        return true;
    }

    /**
     * Takes the onPlayStart arguments plus duration and percent, which are sent without range
     * checks.
     */
    boolean onPlayOver(FeedItem item,  int mainTabType, int scene, long duration, int percent, int subTabType, String videoPlayType, String cachePlayReason,long root_id) {
        if (item == null) return false;
        // Dropped unless a start was accepted; the flag stays set afterwards.
        if (!playing) return false;
        final String categoryName = TrackParams.categoryName(mainTabType, subTabType);
        final String enterFrom = TrackParams.enterFrom(item, mainTabType, subTabType);
        final String listEntrance = TrackParams.listEntrance(mainTabType, subTabType);
        // Same draw test as onPlayStart, so for the same inputs start and end events share the
        // draw suffix.
        String videoPlayEvent = (mainTabType == 0 || scene != 0) && (!item.isDrawStyle() || scene != 0)
                ? "video_over_draw" : "video_over";
        // duration and percent are both added through putLong; percent, an int, is widened.
        EventBuilder builder = EventBuilder.create(category, videoPlayEvent, refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .put("category_name", categoryName)
                .put("enter_from", enterFrom)
                .put("position", "detail")
                .putLong("duration", duration)
                .putLong("percent", percent)
                .put("list_entrance", listEntrance)
                .put("scene_type", TrackParams.sceneType(mainTabType))
                .put("component_type", TrackParams.componentType(mainTabType))
                .put("video_play_type", videoPlayType)
                .put("cache_play_reason",cachePlayReason);
        // Root handling repeats onPlayStart: root_id and impression count for a positive root_id
        // without a root group, the ExtraParams fields with one.
        if (!item.hasRootGroup() && root_id > 0) {
            builder.put("root_id",String.valueOf(root_id));
            builder.put("impr_count_from_root_gid",String.valueOf(item.getImprCountFromRoot()));
        }
        if(item.hasRootGroup()) {
            builder.putAll(ExtraParams.build(item.getLogExtra(), item.getLogPb()));
        }
        builder.send();
        return true;
    }

    /**
     * Same four item fields as onVideoShow; only the event name differs.
     */
    void onLabelClick(FeedItem item) {
        if (item == null) return;
        EventBuilder.create(category, "ringtong_label_click", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .send();
    }

    /**
     * Like onPause, sends whatever the playing flag says and returns false only for a null item.
     */
    boolean onContinue(FeedItem item, int tabId, int subTabType) {
        if (item == null) return false;
        final String categoryName = TrackParams.categoryName(tabId, subTabType);
        final String enterFrom = TrackParams.enterFrom(item, tabId, subTabType);
        final String listEntrance = TrackParams.listEntrance(tabId, subTabType);
        EventBuilder.create(category, "shortvideo_continue", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .put("category_name", categoryName)
                .put("enter_from", enterFrom)
                .put("position", "detail")
                .put("list_entrance", listEntrance)
                .put("scene_type", TrackParams.sceneType(tabId))
                .put("component_type", TrackParams.componentType(tabId))
                .send();
        return true;
    }

    /**
     * Item fields only, as in onVideoShow.
     */
    void onButtonClick(FeedItem item) {
        if (item == null) return;
        EventBuilder.create(category, "ringtone_button_click", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .send();
    }

    /**
     * Same fields as onPause under the name rt_dislike, with no result.
     */
    void onDislike(FeedItem item,  int tabId, int subTabType) {
        if (item == null) return;
        final String categoryName = TrackParams.categoryName(tabId, subTabType);
        final String enterFrom = TrackParams.enterFrom(item, tabId, subTabType);
        final String listEntrance = TrackParams.listEntrance(tabId, subTabType);
        EventBuilder.create(category, "rt_dislike", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .put("category_name", categoryName)
                .put("position", "detail")
                .put("enter_from", enterFrom)
                .put("list_entrance", listEntrance)
                .put("scene_type", TrackParams.sceneType(tabId))
                .put("component_type", TrackParams.componentType(tabId))
                .send();
    }

    void onIconClick(FeedItem item) {
        if (item == null) return;
        EventBuilder.create(category, "ringtone_icon_click", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .send();
    }

    /**
     * Adds from_page detail_short_video_comment to the usual detail fields; onCommentScrollDown
     * sends the same set.
     */
    void onEnterComment(FeedItem item,  int tabId, int subTabType) {
        if (item == null) return;
        final String categoryName = TrackParams.categoryName(tabId, subTabType);
        final String enterFrom = TrackParams.enterFrom(item, tabId, subTabType);
        final String listEntrance = TrackParams.listEntrance(tabId, subTabType);
        EventBuilder.create(category, "enter_comment", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .put("enter_from", enterFrom)
                .put("from_page", "detail_short_video_comment")
                .put("category_name", categoryName)
                .put("position", "detail")
                .put("list_entrance", listEntrance)
                .put("scene_type", TrackParams.sceneType(tabId))
                .put("component_type", TrackParams.componentType(tabId))
                .send();
    }

    void onUsernameClick(FeedItem item) {
        if (item == null) return;
        EventBuilder.create(category, "ringtonge_username_click", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .send();
    }

    /**
     * onAvatarClick and onAvatarIdClick send the same fields and differ only in the event name.
     */
    void onAvatarClick(FeedItem item, int tabId, int subTabType) {
        if (item == null) return;
        final String categoryName = TrackParams.categoryName(tabId, subTabType);
        final String enterFrom = TrackParams.enterFrom(item, tabId, subTabType);
        final String listEntrance = TrackParams.listEntrance(tabId, subTabType);
        EventBuilder.create(category, "rt_click_avatar", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .put("enter_from", enterFrom)
                .put("category_name", categoryName)
                .put("position", "detail")
                .put("list_entrance", listEntrance)
                .put("scene_type", TrackParams.sceneType(tabId))
                .put("component_type", TrackParams.componentType(tabId))
                .send();
    }

    void onAvatarIdClick(FeedItem item,  int tabId, int subTabType) {
        if (item == null) return;
        final String categoryName = TrackParams.categoryName(tabId, subTabType);
        final String enterFrom = TrackParams.enterFrom(item, tabId, subTabType);
        final String listEntrance = TrackParams.listEntrance(tabId, subTabType);
        EventBuilder.create(category, "rt_click_avatar_id", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .put("enter_from", enterFrom)
                .put("category_name", categoryName)
                .put("position", "detail")
                .put("list_entrance", listEntrance)
                .put("scene_type", TrackParams.sceneType(tabId))
                .put("component_type", TrackParams.componentType(tabId))
                .send();
    }

    /**
     * Sent as comment_roll_down with the same fields as onEnterComment.
     */
    void onCommentScrollDown(FeedItem item, int tabId, int subTabType) {
        if (item == null) return;
        final String categoryName = TrackParams.categoryName(tabId, subTabType);
        final String enterFrom = TrackParams.enterFrom(item, tabId, subTabType);
        final String listEntrance = TrackParams.listEntrance(tabId, subTabType);
        EventBuilder.create(category, "comment_roll_down", refer, extraParams)
                .put("category_server", item.getCategoryServer())
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .put("enter_from", enterFrom)
                .put("from_page", "detail_short_video_comment")
                .put("category_name", categoryName)
                .put("position", "detail")
                .put("list_entrance", listEntrance)
                .put("scene_type", TrackParams.sceneType(tabId))
                .put("component_type", TrackParams.componentType(tabId))
                .send();
    }
}
