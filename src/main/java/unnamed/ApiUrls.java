/*
 * Builds the endpoint URLs used by the networking code by joining a base URL with fixed service
 * paths. Each getter calls getBaseUrl on every use, so a change to the configured host takes
 * effect on the next call without caching. appendStartTime is separate: it adds a timestamp query
 * parameter to a URL it is given.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

public class ApiUrls {

    @NonNull
    public static String getStreamUrl() {
        return getBaseUrl() + "/data/stream/v3/";
    }

    @NonNull
    public static String appendStartTime(String url) {
        // The check is a plain substring test on the whole URL text, so any URL already containing
        // "startTime=" is returned unchanged. Otherwise the current epoch milliseconds are
        // appended through Uri.Builder, which encodes the parameter.
        Uri uri = Uri.parse(url);
        if (!uri.toString().contains("startTime=")) {
            uri = uri.buildUpon().appendQueryParameter("startTime", String.valueOf(System.currentTimeMillis())).build();
        }
        return uri.toString();
    }

    @NonNull
    public static String getTabUrl() {
        return getBaseUrl() + "/data/stream/user/tab/v3";
    }

    @NonNull
    public static String getArticleInfoUrl() {
        return getBaseUrl() + "/data/stream/article/info/v4/";
    }

    @NonNull
    public static String getItemActionUrl() {
        return getBaseUrl() + "/data/stream/item_action/v1/";
    }

    @NonNull
    public static String getRegisterUrl() {
        return getBaseUrl() + "/access_token/register/wap/v4/";
    }

    @NonNull
    public static String getCommentUrl() {
        // Does not use getBaseUrl, so this host is fixed. The two %s placeholders are meant to be
        // filled in order by String.format.
        return "http://open.toutiao.com/a%s/comment/?utm_campaign=open&utm_medium=webview&utm_source=%s";
    }

    @NonNull
    public static String getVideoModelUrl() {
        return getBaseUrl() + "/data/video/model/v1/";
    }

    @NonNull
    public static String getReportUrl() {
        return getBaseUrl() + "/feedback/report/commit";
    }

    @NonNull
    public static String getConfigUrl() {
        return getBaseUrl() + "/config/stream/v1";
    }

    @NonNull
    public static String getRelatedUrl() {
        // Carries two %s placeholders after the base URL, so callers must format it with two
        // arguments before use.
        return getBaseUrl() + "/data/stream/related/v1/%s/%s/";
    }

    @NonNull
    public static String getAdSiteUrl() {
        return getBaseUrl() + "/config/ad_site/v3/";
    }

    @NonNull
    public static String getActionLogUrl() {
        return getBaseUrl() + "/user/action/log/sdk/v1/";
    }

    @NonNull
    public static String getSearchSuggestUrl() {
        return getBaseUrl() + "/data/stream/article/search_suggest_words/v2/";
    }

    @NonNull
    private static String getBaseUrl() {
        String baseUrl = AppConfig.a.b();
        // Falls back to the built-in default host when the configured value is null or empty.
        return baseUrl != null && baseUrl.length() > 0 ? baseUrl : "https://mercury-sdk.snssdk.com";
    }
}
