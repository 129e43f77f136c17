/*
 * Opens other apps from an Activity: social pages and the vendor site in a browser, mail drafts
 * for support and feature ideas, the store listing, a share sheet, and a chooser for mailing the
 * log file. Public static entry points build Intents through private helpers that share the static
 * email address. The report and suggest paths call resolveActivity first and show a dialog with
 * the address when no app can take the mail. sendLogsToDevelopers returns its chooser instead of
 * starting it, and returns null when there is no log file.
 */
package com.sydetro.touchretouch4;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.sydetro.photoeditor.SystemOperations;
import com.sydetro.photoeditor.commerce.Market;

import java.io.File;

public class TouchRetouch4Social
{
	private static final String URL_TOUCHRETOUCH_FACEBOOK  = "https://fb.example/app";
	private static final String URL_TOUCHRETOUCH_TWITTER   = "https://twitter.example/app";
	private static final String URL_TOUCHRETOUCH_INSTAGRAM = "https://www.instagram.example/vendor";
	private static final String URL_COMPANY_WEBSITE        = "http://www.vendor.example";

	/**
	 * Recipient for the support and suggestion mail drafts, and the address shown in the fallback
	 * dialog; the static block below can replace it when the class loads, before any method reads
	 * it.
	 */
	private static String email = "support@vendor.example";

	static {
		if ("GooglePlay".equals("Upswell")) {
			email = "inquiry@partner.example";
		}
	}
	public static void likeUsOnFacebook(Activity activity)
	{
		Intent i = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://fb.example/vendor-app"));
		activity.startActivity(i);
	}

	public static void followUsOnTwitter(Activity activity)
	{
		Intent i = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://twitter.example/vendor-app"));
		activity.startActivity(i);
	}

	public static void followUsOnInstagram(Activity activity)
	{
		Intent i = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.instagram.example/vendor-app"));
		activity.startActivity(i);
	}

	public static void visitWebsite(Activity activity)
	{
		Intent i = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.vendor-site.example"));
		activity.startActivity(i);
	}

	/**
	 * Picks one of two mail templates, then checks resolveActivity because startActivity throws
	 * ActivityNotFoundException when no app handles the intent; in that case the user is shown the
	 * address to write to by hand.
	 */
	public static void reportProblem(Activity activity)
	{
		Intent intent;
		if ("GooglePlay".equals("Upswell")) {
			intent = getUpswellMailReportProblemIntent(activity);
		} else {
			intent = getMailReportProblemIntent(activity);
		}
		if (intent.resolveActivity(activity.getPackageManager()) != null) {
			activity.startActivity(intent);
		} else {
			showAlertDialog(activity, "No email program installed."
							+ " You can reach us at "+ email +".",
					activity.getResources().getString(R.string.ios_ok_185aca5));
		}
	}

	public static void suggestFeature(Activity activity)
	{
		Intent intent = getMailSuggestIntent(activity);
		if (intent.resolveActivity(activity.getPackageManager()) != null) {
			activity.startActivity(intent);
		} else {
			showAlertDialog(activity, "No email program installed."
							+ " You can reach us at "+ email +".",
					activity.getResources().getString(R.string.ios_ok_185aca5));
		}
	}

	/**
	 * Starts the share intent directly, without the resolveActivity check that the mail methods
	 * use.
	 */
	public static void tellAFriend(Activity activity)
	{
		Intent i = getTellAFriendIntent(activity);
		activity.startActivity(i);
	}

