/*
 * Robolectric tests for the welcome and tutorial screens across rotations. rotate changes the
 * qualifiers and runs a configuration change, which recreates the activity, so every check
 * afterwards reads views from controller.get() again. The tests require three things: the welcome
 * panel's closed state survives recreation, the open tutorial page survives too, and a tutorial
 * page swaps between its plain and _mw layouts as the orientation changes.
 */
package com.teltalor.toucheraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydetro.touchretouch4.R;
import com.sydetro.touchretouch4.TutorialsQuick;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static void rotate(ActivityController<?> controller, String orientation) {
        // The leading plus adds the orientation on top of the current qualifiers instead of
        // replacing them all.
        RuntimeEnvironment.setQualifiers("+" + orientation);
        controller.configurationChange();
        // Idling runs any posted work, so the recreated activity has settled before the assertions
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainActivityShowsTheWelcomePageWithItsTopPanel() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.welcome_top_panel).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_tutorials).getVisibility());
    }

    @Test
    public void topPanelStateSurvivesConfigurationChangesAndTutorialsOpen() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Activity before = welcome.get();
        rotate(welcome, "land");
        // assertNotSame proves the activity really was recreated, so the panel state checked below
        // must come through saved state and not from the old instance.
        assertNotSame(before, welcome.get());
        assertEquals(View.VISIBLE, welcome.get().findViewById(R.id.welcome_top_panel).getVisibility());
        welcome.get().findViewById(R.id.btn_close_top_panel).performClick();
        rotate(welcome, "port");
        assertEquals(View.GONE, welcome.get().findViewById(R.id.welcome_top_panel).getVisibility());

        welcome.get().findViewById(R.id.btn_tutorials).performClick();
        assertEquals(TutorialsActivity.class.getName(),
                shadowOf(welcome.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page showing: its title (a list by its first button), and " _mw" for the full-width variant. */
    private static String page(Activity activity) {
        // The content frame holds the activity's root, and the root's first child is the page.
        // When that page is itself a layout, its first child is taken, and these tests expect it
        // to be the title text.
        View page = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        if (page instanceof ViewGroup) {
            page = ((ViewGroup) page).getChildAt(0);
        }
        // A title set to MATCH_PARENT width is the only thing that marks the _mw variant here.
        boolean mw = page.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
        return ((TextView) page).getText().toString().split("\n")[0] + (mw ? " _mw" : "");
    }

    @Test
    public void tutorialPageSurvivesConfigurationChangesSwitchingItsVariant() {
        ActivityController<TutorialsActivity> tutorials = Robolectric.buildActivity(TutorialsActivity.class).setup();
        // Robolectric's default profile is a normal-size screen in portrait, outside multi-window,
        // so a fresh activity gets the _mw list under TutorialsQuick's rule.
        assertEquals("Remove objects _mw", page(tutorials.get()));
        tutorials.get().findViewById(R.id.btn_remove_lines).performClick();
        assertEquals("Remove lines _mw", page(tutorials.get()));

        // Each rotation must keep the same page but switch its variant: landscape gives the plain
        // layout and portrait gives the _mw layout back.
        rotate(tutorials, "land");
        assertEquals("Remove lines", page(tutorials.get()));
        rotate(tutorials, "port");
        assertEquals("Remove lines _mw", page(tutorials.get()));

        // A new activity starts from the list, so the open page is kept across recreation only,
        // not across launches.
        Activity fresh = Robolectric.buildActivity(TutorialsActivity.class).setup().get();
        assertEquals("Remove objects _mw", page(fresh));
    }

    @Test
    public void listFollowsTheRuleAndAPageWithoutAPairPassesUnchanged() throws Exception {
        ActivityController<TutorialsActivity> tutorials = Robolectric.buildActivity(TutorialsActivity.class).setup();
        rotate(tutorials, "land");
        assertEquals("Remove objects", page(tutorials.get()));

        // Reflection reaches the private m_tutorials field to force a layout that has no plain/_mw
        // pair, the welcome page.
        Field quick = TutorialsActivity.class.getDeclaredField("m_tutorials");
        quick.setAccessible(true);
        ((TutorialsQuick) quick.get(tutorials.get())).setCurrentLayout(R.layout.view_welcome_quick);
        // After recreation that layout must come back unchanged, because there is no pair to
        // switch to. Finding btn_tutorials shows the welcome page is still the one shown.
        rotate(tutorials, "port");
        assertEquals(View.VISIBLE, tutorials.get().findViewById(R.id.btn_tutorials).getVisibility());
    }
}
