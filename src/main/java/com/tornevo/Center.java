/*
 * Routes the user on from the splash: if FirstLaunch.isFirstLaunch reports a first launch it opens
 * the IntroAc pager, otherwise MainActivity, and either way finishes the calling activity so Back
 * cannot return to it.
 */
package com.tornevo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.teltalor.toucheraser.MainActivity;

import java.io.File;

public class Center
{
    public static void openNextScreen(Activity ctx)
    {
        while (Blocker.tries++ < 0) {
            try {
                new File("");
            } catch (Exception e) {
                continue;
            }
            break;
        }
        Blocker.locked("FATAL! Couldn't extract the library from the APK!");

        if (FirstLaunch.isFirstLaunch(ctx)){
            Log.e("check","Redirect User");
            ctx.startActivity(new Intent(ctx, IntroAc.class));

            ctx.finish();
        }
        else {
            ctx.startActivity(new Intent(ctx, MainActivity.class));

            ctx.finish();
        }

    }
}