	/**
	 * Builds the store link by appending the package name to the Market target's URL prefix, or to
	 * an mma scheme in the other branch; when no branch matches, the method opens nothing.
	 */
	public static void rateUs(Activity activity)
	{
		if (   "GooglePlay".equals("GooglePlay")
			|| "GooglePlay".equals("Bemobi")  )
		{
			Market market = Market.getTarget();
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market.URL + activity.getPackageName())));
		} else if ("GooglePlay".equals("Mobiroo")) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mma://app?id=" + activity.getPackageName())));
		} 
	}

	/**
	 * The search URI is a fixed string; the target returned by getTarget is not used to build it.
	 */
	public static void moreApps(Activity activity)
	{
		Market.getTarget();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Vendor")));
	}

	/**
	 * Uses SENDTO with a bare mailto URI so that only email apps match, and passes the recipient
	 * through EXTRA_EMAIL. The body starts with blank lines so the user types above a separator
	 * block holding the OS release, device model, app name and app version.
	 */
	private static Intent getMailReportProblemIntent(Activity activity)
	{
		final Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse("mailto:")); 
		String[] recipients = new String[]{
				email
		};
		intent.putExtra(Intent.EXTRA_EMAIL,  recipients);
		String text = "\n\n\n";
		String separator = "=========================";
		text += separator;
		text += "\nDevice platform: Android";
		text += "\nSystem version: " + Build.VERSION.RELEASE;
		text += "\nDevice model: " + SystemOperations.getDeviceName();
		text += "\nApplication: " + SystemOperations.getAppName(activity);
		text += "\nApplication version: " + SystemOperations.getAppVersion(activity);
		text += "\n" + separator;
		intent.putExtra(Intent.EXTRA_TEXT,   text);
		intent.putExtra(Intent.EXTRA_SUBJECT, "TouchRetouch Android support");
		return intent;
	}

	/**
	 * Same mail setup with a Japanese template. It asks the user to write above the block and not
	 * to edit the details below it, which are OS version, app version and device, and there is no
	 * app-name line.
	 */
	private static Intent getUpswellMailReportProblemIntent(Activity activity)
	{
		final Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse("mailto:")); 
		String[] recipients = new String[]{
				email
		};
		intent.putExtra(Intent.EXTRA_EMAIL,  recipients);
		String text = "\n\n\n";
		String separator = "/***********************************/";
		text += separator;
		text += "\nお問い合わせ内容を上記にご記入ください。";
		text += "\n以下の情報は迅速な対応のために必要な情報です。";
		text += "\n変更しないでください。";
		text += "\nOSVer：" + Build.VERSION.RELEASE;
		text += "\nAppVer：" + SystemOperations.getAppVersion(activity);
		text += "\nDevice：" + SystemOperations.getDeviceName();
		intent.putExtra(Intent.EXTRA_TEXT,   text);
		intent.putExtra(Intent.EXTRA_SUBJECT, "「touch Retouch のお問い合わせ」");
		return intent;
	}

	/**
	 * Only recipient and subject are set, so the draft body starts empty.
	 */
	private static Intent getMailSuggestIntent(Activity activity)
	{
		final Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse("mailto:")); 
		String[] recipients = new String[]{
				email
		};
		intent.putExtra(Intent.EXTRA_EMAIL,  recipients);
		intent.putExtra(Intent.EXTRA_SUBJECT, "Suggest a feature for TouchRetouch");
		return intent;
	}

	public static Intent getTellAFriendIntent(Activity activity)
	{
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setType("text/plain");
		String textToFriend = activity.getString(R.string.ios_touchretouchd_check_it_out_8959ddb);
		if ("GooglePlay".equals("Mobiroo")) {
			textToFriend = textToFriend.replaceFirst("%@", " for App Pass");
		} else {
			textToFriend = textToFriend.replaceFirst("%@", " for Android");
		}
		if (   "GooglePlay".equals("GooglePlay")
			|| "GooglePlay".equals("Bemobi")  )
		{
			Market market = Market.getTarget();
			textToFriend = textToFriend.replaceFirst("%@", market.HTTP + activity.getPackageName());
		} else if ("GooglePlay".equals("Mobiroo")) {
			textToFriend = textToFriend.replaceFirst("%@", "http://links.partner-store.example/app?id=" + activity.getPackageName());
		}
		textToFriend = textToFriend.replaceFirst("%@", "http://vendor.example/products/app/");
		SystemOperations.d("text to friend = " + textToFriend);
		intent.putExtra(Intent.EXTRA_TEXT,   textToFriend);
		return intent;
	}

	/**
	 * Callers must handle the null returned when getLogFile finds no file. Otherwise the file goes
	 * in as a file URI in EXTRA_STREAM with the same device block as the support mail, and the
	 * intent is wrapped in a chooser for the caller to start.
	 */
	public static Intent sendLogsToDevelopers(Activity activity)
	{
		File path = SystemOperations.getLogFile(activity);
		if (path == null)
		{
			return null;
		} else {
			final Uri uri = Uri.fromFile(path);
			String[] recipients = new String[]{
					"logs@vendor.example"
			};
			final Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_EMAIL,  recipients );
			intent.putExtra(Intent.EXTRA_SUBJECT, "TouchRetouch logs");
			String text = "Hello to developers\n\n";
			String separator = "=========================";
			text += separator;
			text += "\nDevice platform: Android";
			text += "\nSystem version: " + Build.VERSION.RELEASE;
			text += "\nDevice model: " + SystemOperations.getDeviceName();
			text += "\nApplication: " + SystemOperations.getAppName(activity);
			text += "\nApplication version: " + SystemOperations.getAppVersion(activity);
			text += "\n" + separator;
			intent.putExtra(Intent.EXTRA_TEXT,   text);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			return Intent.createChooser(intent, activity.getString(R.string.send_logs));
		}
	}

	/**
	 * Both the button listener and the cancel listener are empty, so this code takes no further
	 * action whichever way the dialog is closed.
	 */
	private static void showAlertDialog(Activity activity, String message, String apply_text)
	{	
		Dialog dialog = TR4Dialog.showDialog(activity, 
				message,
				apply_text,
				new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		dialog.setOnCancelListener(new Dialog.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
	}
}
