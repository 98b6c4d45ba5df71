/*
 * Shows a listing's photos full screen in a Gallery with a caption view. Callers build the launch
 * Intent with intentFor, which writes the photo list, start position, listing id, advertiser id,
 * photo count and small photo URL as extras. onCreate reads each extra back with
 * getSerializableExtra, hands them to a ListingDetailPhotoGalleryAdapter and selects the start
 * photo. Each lifecycle callback is forwarded to the injected lifecycleHandler, which also answers
 * getState. A search request lets the screen rotate freely while the search dialog is up, then
 * asks for landscape again once the dialog is cancelled or dismissed.
 */
package com.belvelix.realtor.listing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.image.RemoteImageLoader;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.menu.RealtorOptionsMenuBuilder;
import com.belvelix.realtor.search.SearchDialog;
import com.belvelix.realtor.tracking.TrackingEvent;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor.util.ActivityLifecycleHandler;
import com.belvelix.realtor.util.RealtorActivity;

import java.util.ArrayList;

import roboguice.activity.GuiceActivity;

public class FullScreenGalleryActivity extends GuiceActivity implements ActivityLifecycle.Reporter, RealtorActivity {
	/**
	 * These keys are shared by intentFor and onCreate. onCreate casts each extra, so the types
	 * written must stay String for the URL and advertiser id, and Integer-compatible for position
	 * and photo count.
	 */
	public static String POSITION_INTENT_KEY = "position";
	final static String LISTING_ID = "listingId";
	final static String IMAGE_INFOS_INTENT_KEY = "imageInfos";
	final static String SMALL_PHOTO_URL_INTENT_KEY = "smallPhotoUrl";
	final static String LISTING_PHOTO_COUNT = "photoCount";
	final static String ADVERTISER_ID = "advertiserId";

	Gallery photoGalleryView;
	TextView photoCaptionView;

	@Inject
	RemoteImageLoader imageLoader;
	@Inject
	ActivityLifecycleHandler lifecycleHandler;
	@Inject
	RealtorOptionsMenuBuilder optionsMenuBuilder;
	@Inject
	private Provider<SearchDialog> searchDialogProvider;

	/**
	 * Sets the component by class name under a fixed package string, so the Intent targets this
	 * activity without needing a Context.
	 */
	public static Intent intentFor(String smallPhotoUrl,
			ArrayList<ListingImageInfo> listingImageInfos, int position,
			long listingId, String advertisorId, int photoCount) {
		Intent intent = new Intent();
		intent.setClassName("com.belvelix.realtor", FullScreenGalleryActivity.class
				.getName());
		intent.putExtra(SMALL_PHOTO_URL_INTENT_KEY, smallPhotoUrl);
		intent.putExtra(IMAGE_INFOS_INTENT_KEY, listingImageInfos);
		intent.putExtra(POSITION_INTENT_KEY, position);
		// Stored as a String and read back with Long.valueOf in onCreate.
		intent.putExtra(LISTING_ID, String.valueOf(listingId));
		intent.putExtra(LISTING_PHOTO_COUNT, photoCount);
		intent.putExtra(ADVERTISER_ID, advertisorId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.full_screen_gallery);
		lifecycleHandler
				.onCreate(this, ActivityLifecycleHandler.LocationServiceNeed.NEVER);
		photoGalleryView = (Gallery) findViewById(R.id.gallery);
		photoCaptionView = (TextView) findViewById(R.id.photo_gallery_caption);
		Intent intent = getIntent();
		// The listing id arrives as a String. If that extra is absent, Long.valueOf throws
		// NumberFormatException and creation fails.
		ListingDetailPhotoGalleryAdapter photoGalleryAdapter = new ListingDetailPhotoGalleryAdapter(
				this, photoGalleryView, photoCaptionView, imageLoader,
				(String) intent.getSerializableExtra(SMALL_PHOTO_URL_INTENT_KEY),
				(String) intent.getSerializableExtra(ADVERTISER_ID),
				Long.valueOf((String) intent.getSerializableExtra(LISTING_ID)),
				(Integer) intent.getSerializableExtra(LISTING_PHOTO_COUNT)
				);
		// Image infos are set before the adapter is attached, and the selection below indexes into
		// this list: position 3 shows the fourth photo.
		photoGalleryAdapter
				.setImageInfos((ArrayList<ListingImageInfo>) intent
						.getSerializableExtra(IMAGE_INFOS_INTENT_KEY));
		photoGalleryView.setAdapter(photoGalleryAdapter);
		// setSelection follows setAdapter because a Gallery with no adapter has nothing to select.
		// A missing position extra unboxes null and throws NullPointerException.
		photoGalleryView.setSelection((Integer) intent
				.getSerializableExtra(POSITION_INTENT_KEY));
	}

	@Override
	public void onStart() {
		super.onStart();
		lifecycleHandler.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		lifecycleHandler.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		lifecycleHandler.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		lifecycleHandler.onPause();
	}

	@Override
	public ActivityLifecycle.State getState() {
		return lifecycleHandler.getState();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public TrackingEvent.PageId getTrackingPageId() {
		return TrackingEvent.PageId.LDP;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return optionsMenuBuilder.prepareOptionsMenu(menu, this);
	}

	@Override
	public boolean onSearchRequested() {
		// Clearing the requested orientation lets the search dialog appear in either orientation.
		// Both listeners below put landscape back, so whichever of cancel or dismiss fires
		// restores it.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		SearchDialog dialog = RobustProvider.get(searchDialogProvider);
		// RobustProvider.get can return null here. In that case no dialog is shown and the
		// orientation stays unspecified.
		if (dialog != null) {
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			});
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			});
			dialog.showForNewSearch(this);
		}
		// Returns false whether or not the dialog was shown.
		return false;
	}

}
