/*
 * Shows a listing's photos full screen in a pager. onCreate binds the views and asks the listing
 * repository for the listing detail; only when that arrives does setupPager build the
 * GalleryPagerAdapter for one photo category from the intent extras, and a load error finishes the
 * screen. galleryPosition is the shared cursor: it is restored from saved state, seeded from the
 * launch extra, updated by page scrolls, and returned as KEY_POSITION (one less) on back
 * navigation. The adapter's lead form page drives CTA visibility and email-lead tracking. A global
 * layout listener, registered in onResume and removed in onPause, pads the content above the soft
 * keyboard.
 */
package com.belvelix.ldplib.gallery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.belvelix.androidlib.util.NoNetworkSnackBar;
import com.belvelix.androidlib.util.PhotoCategoryUtil;
import com.belvelix.androidlib.view.CircularPageIndicatorTextViewUplift;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.ListingDetailViewModel;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.cast.IListingChromecastManager;
import com.belvelix.ldplib.cast.ListingChromecastManager;
import com.belvelix.ldplib.gallery.util.GalleryUtils;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.network.moveanalytictracking.LinkName;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.utils.Strings;
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils;

import dagger.Lazy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class FullScreenGalleryActivityUplift extends Hilt_FullScreenGalleryActivityUplift {

    /**
     * Bundle keys for the current page and the lead form page, so both survive recreation through
     * onSaveInstanceState and onRestoreInstanceState.
     */
    private static final String KEY_GALLERY_POSITION = "gallery_position";
    private static final String KEY_LEADFORM_POSITION = "leadform_pos";

    /**
     * These fields are set by the generated members injector. The Lazy wrappers delay creating the
     * repository and the lead history until get() is first called.
     */
    Lazy<ListingDetailRepository> listingRepository;

    Lazy<ISmarterLeadUserHistory> leadUserHistory;

    IGoogleAds googleAds;

    IUserStore userStore;

    ISettings settings;

    /**
     * Created in onCreate rather than injected. It is told which photo is current at setup and on
     * each page selection, and it follows the activity's pause and resume.
     */
    IListingChromecastManager chromecastManager;

    private NoNetworkSnackBar noNetworkSnackBar;

    /**
     * Current pager page. Zero means no position was restored, so setupPager then takes the
     * gallery_position extra instead.
     */
    private int galleryPosition = 0;

    /**
     * Re-read on every resume; in landscape the CTA button is hidden on every page.
     */
    boolean isLandscape = false;
    /**
     * Stays -1 until the adapter reports its lead form page. While it is -1, no page hides the CTA
     * by position.
     */
    int leadFormPosition = -1;

    Toolbar toolbar;

    private ListingDetailViewModel listingViewModel;

    View contentView;

    MaterialButton ctaButton;

    private GalleryPagerAdapter pagerAdapter;

    CircularPageIndicatorTextViewUplift pageIndicator;

    ViewPager viewPager;

    /**
     * Kept so that the same listener instance can be removed in onPause.
     */
    private ViewTreeObserver.OnGlobalLayoutListener _layoutListener;

    /**
     * Not assigned in the code shown, so sendEmailLeadTracking sends nothing until it is set. Each
     * call to that method resets it to null.
     */
    String modalTrigger = null;

    /**
     * The snack bar takes the activity itself and is driven by onResume and onPause.
     */
    public FullScreenGalleryActivityUplift() {
        noNetworkSnackBar = new NoNetworkSnackBar(this);
    }

    /**
     * A new listener is added on each resume and removed again in onPause, so listeners do not
     * pile up on the decor view across resume cycles.
     */
    private void registerLayoutListener() {
        _layoutListener = this::adjustForKeyboard;

        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                _layoutListener);
    }

    /**
     * Builds the explicit launch intent. Each argument goes into an extra whose key setupPager,
     * onCreate or the adapter callback reads back, so a key renamed here must be renamed there
     * too. The serializable extras are read back with casts, so they must keep the declared types.
     */
    public static Intent createIntent(Context activityContext, PropertyIndex propertyIndex,
            boolean isRental, boolean showEmailLeadButton, boolean showPhoneLeadButton,
            int galleryPosition, int categoryPosition, LexParams lexParams, AeParams aeParams,
            SearchFilterAdKeyValues searchFilterAdKeyValues, boolean isAmazonAdsEnabled) {
        Intent i = new Intent();
        i.setClassName(activityContext.getPackageName(),
                FullScreenGalleryActivityUplift.class.getName());
        i.putExtra("id_item", propertyIndex);
        i.putExtra("is_rental", isRental);
        i.putExtra("is_email_lead_button_visible", showEmailLeadButton);
        i.putExtra("is_phone_lead_button_visible", showPhoneLeadButton);
        i.putExtra("gallery_position", galleryPosition);
        i.putExtra("category_position", categoryPosition);
        i.putExtra("lex_params", lexParams);
        i.putExtra("ae_params", aeParams);
        i.putExtra("search_key_values", searchFilterAdKeyValues);
        i.putExtra("is_amazon_ads_enabled", isAmazonAdsEnabled);
        return i;
    }

    /**
     * Runs on every global layout and estimates the keyboard height as the view height minus the
     * visible frame height. Example: a 2000 px view with a visible frame from 0 to 1200 gives 800.
     * That is above the 300 px threshold, so the content gets 800 px of bottom padding and the
     * adapter is told the keyboard is shown. A 100 px gap stays under the threshold, which clears
     * the padding and reports the keyboard hidden.
     */
    private void adjustForKeyboard() {
        if (contentView != null) {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            int screenHeight = contentView.getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - (r.bottom - r.top);

            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                contentView.setPadding(0, 0, 0, keypadHeight);
                if (pagerAdapter != null) {
                    pagerAdapter.onKeyboardShown();
                }
            } else {
                // keyboard is closed
                contentView.setPadding(0, 0, 0, 0);
                if (pagerAdapter != null) {
                    pagerAdapter.onKeyboardHidden();
                }
            }
        }
    }

    /**
     * The up arrow finishes with its own result code. KEY_POSITION is left out on the lead form
     * page, or when no adapter exists yet; otherwise it is one less than the pager index. Example:
     * page 5 sends 4.
     */
    private void onBackArrowClick(View view) {
        Intent returnIntent = new Intent();
        if (pagerAdapter != null && galleryPosition != pagerAdapter.getLeadPosition()) {
            returnIntent.putExtra("KEY_POSITION", galleryPosition - 1);
        }
        setResult(ActivityResultEnum.BACK_NAVIGATION_ARROW_CLICK.getCode(), returnIntent);
        finish();
    }

    /**
     * Success callback of the listing subscription; it only hands off to setupPager.
     */
    private void onListingLoaded(ListingDetailViewModel listing) throws Throwable {
        setupPager(listing);
    }

    private void onListingError(Throwable throwable) throws Throwable {
        // the gallery cannot be shown without the listing
        finish();
    }

    private void unregisterLayoutListener() {
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(
                _layoutListener);
    }

    /**
     * Picks the CTA label from the listing kind. New plan or spec homes choose among three strings
     * by the builder-data and product flags. Other listings that are for sale with the market flag
     * get the same string as the flagged new-home case, and all others get a default. Does nothing
     * before the listing has arrived.
     */
    private void updateCtaText() {
        if (null != listingViewModel && null != ctaButton) {
            final int textResource;
            if (listingViewModel.isNewPlanOrSpecHome()) {
                if (listingViewModel.isNewPlanOrSpecHomeNonBDX()
                        && listingViewModel.isNotBuilderPurchasedProduct()) {
                    if (listingViewModel.isFlipTheMarketEnabled()) {
                        textResource = R.string.y;
                    } else {
                        textResource = R.string.H;
                    }
                } else {
                    textResource = R.string.B;
                }
            } else if (listingViewModel.isForSale() && listingViewModel.isFlipTheMarketEnabled()) {
                textResource = R.string.y;
            } else {
                textResource = R.string.w;
            }
            ctaButton.setText(textResource);
        }
    }

    /**
     * Returns early until the listing loads, which is the case on the first onResume. Example:
     * with the lead form at page 12, pages 0 to 11 show the CTA and page 12 onward hides it; in
     * landscape it is hidden everywhere. Each call also resets the background, the indicator
     * visibility and the navigation icon.
     */
    private void updateUiForPosition(int position) {
        if (listingViewModel == null) {
            return;
        }
        // the CTA button is hidden from the lead form page on and in landscape
        final boolean isEmailVisible = (leadFormPosition != -1 && position >= leadFormPosition)
                || isLandscape;
        if (null != ctaButton) {
            ctaButton.setVisibility(isEmailVisible ? View.GONE : View.VISIBLE);
        }

        contentView.setBackgroundColor(getResources().getColor(R.color.a));
        pageIndicator.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.j);
    }

    /**
     * Applies the bundled font resource to the page indicator text.
     */
    private void applyTypeface(TextView textView) {
        textView.setTypeface(ResourcesCompat.h(this, R.font.a),
                Typeface.NORMAL);
    }

    /**
     * Sends the modal impression only when a trigger is set, tagged with the listing's status for
     * tracking. It then points the lead form origin at the large gallery link name, replacing the
     * value onPageSelected just set. The trigger is cleared either way, so one trigger yields at
     * most one event.
     */
    private void sendEmailLeadTracking() {
        if (!Strings.isNullOrEmpty(modalTrigger)) {

            String propertyStatus = PropertyStatus.getPropertyStatusForTracking(
                    listingViewModel.getPropertyStatus());
            new AnalyticEventBuilder().setAction(Action.EMAIL_LEAD_MODAL_IMPRESSION)
                    .setSiteSection(propertyStatus)
                    .setModalTrigger(modalTrigger)
                    .setLinkPlacement("email_lead")
                    .send();

            pagerAdapter.setLeadFormOriginId(LinkName.LDP_LARGE_PHOTO_GALLERY_CONTACT_AGENT.getLinkName());
        }
        modalTrigger = null;
    }

    /**
     * Runs once the listing loads: it reads the launch extras, takes the photos of the chosen
     * category (extra category_position, default 0) and builds the adapter around them. The lead
     * position is read only after the adapter exists. updateUiForPosition is then called again so
     * the CTA state fits the current page.
     */
    void setupPager(ListingDetailViewModel listing) {
        listingViewModel = listing;
        Intent intent = getIntent();
        final boolean isRentalMode = intent.getBooleanExtra("is_rental", false);
        final boolean showEmailLeadButton = intent.getBooleanExtra(
                "is_email_lead_button_visible", false);
        final boolean showPhoneLeadButton = intent.getBooleanExtra(
                "is_phone_lead_button_visible", false);
        final boolean isAmazonAdsEnabled = intent.getBooleanExtra(
                "is_amazon_ads_enabled", false);

        PropertyIndex propertyIndex = (PropertyIndex) (getIntent().getSerializableExtra("id_item"));
        final boolean hasPlanId = null != propertyIndex && propertyIndex.getPlanId() != null;
        final int defaultPosition = intent.getIntExtra("gallery_position", 0);

        final int categoryPosition = intent.getIntExtra("category_position", 0);
        // A new list, so any changes GalleryUtils makes go to this copy and not to the category
        // list held by the listing.
        final ArrayList categoryList = new ArrayList<>(
                listing.getGalleryPhotos().getCategories().get(categoryPosition).getSecond());
        final LexParams lexParams = (LexParams) intent.getSerializableExtra("lex_params");
        final AeParams aeParams = (AeParams) intent.getSerializableExtra("ae_params");
        final SearchFilterAdKeyValues searchFilterAdKeyValues = (SearchFilterAdKeyValues) intent.getSerializableExtra(
                "search_key_values");

        GalleryUtils.prepareGalleryItems(listing, categoryList);

        // tracking is allowed unless the user opted out
        final boolean isUserDataTrackingAllowed = !userStore.isUserDataTrackingOptedOut();

        // The adapter's for-sale flag needs both the for-sale status and the market flag, the same
        // pair updateCtaText checks.
        final boolean isForSale = listing.isForSale() && listing.isFlipTheMarketEnabled();

        // The first element of the category pair is passed to PhotoCategoryUtil to choose the ad
        // type for these pages.
        final String propertyId = listingViewModel.getGalleryPhotos().getCategories().get(
                categoryPosition).getFirst();
        final String categoryName = PhotoCategoryUtil.getAdTypeByCategoryName(propertyId);

        pagerAdapter = new GalleryPagerAdapter(
                googleAds,
                ImageUtils.shouldLoadHighResImages(this),
                true,
                categoryList,
                ImageView.ScaleType.FIT_CENTER,
                new GalleryPagerAdapterCallback(),
                isRentalMode,
                showEmailLeadButton,
                showPhoneLeadButton,
                false,
                hasPlanId,
                isUserDataTrackingAllowed,
                R.layout.N,
                getLifecycle(),
                true,
                categoryName,
                isForSale,
                null,
                lexParams,
                aeParams,
                listing,
                searchFilterAdKeyValues,
                userStore,
                settings,
                isAmazonAdsEnabled);
        // The adapter gets the same lazy holders this activity was injected with.
        pagerAdapter.injectRepositories(leadUserHistory, listingRepository);

        // A restored position wins over the launch position; only a zero galleryPosition is
        // replaced. Example: restored 4 with extra 2 stays 4, and restored 0 with extra 2 becomes
        // 2.
        if (galleryPosition == 0 && defaultPosition > 0) {
            galleryPosition = defaultPosition;
        }

        pageIndicator.setup(pagerAdapter.getLastPhotoIndex(), galleryPosition);

        // Category 0 looks up the photo directly, other categories through an object lookup; the
        // same split runs again on every page selection.
        if (categoryPosition == 0) {
            chromecastManager.setListingPhoto(listingViewModel,
                    GalleryUtils.getListingPhoto(pagerAdapter, galleryPosition));
        } else {
            chromecastManager.setListingPhotoFromObject(listingViewModel,
                    GalleryUtils.getListingPhotoObject(pagerAdapter, galleryPosition));
        }

        // The adapter is set before setCurrentItem so the pager has pages to move to. Up to three
        // pages on each side of the current one are kept alive.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(galleryPosition);
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
                // galleryPosition tracks the page reported while scrolling, and it is this value
                // that back navigation and saved state use.
                galleryPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                if (categoryPosition == 0) {
                    chromecastManager.setListingPhoto(listingViewModel,
                            GalleryUtils.getListingPhoto(pagerAdapter, position));
                } else {
                    chromecastManager.setListingPhotoFromObject(listingViewModel,
                            GalleryUtils.getListingPhotoObject(pagerAdapter, galleryPosition));
                }
                updateUiForPosition(position);
                pageIndicator.setCurrentPage(position);
                // Every selection resets the origin id to the carousel-end value; on the lead form
                // page, sendEmailLeadTracking may replace it right after.
                pagerAdapter.setLeadFormOriginId("ldp:full_screen_photo_carousel_end:lead_cta_email");
                if (position == leadFormPosition) {
                    sendEmailLeadTracking();
                }
            }
        });

        updateCtaText();
        // Must be assigned before the next call, which compares the page against it.
        leadFormPosition = pagerAdapter.getLeadPosition();
        updateUiForPosition(galleryPosition);
    }

    /**
     * Hardware back always returns RESULT_OK with KEY_POSITION one below galleryPosition. The up
     * arrow differs: it uses its own result code and leaves the position out on the lead form
     * page.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("KEY_POSITION", galleryPosition - 1);
        setResult(Activity.RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    /**
     * Views are bound before the listing load starts because setupPager uses them when the result
     * arrives. A successful load builds the pager and a failed one finishes the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x);

        chromecastManager = new ListingChromecastManager(this);

        toolbar = (Toolbar) findViewById(R.id.l2);
        viewPager = (ViewPager) findViewById(R.id.n2);
        pageIndicator = (CircularPageIndicatorTextViewUplift) findViewById(
                R.id.k2);
        applyTypeface(pageIndicator);
        contentView = findViewById(R.id.i2);

        // The toolbar must become the action bar before getSupportActionBar can return it.
        // Clearing the title leaves only the navigation icon and the page indicator.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackArrowClick(view));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(null);

        listingRepository.get()
                .getListingDetail((PropertyIndex) getIntent().getSerializableExtra("id_item"))
                .J(AndroidSchedulers.mainThread())
                .W(Schedulers.d())
                .T(listing -> onListingLoaded(listing), throwable -> onListingError(throwable));
    }

    /**
     * Undoes what onResume set up, including removing the keyboard layout listener.
     */
    @Override
    protected void onPause() {
        super.onPause();
        chromecastManager.onActivityPause();
        noNetworkSnackBar.onPause();
        unregisterLayoutListener();
    }

    /**
     * Runs after onCreate and usually before the listing arrives, so setupPager sees the restored
     * galleryPosition. If the lead form key was never saved, getInt reads it as 0.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            galleryPosition = savedInstanceState.getInt(KEY_GALLERY_POSITION);
            leadFormPosition = savedInstanceState.getInt(KEY_LEADFORM_POSITION);
        }
    }

    /**
     * Orientation is re-read on each resume. updateUiForPosition does nothing here while the
     * listing is still loading.
     */
    @Override
    protected void onResume() {
        super.onResume();
        chromecastManager.onActivityResume();

        noNetworkSnackBar.onResume();
        isLandscape = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        updateUiForPosition(galleryPosition);
        registerLayoutListener();
    }

    /**
     * The lead position is saved only once an adapter exists.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_GALLERY_POSITION, galleryPosition);
        if (pagerAdapter != null) {
            outState.putInt(KEY_LEADFORM_POSITION, pagerAdapter.getLeadPosition());
        }
    }

    /**
     * Adapter callbacks; any action result ends the gallery. Email and phone clicks return their
     * own result codes with the property index, so the caller can act on that listing. Any other
     * result returns RESULT_OK with no data.
     */
    private class GalleryPagerAdapterCallback implements GalleryPagerAdapter.IGalleryPagerAdapterCallback {

        @Override
        public void onFirstImageLoaded() {

        }

        @Override
        public void onActionResult(ActivityResultEnum result) {
            final PropertyIndex propertyIndex = (PropertyIndex) getIntent().getSerializableExtra(
                    "id_item");
            Intent resultData = new Intent();
            resultData.putExtra("LDP_PROPERTY_INDEX", propertyIndex);
            if (result == ActivityResultEnum.EMAIL_BUTTON_CLICK) {
                setResult(ActivityResultEnum.EMAIL_BUTTON_CLICK.getCode(), resultData);
            } else if (result == ActivityResultEnum.PHONE_BUTTON_CLICK) {
                setResult(ActivityResultEnum.PHONE_BUTTON_CLICK.getCode(), resultData);
            } else {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }
}
