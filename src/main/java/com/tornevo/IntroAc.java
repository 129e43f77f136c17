/*
 * Shows the first-launch intro as a swipeable ViewPager filled by CustomPagerAdapter. The adapter
 * gets this activity so its start button can launch MaiAc and finish the intro.
 */
package com.tornevo;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import java.io.File;

public class IntroAc extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        while (Blocker.tries++ < 0) {
            try {
                new File("");
            } catch (Exception e) {
                continue;
            }
            break;
        }
        Blocker.locked("FATAL! Couldn't extract the library from the APK!");
 
        setContentView(ModUtils.getIdLayout(this,"intro_m"));

        ViewPager viewPager = findViewById(ModUtils.findViewId(this,"vpg_intro"));
        viewPager.setAdapter(new CustomPagerAdapter(this));
    }
}
