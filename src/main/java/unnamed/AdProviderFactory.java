/*
 * Builds the ad provider for a draw flag and a type code from the request. Non-draw requests
 * accept types 1 to 5, and draw requests accept 1, 2, 4 and 6. Any other pair returns null, and
 * the listener is never used.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public class AdProviderFactory implements ProviderFactory {
    @Override
    public AdProvider createProvider(boolean isDrawAd, int adType, AdRequest request, IDPAdListener listener) {
        if (!isDrawAd) {
            if (adType == 1) {
                return new BannerProvider(request);
            }
            if (adType == 2) {
                return new InterstitialProvider(request);
            }
            if (adType == 3) {
                return new SplashProvider(request);
            }
            if (adType == 4) {
                return new RewardVideoProvider(request);
            }
            if (adType == 5) {
                return new FeedProvider(request);
            }
        } else {
            if (adType == 1) {
                return new DrawVideoProvider(request);
            }
            if (adType == 4) {
                return new DrawNativeProvider(request);
            }
            if (adType == 2) {
                return new DrawFeedProvider(request);
            }
            if (adType == 6) {
                return new DrawPlayletProvider(request);
            }
        }
        // Callers must handle null, for example a draw request with type 3.
        return null;
    }
}
