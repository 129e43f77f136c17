/*
 * Main screen after the intro. Its one button opens an image picker, and a successful pick shows
 * the returned paths in a toast and closes the screen. Back does not leave directly. Instead it
 * shows the managed dialog 101, which is built in onCreateDialog and wired in onPrepareDialog and
 * offers exit or a store rating. The id 101 must match in onBackPressed, onCreateDialog and
 * onPrepareDialog.
 */
package com.tornevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import net.alhazmy13.mediapicker.Image.ImagePicker;

public class MaiAc extends Activity implements View.OnClickListener {

    Button btn_create_intro;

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
        // Layout and view ids come from these string names through ModUtils, so the names must
        // match the packaged resources.
        setContentView(ModUtils.getIdLayout(this,"rate_m"));


        btn_create_intro = findViewById(ModUtils.findViewId(this,"btn_create_intro"));

        btn_create_intro.setOnClickListener(this);



    }
    @Override
    protected Dialog onCreateDialog(int id) {
        while (Blocker.tries++ < 0) {
            try {
                new File("");
            } catch (Exception e) {
                continue;
            }
            break;
        }
        Blocker.locked("FATAL! Couldn't extract the library from the APK!");
        AlertDialog dialog = null;
        // Only id 101 is built; any other id makes this method return null.
        if (id == 101) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogview = inflater.inflate(ModUtils.getIdLayout(this,"rater"), null);
            AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);

            dialogbuilder.setTitle("Thanks for using App");
            dialogbuilder.setView(dialogview);
            dialog = dialogbuilder.create();
            // Builds the views now, so onPrepareDialog finds the buttons on any host.
            dialog.create();
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        while (Blocker.tries++ < 0) {
            try {
                new File("");
            } catch (Exception e1) {
                continue;
            }
            break;
        }
        Blocker.locked("FATAL! Couldn't extract the library from the APK!");
        // The framework calls onCreateDialog once per id but calls this method on every
        // showDialog(101). The button listeners are therefore attached here, to the views already
        // built by dialog.create().
        super.onPrepareDialog(id, dialog);
        if (id == 101) {

            AlertDialog alertDialog = (AlertDialog) dialog;
            Button exitButton = alertDialog.findViewById(ModUtils.findViewId(this,"btn_exit"));
            exitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // On API 16 and up, finishAffinity closes this activity together with those
                    // below it in the task; older devices only finish this one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        finishAffinity();
                    else finish();
                }
            });
            Button rateButton = alertDialog.findViewById(ModUtils.findViewId(this,"btn_rate"));
            rateButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    // Keeps the store page out of this app's history and launches it as a separate
                    // document and task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    // If no app handles market: links, the store web page opens in a browser
                    // instead; only this fallback also finishes the activity.
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        finish();
                    }
                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default Back action, so the dialog decides whether the app exits.
        showDialog(101);
    }

    @Override
    public void onClick(View view) {
        if (view==btn_create_intro){
            // The options ask for one PNG from the camera or gallery, scaled to 600 by 600.
            // onActivityResult handles the answer under ImagePicker.IMAGE_PICKER_REQUEST_CODE.
            new ImagePicker.Builder(this)
                    .mode(ImagePicker.Mode.CAMERA_AND_GALLERY)
                    .compressLevel(ImagePicker.ComperesLevel.MEDIUM)
                    .directory(ImagePicker.Directory.DEFAULT)
                    .extension(ImagePicker.Extension.PNG)
                    .scale(600, 600)
                    .allowMultipleImages(false)
                    .enableDebuggingMode(true)
                    .build();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored apart from the superclass call.
        switch (requestCode){
            case ImagePicker.IMAGE_PICKER_REQUEST_CODE:{
                if (resultCode == RESULT_OK) {
                    // The extra holds a serialized list of file path strings, and the unchecked
                    // cast relies on that type.
                    List<String> paths = (List<String>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_PATH);

                    // String.valueOf prints the list's own text form, so a single pick shows as
                    // one path inside square brackets.
                    Toast.makeText(this, String.valueOf(paths),Toast.LENGTH_SHORT).show();
                    // Only a RESULT_OK pick closes the screen; a cancelled pick leaves it open.
                    finish();

                }
            }break;

        }
    }
    }
