// Stand-in for the ad SDK's listener (the SDK can't be had; ads are not rebuilt).
package siro.lish;

public interface AdsListener {
    void onDismissed(String placement);

    void onError(String placement, String error);

    void onLoaded(String placement);
}
