/*
 * Builds Android share intents that hand listing text, links and optional photos to specific
 * social apps. Each isSendTo...Actionable check builds a plain-text ACTION_SEND intent restricted
 * to one app package and asks AndroidAppInfo whether it is valid. The Facebook and Twitter senders
 * run that check first and do nothing when it fails. Photos go through makePhotoUri, which copies
 * a cached file through FileStorage and yields a file: Uri that is attached as EXTRA_STREAM. The
 * senders start their activities from the Context passed in.
 */
package com.belvelix.realtorlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.plus.PlusShare;
import com.belvelix.realtorlib.cache.FileStorage;

import java.util.ArrayList;
import java.util.List;

public class SocialMediaUtil {

	/**
	 * Package names used with Intent.setPackage, so each share intent resolves only within that
	 * one installed app.
	 */
	private static final String PACKAGE_NAME_FACEBOOK = "com.facebook.katana";
	private static final String PACKAGE_NAME_TWITTER = "com.twitter.android";
	private static final String PACKAGE_NAME_GOOGLE_PLUS = "com.google.android.apps.plus";
	private static final String PACKAGE_NAME_PINTEREST = "com.pinterest";
	
	public static boolean isSendToFacebookActionable() {
		return isPackageNameSendActionable(PACKAGE_NAME_FACEBOOK);
	}
	
	public static boolean isSendToTwitterActionable() {
		return isPackageNameSendActionable(PACKAGE_NAME_TWITTER);
	}
	
	public static boolean isSendToGooglePlusActionable() {
		return isPackageNameSendActionable(PACKAGE_NAME_GOOGLE_PLUS);
	}
	
	public static boolean isSendToPinterestActionable() {
		return isPackageNameSendActionable(PACKAGE_NAME_PINTEREST);
	}

	public static void actionSendToFacebook(Context context, String url) {
		if (isSendToFacebookActionable()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			Intent targetedShareIntent = new Intent(Intent.ACTION_SEND);
			targetedShareIntent.setType("text/plain");
			targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT, "share");
			targetedShareIntent.putExtra(Intent.EXTRA_TEXT, url);
			targetedShareIntent.setPackage(PACKAGE_NAME_FACEBOOK);
			targetedShareIntents.add(targetedShareIntent);

			// The list holds just the one targeted intent, so remove(0) hands it to the chooser
			// and leaves the list empty. EXTRA_INITIAL_INTENTS therefore receives a zero-length
			// array, and the chooser offers only the package-restricted intent.
			Intent chooserIntent = Intent.createChooser(targetedShareIntents
					.remove(0), "Share listing via");
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
					targetedShareIntents.toArray(new Parcelable[] {}));
			context.startActivity(chooserIntent);
		}		
	}
	
	public static void actionSendToTwitter(Context context,
			String textContent, String photoUrl) {
		
		//TODO Handle photoUrl accompanying the text share
		if (isSendToTwitterActionable()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			Intent targetedShareIntent = new Intent(Intent.ACTION_SEND);
			targetedShareIntent.setType("text/plain");
			targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT, "share");
			targetedShareIntent.putExtra(Intent.EXTRA_TEXT, textContent);
			targetedShareIntent.setPackage(PACKAGE_NAME_TWITTER);
			targetedShareIntents.add(targetedShareIntent);

			Intent chooserIntent = Intent.createChooser(targetedShareIntents
					.remove(0), "Share listing via");
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
					targetedShareIntents.toArray(new Parcelable[] {}));
			context.startActivity(chooserIntent);
		
		}			

	}

	public static void actionSendToGooglePlus(Context context, String textContent, String photoUrl, String contentUrl) {
		List<Intent> targetedShareIntents = new ArrayList<Intent>();

		// The cast means context must be an Activity here, or a ClassCastException is thrown
		// before anything is shared. PlusShare.Builder produces the intent, and contentUrl is
		// parsed into the link it carries.
		Intent targetedShareIntent = new PlusShare.Builder((Activity)context)
			    .setType("text/plain")
			    .setText(textContent)
			    .setContentUrl(Uri.parse(contentUrl))
			    .getIntent();
		// A photo is attached only when makePhotoUri yields a Uri. A blank photoUrl or a copy that
		// returns no path leaves the intent text-only.
		Uri photoUri = makePhotoUri(photoUrl);
		if (photoUri != null) {
			targetedShareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
		}
		context.startActivity(targetedShareIntent);
		
	}

	public static void actionSendToPinterest(Context context, String textContent, String photoUrl) {
		List<Intent> targetedShareIntents = new ArrayList<Intent>();

		Intent targetedShareIntent = new Intent(Intent.ACTION_SEND);
		
		targetedShareIntent.setType("text/plain");

		targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT, "share");
		targetedShareIntent.putExtra(Intent.EXTRA_TEXT, textContent);

		Uri photoUri = makePhotoUri(photoUrl);
		if (photoUri != null) {
			targetedShareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
		}
		targetedShareIntent.setPackage(PACKAGE_NAME_PINTEREST);
		targetedShareIntents.add(targetedShareIntent);

		Intent chooserIntent = Intent.createChooser(targetedShareIntents
				.remove(0), "Share listing via");
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
				targetedShareIntents.toArray(new Parcelable[] {}));
		context.startActivity(chooserIntent);

	}

	/**
	 * Returns null for a null or blank photoUrl, or when the copy yields no path. Otherwise the
	 * copied path is registered with FileStorage.addFileToDelete and turned into a Uri by
	 * prefixing "file:". For example, a copy at /sdcard/x.jpg becomes file:/sdcard/x.jpg.
	 */
	private static Uri makePhotoUri(String photoUrl) {
		Uri photoUri = null;
		if (!Strings.isEmptyOrWhiteSpace(photoUrl)) {
			// create a copy of the image for the exporting Application to access
			// instead of giving it direct access to our cache.
			String toFilePath = FileStorage
					.copyFileFromCacheToExternalStorage(photoUrl);
			if (toFilePath != null) {
				FileStorage.addFileToDelete(toFilePath);
				photoUri = Uri.parse("file:" + toFilePath);
			}
		}
		return photoUri;
	}

	/**
	 * The probe intent has the same shape as the real share intents: ACTION_SEND, text/plain and
	 * one package. The answer therefore reflects whether that package can take a plain-text send,
	 * as judged by AndroidAppInfo.isIntentValid.
	 */
	private static boolean isPackageNameSendActionable(String packageName) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.setPackage(packageName);
		return AndroidAppInfo.isIntentValid(sharingIntent);
	}

}
