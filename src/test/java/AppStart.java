/*
 * A Robolectric test that follows the app's own chain of screens from the launcher intent and
 * prints what it sees instead of asserting. Each pass builds and sets up the activity the previous
 * screen started. It then lets three seconds of main-looper time pass, one second at a time, and
 * prints dialogs as they appear. The chain ends when a screen starts nothing.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app the way its host does: the manifest's launcher intent, then each screen that
 * the app opens, printing every screen, dialog and toast. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Counts the dialogs already printed across all screens, because ShadowDialog's list keeps
        // every dialog shown in the test. The inner loop prints only the new ones.
        int dialogs = 0;
        while (next != null) {
            // The intent's component names the class, and asSubclass fails at once if that class
            // is not an Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("screen: " + screen.getName());
            for (int second = 0; second < 3; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                for (; dialogs < ShadowDialog.getShownDialogs().size(); dialogs++) {
                    Dialog dialog = ShadowDialog.getShownDialogs().get(dialogs);
                    System.out.println("dialog: " + dialog.getClass().getSimpleName() + (dialog.isShowing() ? " showing" : " dismissed"));
                }
            }
            // Only the latest toast is read. A screen that shows several toasts prints just its
            // last one, and a toast from an earlier screen can print again.
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.println(screen.getSimpleName() + (activity.isFinishing() ? " closed" : " open"));
            next = shadowOf(activity).getNextStartedActivity();
        }
    }
}
