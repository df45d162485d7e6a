/*
 * Runs two one-shot countdowns on a Handler bound to the main looper, each tied to its own message
 * code, and lets a running one be paused and resumed with the time it had left. Listener callbacks
 * arrive on the main thread; reset and release remove every pending message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * 支持暂停与恢复的计时器类，基于 Handler.sendEmptyMessageDelayed 实现，
 * 每个状态和等待时间内只起一个 Handler message。
 */
class PausableTimer implements Handler.Callback {

    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private long startUptime;
    private long remainingMillis;
    /**
     * Code removed by pause and waiting for resume; 0 when nothing is paused.
     */
    private int pendingWhat = 0;

    private TimerListener listener;

    public void start(TimerListener listener, int what, int intervalMs) {
        this.listener = listener;
        this.startUptime = SystemClock.uptimeMillis();
        this.remainingMillis = intervalMs;

        // what 1 arms the first countdown and 2 the second; any other value stores the listener
        // and times but posts nothing. Arming one code does not cancel the other.
        if (what == 1) {
            handler.removeMessages(0x14);
            handler.sendEmptyMessageDelayed(0x14, intervalMs);
        } else if (what == 2) {
            handler.removeMessages(0x15);
            handler.sendEmptyMessageDelayed(0x15, intervalMs);
        }
    }

    public boolean hasPending() {
        return pendingWhat != 0;
    }

    public void pause() {
        // Only one code is paused per call; if both are pending, the second keeps running.
        if (handler.hasMessages(0x14)) {
            handler.removeMessages(0x14);
            pendingWhat = 0x14;
            long elapsed = SystemClock.uptimeMillis() - startUptime;
            // Example: started with 5000 ms at uptime 1000 and paused at 3000 leaves 3000 ms;
            // resumed at 10000, the message fires at 13000.
            remainingMillis -= elapsed;
        } else if (handler.hasMessages(0x15)) {
            handler.removeMessages(0x15);
            pendingWhat = 0x15;
            long elapsed = SystemClock.uptimeMillis() - startUptime;
            remainingMillis -= elapsed;
        }
    }

    public void resume() {
        // 重新记录恢复时间，继续计时
        startUptime = SystemClock.uptimeMillis();
        long delayMs = remainingMillis;
        // Clamped so an overrun never passes a negative delay.
        if (delayMs < 0) {
            delayMs = 0;
        }

        if (pendingWhat == 0x15) {
            handler.sendEmptyMessageDelayed(0x15, delayMs);
        } else if (pendingWhat == 0x14) {
            handler.sendEmptyMessageDelayed(0x14, delayMs);
        }

        // Cleared after posting, so a second resume without a pause posts nothing.
        pendingWhat = 0;
    }

    public void reset() {
        pendingWhat = 0;
        startUptime = 0;
        remainingMillis = 0;
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        reset();
        listener = null;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 0x14) {
            // Removes any further queued message with the same code, so one countdown reaches the
            // listener once.
            handler.removeMessages(0x14);
            if (listener != null) {
                listener.onFirstExpired();
            }
        } else if (msg.what == 0x15) {
            handler.removeMessages(0x15);
            if (listener != null) {
                listener.onSecondExpired();
            }
        }
        return true;
    }

    interface TimerListener {
        void onFirstExpired();
        void onSecondExpired();
    }
}
