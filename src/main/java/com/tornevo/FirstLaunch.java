/*
 * Keeps a private preference flag that starts as true and is cleared on its first read, so
 * isFirstLaunch answers true once per install's data.
 */
package com.tornevo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class FirstLaunch {

    /** True on the app's first launch only. */
    public static boolean isFirstLaunch(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("launch", Context.MODE_PRIVATE);
        boolean first = prefs.getBoolean("first", true);
        if (first) {
            // apply writes to disk in the background but updates memory at once, so a second call
            // in the same run already sees false.
            prefs.edit().putBoolean("first", false).apply();
        }
        return first;
    }
}
