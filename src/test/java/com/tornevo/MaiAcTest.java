/*
 * Drives MaiAc through the image picker and its exit dialog under Robolectric. pick plays the
 * whole round trip by hand: the click starts the picker for a result, and the picker, built from
 * that intent, starts the system chooser. The system answer is then fed to the picker, and the
 * picker's own result is handed on to MaiAc. The exit tests open the dialog with the back key and
 * check where each button leads.
 */
package com.tornevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.sydetro.touchretouch4.R;

import java.io.File;
import java.io.FileOutputStream;

import net.alhazmy13.mediapicker.Image.ImageActivity;
import net.alhazmy13.mediapicker.Image.ImagePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaiAcTest {

    /**
     * A new instance is made for each test method, so started intents and finishing state never
     * carry over between tests.
     */
    private final MaiAc mai = Robolectric.buildActivity(MaiAc.class).setup().get();

    /** Clicks btn_create_intro, answers the picker's system request and hands its answer to MaiAc. */
    private void pick(int resultCode, Intent picked) {
        mai.findViewById(R.id.btn_create_intro).performClick();
        ShadowActivity.IntentForResult request = shadowOf(mai).getNextStartedActivityForResult();
        // MaiAc must start the picker with the picker's own request code.
        assertEquals(ImagePicker.IMAGE_PICKER_REQUEST_CODE, request.requestCode);
        ImageActivity picker = Robolectric.buildActivity(ImageActivity.class, request.intent).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
        // The picker starts a chooser, and the intent it wraps must be a GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getAction());
        // Feeding the system result makes the picker set its own result and finish, which the next
        // line checks.
        shadowOf(picker).receiveResult(system.intent, resultCode, picked);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are passed to MaiAc unchanged, as Android would pass
        // them once the picker finishes.
        shadowOf(mai).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickedImagePathIsShownThenMaiAcCloses() throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // An 8 by 8 PNG gives the picker a real image to decode, scale and save.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Setting a data Uri sends the picker down its gallery path rather than the camera-bitmap
        // path.
        pick(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));

        // The toast must be the list of saved paths as an ArrayList prints it: one absolute .png
        // path inside brackets.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("\\[/.*\\.png\\]"));
        assertTrue(mai.isFinishing());
    }

    @Test
    public void cancelledPickLeavesMaiAcOpen() {
        // A cancelled pick returns RESULT_CANCELED with no data, so MaiAc must neither show a
        // toast nor close.
        pick(Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(mai.isFinishing());
    }

    private AlertDialog backToExitDialog() {
        // onBackPressed is called directly, and an exit dialog is expected instead of the activity
        // closing.
        mai.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backShowsExitDialogWhoseRateOpensTheStoreOrTheWebPage() {
        backToExitDialog().findViewById(R.id.btn_rate).performClick();
        // Activity checks are off at this point, so the market Uri starts without any resolver and
        // MaiAc stays open.
        assertEquals("market://details?id=com.sydetro.touchretouch4", shadowOf(mai).getNextStartedActivity().getDataString());
        assertFalse(mai.isFinishing());

        // With activity checks on, starting an intent that nothing resolves throws. Only the web
        // Uri is registered, so the rate button must fall back to it, and on that path MaiAc
        // finishes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.sydetro.touchretouch4"));
        shadowOf(mai.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        backToExitDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals(web.getData(), shadowOf(mai).getNextStartedActivity().getData());
        assertTrue(mai.isFinishing());
    }

    @Test
    public void exitClosesTheApp() {
        backToExitDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(mai.isFinishing());
    }
}
