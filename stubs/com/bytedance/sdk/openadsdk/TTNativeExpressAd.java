// Stand-in for the Pangle ad SDK's express (draw feed) ad, which is not served. Only the members
// AdUtil, VideoMultiItem, VideoAdapter and TikTokFragment use.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void destroy();
}
