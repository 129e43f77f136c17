// Stand-in for the ad SDK's configuration (the SDK can't be had; ads are not rebuilt):
// it keeps the listener, and every ad asked for fails on the main thread, as no ad network answers here.
package siro.lish;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdConfig {
    private static AdsListener listener;

    public static void setDefaultAds(Context context, String network, String unitId, int... options) {
    }

    public static void setAdListener(AdsListener adsListener) {
        listener = adsListener;
    }

    public static void loadAndShowAds(final String placement, Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(placement, "no ad network");
                }
            }
        });
    }
}
