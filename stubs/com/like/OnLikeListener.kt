// Stand-in for jd-alexander's LikeButton listener interface (not served), as the library declares it.
package com.like

interface OnLikeListener {
    fun liked(likeButton: LikeButton)
    fun unLiked(likeButton: LikeButton)
}
