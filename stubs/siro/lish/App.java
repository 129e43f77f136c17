// Stand-in for the ad SDK's start call (the SDK can't be had; ads are not rebuilt):
// it answers at once on the main thread.
package siro.lish;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class App {
    public static void start(Activity activity, int appId, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(0, "started");
            }
        });
    }
}
