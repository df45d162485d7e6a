/*
 * Routes the like button's liked and unLiked callbacks to open no-op methods, so a subclass
 * overrides only the one it needs.
 */
package unnamed

import com.like.LikeButton
import com.like.OnLikeListener

/**
 * 点赞按钮监听的空实现，按需重写 onLiked / onUnliked
 */
abstract class LikeListenerAdapter : OnLikeListener {
    open fun onLiked(likeButton: LikeButton) {}

    open fun onUnliked(likeButton: LikeButton) {}

    override fun liked(likeButton: LikeButton) = onLiked(likeButton)

    override fun unLiked(likeButton: LikeButton) = onUnliked(likeButton)
}
