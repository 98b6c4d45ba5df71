/*
 * Full-screen, swipeable photo gallery for one listing. It is opened with an intent built by
 * createIntent, which packs the image list, the start position and the ad-tracking flags. On open
 * it sends one photo analytics event. Each later page change sends a left or right swipe event,
 * judged against the previously selected page. While a cast session is connected, page changes are
 * debounced and the current photo is sent to the cast receiver.
 */
package com.belvelix.realtor.listingdetail.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.ListingImageInfo;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.network.mapitracking.EdwListingId;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.AdType;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor.google.CastManager;
import com.belvelix.realtor.listingdetail.adapter.FullScreenPagerAdapter;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.tracking.edw.TrackingUtil;
import com.belvelix.realtor.util.CastRemoteDisplayHelper;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.ViewUtil;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class  FullScreenGalleryActivity extends RealtorActivity {
    ViewPager viewPager;
    ArrayList<ListingImageInfo> imageInfos;
    private RealtorActivity activity;
    private int currentPosition;
    private Handler handler = new Handler();

    /**
     * The list is copied into an ArrayList so it can go in as a Serializable extra. The two
     * booleans are stored as strings and parsed back with Boolean.valueOf in onCreate.
     */
    public static Intent createIntent(final List<ListingImageInfo> imageInfos, final int position, EdwListingId edwListingId, boolean isShowCase, boolean isCoBroke, String turboCampaignId) {
        Intent intent = new Intent();
        intent.setClassName(MainApplication.getInstance().getPackageName(),
                FullScreenGalleryActivity.class.getName());
        intent.putExtra("imageInfos", new ArrayList<ListingImageInfo>(imageInfos));
        intent.putExtra("position", position);
        intent.putExtra("edwListingId", edwListingId);
        intent.putExtra("is_showcase", String.valueOf(isShowCase));
        intent.putExtra("isCobroke", String.valueOf(isCoBroke));
        intent.putExtra("turbo_compaign_id", turboCampaignId);
        return intent;

    }

    /**
     * Runs 500 ms after the last page change. By then currentPosition holds the newest selected
     * page, so it casts that image. An empty list clears the receiver instead, if still connected.
     */
    private Runnable updateCastRunnable = new Runnable() {
        @Override
        public void run() {
            if (imageInfos != null && imageInfos.size() > 0) {
                castImage(imageInfos.get(currentPosition).getImageUrl(), imageInfos.get(currentPosition).getTitle(), false);
            } else if (imageInfos != null && imageInfos.size() == 0) {
                if (CastRemoteDisplayHelper.isConnected()) {
                    CastManager.getInstance().clearImage();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.full_screen_gallery_activity);
        viewPager = (ViewPager) findViewById(R.id.pager);

        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();

        // The adapter and the imageInfos field each read the same extra.
        FullScreenPagerAdapter adapter = new FullScreenPagerAdapter(this, viewPager);
        adapter.setImages((ArrayList<ListingImageInfo>) intent.getSerializableExtra("imageInfos"));

        imageInfos = (ArrayList<ListingImageInfo>) intent.getSerializableExtra("imageInfos");
        final boolean isShowCase = Boolean.valueOf((String) intent.getSerializableExtra("is_showcase"));
        final boolean isCoBroke = Boolean.valueOf((String) intent.getSerializableExtra("isCobroke"));
        final String turboCampaignId = intent.getStringExtra("turbo_compaign_id");
        final EdwListingId edwListingId = (EdwListingId) intent.getSerializableExtra("edwListingId");


        // An opening event is sent once per onCreate, always tagged as a right swipe. The ad type
        // is TURBO whenever a campaign ID is present; otherwise it is derived from the showcase
        // and co-broke flags.
        AnalyticEventBuilder builder = new AnalyticEventBuilder()
                .setPageName(getPageName())
                .setAction(Action.PHOTO)
                .setPatternId(EdwPatternId.PHOTO_SWIPE_RIGHT)
                .setAdType(Strings.isNotBlank(turboCampaignId) ? AdType.TURBO : TrackingUtil.getAdTypeFromFlags(isShowCase, isCoBroke))
                .setEdwListingId(edwListingId)
                .setEventType(EventType.CLICK);

        if(Strings.isNotBlank(turboCampaignId)){
            builder.setTurboCampaignId(turboCampaignId);
        }

        builder.send();

        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        // The start position is applied before the page-change listener is attached, so the
        // initial selection sends no swipe event. currentPosition starts from the pager's actual
        // item.
        viewPager.setCurrentItem(intent.getIntExtra("position", 0));
        currentPosition = viewPager.getCurrentItem();
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Cancelling any pending runnable before posting again means a fast series of
                // swipes casts only the page where the user stops.
                if (Build.VERSION.SDK_INT >= 17 && CastRemoteDisplayHelper.isConnected()) {
                    castPosition = position;
                    handler.removeCallbacks(updateCastRunnable);
                    handler.postDelayed(updateCastRunnable, 500);
                }

                // No swipe event is sent when there is no listing ID, or when the same page is
                // selected again.
                if (position != currentPosition && edwListingId != null) {

                    AnalyticEventBuilder builder = new AnalyticEventBuilder()
                            .setPageName(getPageName())
                            .setAction(Action.PHOTO)
                            .setAdType(Strings.isNotBlank(turboCampaignId) ? AdType.TURBO : TrackingUtil.getAdTypeFromFlags(isShowCase, isCoBroke))
                            .setEdwListingId(edwListingId)
                            .setEventType(EventType.CLICK);

                    // A lower index is recorded as a left swipe and a higher one as a right swipe.
                    if (position < currentPosition) {
                        builder.setPatternId(EdwPatternId.PHOTO_SWIPE_LEFT);
                    } else if (position > currentPosition) {
                        builder.setPatternId(EdwPatternId.PHOTO_SWIPE_RIGHT);
                    }

                    if(Strings.isNotBlank(turboCampaignId)){
                        builder.setTurboCampaignId(turboCampaignId);
                    }

                    builder.send();
                }

                // Updated after the comparison so the next page change is judged against this one.
                currentPosition = position;

            }

        });

    }

    /**
     * Set on each cast-enabled page change and passed to the cast receiver with the image. It
     * stays 0 until the first such change.
     */
    private int castPosition;

    public void castImage(String imageUrl, String title, boolean shouldAnimate) {
        // Does nothing when there is no CastManager instance.
        if (CastManager.getInstance() != null) {
            CastManager.getInstance().showImage(imageUrl, title, castPosition, shouldAnimate);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full-screen mode is reapplied on every resume, not only at creation.
        ViewUtil.applyFullScreen(activity);
    }

    @Override
    public Omniture.AppStateName getAppStateName() {
        return null;
    }

    @Override
    public PageName getPageName() {
        return PageName.FULL_SCREEN_GALLERY;
    }

    @Override
    public Map<String, Object> getTrackingData() {
        return null;
    }

}
