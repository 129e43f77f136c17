// Stand-in for the ad SDK's start callback (the SDK can't be had; ads are not rebuilt).
package siro.lish;

public interface RequestListener {
    void onFinish(int code, String message);
}
