/*
 * Splits the URL on "?" and returns the value of the first segment that is exactly key=value, or
 * null if there is none.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QueryParser {
    public static final QueryParser INSTANCE = new QueryParser();

    public final String getQueryParam(String url, String key) {
        for (String param : StringsKt.split(url, new String[]{"?"}, false, 0)) {
            List parts = StringsKt.split(param, new String[]{"="}, false, 0);
            // For "a?x=1&k=v" with key "k", the segment splits into three parts, so nothing
            // matches and the result is null.
            if (parts.size() == 2 && Intrinsics.areEqual(key, parts.get(0))) {
                return (String) parts.get(1);
            }
        }
        return null;
    }
}
