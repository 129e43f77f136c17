/*
 * Checks SplashAc's delayed routing and its ad loading dialog. The first launch waits about two
 * seconds, then opens IntroAc and finishes. A second launch in the same test, with the app's
 * preferences kept, goes to MainActivity instead.
 */
package com.tornevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.teltalor.toucheraser.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashAcTest {

    private static SplashAc launch() {
        return Robolectric.buildActivity(SplashAc.class).setup().get();
    }

    @Test
    public void routesToIntroOnFirstLaunchThenToMain() {
        SplashAc first = launch();
        // Nothing has started at 1.9 seconds and something has after 0.2 more, which pins the
        // delay between 1.9 and 2.1 seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(first).getNextStartedActivity());
        assertFalse(first.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(IntroAc.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        SplashAc second = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void loadingDialogClosesWhenTheAdSdkAnswers() {
        launch();
        // Idling lets the ad SDK answer. The latest dialog must then be the loading
        // ProgressDialog, already closed.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
    }
}
