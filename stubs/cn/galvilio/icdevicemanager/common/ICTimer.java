// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Repeating timer on the main thread: after start() the callback runs every interval until stop().
 */
public class ICTimer {
    public interface ICTimerCallBack {
        void onCallBack();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int interval;
    private final ICTimerCallBack callBack;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            handler.postDelayed(this, interval);
            callBack.onCallBack();
        }
    };

    private ICTimer(int interval, ICTimerCallBack callBack) {
        this.interval = interval;
        this.callBack = callBack;
    }

    public static ICTimer create(int intervalMs, ICTimerCallBack callBack) {
        return new ICTimer(intervalMs, callBack);
    }

    public void start() {
        stop();
        running = true;
        handler.postDelayed(tick, interval);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
