/*
 * Starts an ad SDK at launch and shows a cancelable loading dialog while an ad loads. start
 * registers defaults and a listener with AdConfig, then calls App.start. When that request
 * finishes, loadAndShowLoading opens the dialog and asks AdConfig to load and show the "start_app"
 * placement. The dialog sits in a static field shared by both methods and the listener, and each
 * of the listener's three callbacks closes it.
 */
package com.zallelin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import siro.lish.AdConfig;
import siro.lish.AdsListener;
import siro.lish.App;
import siro.lish.RequestListener;
import siro.pub.XReceiver;

public class Ads {
    /**
     * Stays null until loadAndShowLoading first runs, so a callback that arrives earlier fails
     * inside its try and is only printed. Each later call replaces the field, so the callbacks
     * close only the newest dialog.
     */
    public static ProgressDialog progressDialog;
    public static void start(final Activity activity) {
        XReceiver.start(activity);
        AdConfig.setDefaultAds(activity, "admob", "ca-app-pub-0000000000000000/0000000000", 1, 1, 0, 0, 0, 0);
        AdConfig.setAdListener(new AdsListener() {
            @Override
            public void onDismissed(String placement) {
                Log.e("zallelin", "onDismissed");
                try {

                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String placement, String error) {
                Log.e("zallelin", "onError");
                try {

                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }


            }

            @Override
            public void onLoaded(String placement) {
                Log.e("zallelin", "onLoaded");

                try {

                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        App.start(activity, 111, new RequestListener() {
            @Override
            public void onFinish(int code, String message) {
                // Called when request finished
                Log.e("zallelin", "onFinish");
                loadAndShowLoading("start_app",activity);
            }
        });

    }

    public static void loadAndShowLoading(String placement, Activity activity) {

        try {
            // Empty title and message give a bare spinner. Making it cancelable lets the back key
            // close it if no callback ever comes.
            progressDialog = ProgressDialog.show(activity, "", "");
            progressDialog.setCancelable(true);
            Log.e("zallelin", "loadAndShowLoading");
            // The dialog is stored before the request, so a callback fired during this call still
            // finds it in the field.
            AdConfig.loadAndShowAds(placement ,activity);

        }catch (Exception e){
            e.printStackTrace();

        }
    }

}
