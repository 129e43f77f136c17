/*
 * Builds a plain dialog in code, with the message text above a single button in a vertical layout,
 * then shows it at once and returns it to the caller.
 */
package com.sydetro.touchretouch4;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TR4Dialog
{
	/** Shows the message with one button; the button runs the listener and dismisses the dialog. */
	public static Dialog showDialog(Activity activity, String message, String applyText, final View.OnClickListener listener)
	{
		final Dialog dialog = new Dialog(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(activity);
		text.setText(message);
		layout.addView(text);
		Button apply = new Button(activity);
		apply.setText(applyText);
		// The caller's listener runs first, with the button as its view, and only then is the
		// dialog dismissed. The listener is still called while the dialog is showing, and it must
		// not be null.
		apply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		layout.addView(apply);
		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}
}
