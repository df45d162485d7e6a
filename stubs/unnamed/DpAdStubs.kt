// Stand-ins for the DP SDK's Pangle ad loaders that AdProviderFactory picks by ad type. The
// Pangle ad SDK is not served, so each provider only carries its request.
package unnamed

import com.bytedance.sdk.dp.IDPAdListener

/** One ad slot to load. */
class AdRequest(@JvmField val codeId: String?)

interface ProviderFactory {
    fun createProvider(isDrawAd: Boolean, adType: Int, request: AdRequest?, listener: IDPAdListener?): AdProvider?
}

open class AdProvider(@JvmField val request: AdRequest?)

class BannerProvider(request: AdRequest?) : AdProvider(request)
class InterstitialProvider(request: AdRequest?) : AdProvider(request)
class SplashProvider(request: AdRequest?) : AdProvider(request)
class RewardVideoProvider(request: AdRequest?) : AdProvider(request)
class FeedProvider(request: AdRequest?) : AdProvider(request)
class DrawVideoProvider(request: AdRequest?) : AdProvider(request)
class DrawNativeProvider(request: AdRequest?) : AdProvider(request)
class DrawFeedProvider(request: AdRequest?) : AdProvider(request)
class DrawPlayletProvider(request: AdRequest?) : AdProvider(request)
