package unnamed

/**
 * 视频点赞状态变化（EventBus），喜欢列表据此刷新
 */
class LikeUpdateEvent
