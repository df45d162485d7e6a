// Stand-in for Umeng analytics' MobclickAgent: the served com.umeng.umsdk:common class does not load on a
// host JVM (its bytecode fails verification), so custom events are only written to the log here.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("MobclickAgent", eventId + " " + label);
    }
}
