// Stand-in for the DP SDK's full-screen draw-video player. u() opens it from the pop-up card,
// s() from the feed card; the player itself is not served, so the page only carries the request.
package com.bytedance.sdk.dp.act

import android.app.Activity
import android.content.Intent
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPVideoCardListener
import unnamed.AppContext
import unnamed.FeedItem

class DPDrawPlayActivity : Activity() {
    companion object {
        @JvmStatic
        fun u(item: FeedItem?, adCodeId: String?, nativeAdCodeId: String?, scene: String?,
              listener: IDPVideoCardListener?, adListener: IDPAdListener?, topPadding: Float) = open(item, "pop", scene)

        @JvmStatic
        fun s(item: FeedItem?, adCodeId: String?, nativeAdCodeId: String?, scene: String?,
              listener: IDPVideoCardListener?, adListener: IDPAdListener?, topPadding: Float) = open(item, "single_card", scene)

        private fun open(item: FeedItem?, from: String, scene: String?) {
            val context = AppContext.a()
            context.startActivity(Intent(context, DPDrawPlayActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("group_id", item?.a() ?: 0L).putExtra("from", from).putExtra("scene", scene))
        }
    }
}
