package unnamed;

import android.util.Log;

/** The content SDK's debug log (obfuscated names kept). */
public class LogUtils {
    private static final String TAG = "DPSdk";

    public static void a(String msg) {
        Log.d(TAG, msg);
    }

    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }
}
