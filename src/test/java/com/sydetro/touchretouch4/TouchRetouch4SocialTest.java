/*
 * Checks TouchRetouch4Social's actions against a bare Robolectric activity by reading the intents
 * each action starts. next pops the most recent started intent, so each action is followed by
 * exactly one next call, and a null result means nothing was started. One mail test registers a
 * fake mail app so that something answers mailto. The other runs without it and checks the
 * fallback dialog instead.
 */
package com.sydetro.touchretouch4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TouchRetouch4SocialTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets a fresh activity and
     * started intents never carry over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent next() {
        // Returns null when no activity was started since the last call, and removes the intent it
        // returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void socialPagesOpenTheirAddresses() {
        TouchRetouch4Social.likeUsOnFacebook(activity);
        assertEquals("https://fb.example/vendor-app", next().getDataString());
        TouchRetouch4Social.followUsOnTwitter(activity);
        assertEquals("https://twitter.example/vendor-app", next().getDataString());
        TouchRetouch4Social.followUsOnInstagram(activity);
        assertEquals("https://www.instagram.example/vendor-app", next().getDataString());
        TouchRetouch4Social.visitWebsite(activity);
        assertEquals("http://www.vendor-site.example", next().getDataString());
    }

    @Test
    public void reportProblemMailsTheDeviceDetails() {
        ComponentName mailApp = new ComponentName("mail.example", "mail.example.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        // Both the activity and its mailto filter are needed for ACTION_SENDTO to resolve. Without
        // them no handler is found, which is the case the dialog test relies on.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);

        TouchRetouch4Social.reportProblem(activity);
        Intent mail = next();
        assertEquals("support@vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("TouchRetouch Android support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the middle lines of the body are matched, with contains. The Build fields are read
        // here, so the check holds on any Robolectric device profile.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("\nDevice model: " + Build.MANUFACTURER + " "
                + Build.MODEL + "\nApplication: Touch Eraser\nApplication version: 1.0\n"));
    }

    @Test
    public void withoutMailAppADialogGivesTheAddress() {
        TouchRetouch4Social.suggestFeature(activity);
        // No mail app is registered in this test, so nothing may be started and the dialog is the
        // only outcome.
        assertNull(next());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The content frame's first child is the dialog's own layout. Its first child is the
        // message and its second is the button, the same order in which TR4Dialog.showDialog adds
        // them.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().endsWith("reach us at support@vendor.example."));
        TextView ok = (TextView) content.getChildAt(1);
        assertEquals("OK", ok.getText().toString());
        // The button must close the dialog after its listener runs.
        ok.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tellAFriendFillsAllThreePlaceholders() {
        TouchRetouch4Social.tellAFriend(activity);
        // The sentence is compared whole, so all three placeholders must be filled: the app name,
        // the store link made of Market.GooglePlay.HTTP plus the package name, and the product
        // page.
        assertEquals("Touch Eraser for Android removes unwanted objects from your photos. Check it out: "
                + "https://play.google.com/store/apps/details?id=com.sydetro.touchretouch4 More at http://vendor.example/products/app/",
                next().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsAndMoreAppsOpenTheStore() {
        TouchRetouch4Social.rateUs(activity);
        // The rate link is Market.GooglePlay.URL followed by the package name.
        assertEquals("market://details?id=com.sydetro.touchretouch4", next().getDataString());
        TouchRetouch4Social.moreApps(activity);
        assertEquals("market://search?q=pub:Example+Vendor", next().getDataString());
    }

    @Test
    public void sendLogsAttachesTheLogFileOrIsNullWithoutOne() throws Exception {
        // Before log.txt exists in the files folder, the file SystemOperations.getLogFile looks
        // for, the action must return null instead of an intent.
        assertNull(TouchRetouch4Social.sendLogsToDevelopers(activity));

        File log = new File(activity.getFilesDir(), "log.txt");
        assertTrue(log.createNewFile());
        Intent chooser = TouchRetouch4Social.sendLogsToDevelopers(activity);
        assertEquals("Send logs", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent under EXTRA_INTENT, and that intent must attach
        // the log as a file Uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Uri.fromFile(log), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }
}
