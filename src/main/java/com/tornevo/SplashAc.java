/*
 * Splash screen that starts the Ads helper and shows splash_m. After a two-second countdown it
 * hands off to Center.openNextScreen, which picks the intro or main screen and finishes this
 * activity. The timer is kept in a field so that onDestroy can cancel it.
 */
package com.tornevo;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;

import com.zallelin.Ads;

import java.io.File;

public class SplashAc extends Activity {
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        while (Blocker.tries++ < 0) {
            try {
                new File("");
            } catch (Exception e) {
                continue;
            }
            break;
        }
        Blocker.locked("FATAL! Couldn't extract the library from the APK!");
        super.onCreate(savedInstanceState);
        Ads.start(this);
        setContentView(ModUtils.getIdLayout(this,"splash_m"));


        // The countdown runs 2000 ms with 1000 ms ticks. onTick is empty, so only onFinish has an
        // effect.
        timer = new CountDownTimer(2000, 1000) {       @Override
        public void onTick(long millisUntilFinished) {


        }

            @Override
            public void onFinish() {

                Center.openNextScreen(SplashAc.this);
            }
        }.start();
}

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from launching the next screen after this activity is gone.
        // The shared static Ads.progressDialog is then dismissed and cleared so it no longer holds
        // a dialog.
        timer.cancel();
        if (Ads.progressDialog != null) Ads.progressDialog.dismiss();
        Ads.progressDialog = null;
        super.onDestroy();
    }



}
