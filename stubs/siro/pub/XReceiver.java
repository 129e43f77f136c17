// Stand-in for the ad SDK's receiver (the SDK can't be had; ads are not rebuilt): it does nothing.
package siro.pub;

import android.app.Activity;

public class XReceiver {
    public static void start(Activity activity) {
    }
}
