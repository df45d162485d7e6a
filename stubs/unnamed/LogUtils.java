// Stand-in for the DP SDK's debug logger (LogUtils.a(msg), LogUtils.b(tag, msg)).
package unnamed;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "DPSdk";

    public static void a(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void b(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }
}
