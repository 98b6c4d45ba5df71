/*
 * Shows one category of a listing's photos in a full-screen, edge-to-edge pager whose pages can
 * end in a lead form card. onCreate sets up the window, toolbar and view models, then loads the
 * listing named by the intent's PropertyIndex. A successful load goes to bindListing, which builds
 * the GalleryPagerAdapter from intent extras and listing data. A failed load finishes the
 * activity. The page index in currentPosition is shared by the page listener, the back and arrow
 * handlers, saved state and updateUiForPosition, which uses it with leadFormPosition and
 * isLandscape to show or hide the contact button. A layout listener registered in onResume and
 * removed in onPause adjusts the layout for the soft keyboard.
 */
package com.belvelix.ldplib.gallery.legacyUi;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.belvelix.androidlib.presentation.ui.view.CircularPageIndicatorTextView;
import com.belvelix.androidlib.util.NoNetworkSnackBar;
import com.belvelix.androidlib.util.PhotoCategoryUtil;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.ldplib.ListingDetailModel;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.gallery.presentation.viewmodel.FullScreenGalleryViewModel;
import com.belvelix.ldplib.gallery.util.GalleryUtils;
import com.belvelix.leadform.di.LeadFormCallback;
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment;
import com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel;
import com.belvelix.leadform.util.LeadFormDataMapper;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.models.moveanalytictracking.LinkName;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.utils.Strings;
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils;

import dagger.Lazy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

public class FullScreenGalleryActivity extends Hilt_FullScreenGalleryActivity {

    /**
     * Receives onResume and onPause from this activity, so it follows the activity's foreground
     * state.
     */
    private NoNetworkSnackBar noNetworkSnackBar = new NoNetworkSnackBar(this);
    /**
     * Null until bindListing runs. The arrow, save-state and keyboard handlers check it before
     * use.
     */
    private GalleryPagerAdapter pagerAdapter;
    /**
     * Zero-based pager index. It is set by onPageScrolled, by restored state, and by the
     * gallery_position extra in bindListing while it is still zero.
     */
    private int currentPosition = 0;

    Toolbar toolbar;

    ViewPager viewPager;

    CircularPageIndicatorTextView pageIndicator;

    View galleryContainer;

    @Inject
    Lazy<ListingDetailRepository> lazyListingRepository;

    @Inject
    Lazy<ISmarterLeadUserHistory> lazyAnalytics;

    @Inject
    LeadFormDataMapper leadFormDataMapper;

    @Inject
    IGoogleAds googleAds;

    @Inject
    IUserStore userStore;

    @Inject
    ISettings settings;

    @Inject
    ExperimentationManager experimentationManager;
    private ListingDetailModel listingDetailModel;
    private FullScreenGalleryViewModel galleryViewModel;
    private LeadFormCardViewModel leadFormCardViewModel;
    MaterialButton contactAgentButton;
    boolean isLandscape = false;
    /**
     * Page index of the lead form card, or -1 when it is not yet known. updateUiForPosition treats
     * every page at or after this index as the lead form page.
     */
    int leadFormPosition = -1;
    /**
     * Kept so that removeLayoutListener unregisters the same instance that registerLayoutListener
     * added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Disposed in onDestroy so the listing load cannot deliver results to a destroyed activity.
     */
    private Disposable listingDisposable;
    /**
     * sendEmailLeadTracking sends its event only while this is non-empty and clears it after each
     * call.
     */
    String modalTrigger = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_gallery);

        // The system back press reports the page with RESULT_OK. The toolbar arrow reports it with
        // a separate result code in onNavigationArrowClick.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent returnIntent = new Intent();
                // The reported position is one less than the pager index, so pager page 3 is sent
                // as 2.
                returnIntent.putExtra("KEY_POSITION", currentPosition - 1);
                setResult(RESULT_OK, returnIntent);
                // The callback must be disabled before re-dispatching. Otherwise onBackPressed
                // would invoke this same callback again instead of the default finish.
                setEnabled(false);
                FullScreenGalleryActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });

        galleryViewModel = new ViewModelProvider(this).get(FullScreenGalleryViewModel.class);
        leadFormCardViewModel = new ViewModelProvider(this).get(LeadFormCardViewModel.class);

        toolbar = findViewById(R.id.toolbar);
        // Because the window draws edge-to-edge, only the toolbar's top padding grows by the
        // status bar and cutout inset so the toolbar clears them. The insets are returned
        // unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, insets) -> {
            Insets systemInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(v.getPaddingLeft(),
                    systemInsets.top,
                    v.getPaddingRight(),
                    v.getPaddingBottom());
            return insets;
        });

        viewPager = findViewById(R.id.viewPager);
        // Only the custom pager subclass accepts the lead form view model. A plain ViewPager skips
        // this step.
        if (viewPager instanceof ListingDetailGalleryViewPager) {
            ((ListingDetailGalleryViewPager) viewPager).setLeadFormCardViewModel(
                    leadFormCardViewModel);
        }

        pageIndicator = findViewById(R.id.pageIndicator);
        applyTypeface(pageIndicator);

        galleryContainer = findViewById(R.id.galleryContainer);

        // Make the app truly edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Add minimal control for system bars
        WindowInsetsControllerCompat insetsController =
                new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());

        insetsController.setAppearanceLightStatusBars(false);
        insetsController.setAppearanceLightNavigationBars(false);
        getWindow().setNavigationBarColor(Color.BLACK);

        // setNavigationBarContrastEnforced exists only from API 29. Turning it off stops the
        // system from drawing a contrast scrim over the black navigation bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(false);
        }

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationArrowClick);

        final ActionBar actionBar = getSupportActionBar();
        // Not null here, because setSupportActionBar was just called with the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(null);

        // The load runs on the io scheduler and delivers results on the main thread.
        // onListingLoaded binds the views, and onListingError closes the screen.
        listingDisposable = lazyListingRepository.get()
                .getListingDetailObservable((PropertyIndex) getIntent().getSerializableExtra("id_item"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onListingLoaded, this::onListingError);
    }

    private void onNavigationArrowClick(View navigationArrowView) {
        Intent returnIntent = new Intent();
        // KEY_POSITION is added only when the adapter exists and the current page is not the lead
        // card. Leaving from the lead card, or before the listing loads, sends no position.
        if (pagerAdapter != null && currentPosition != pagerAdapter.getLeadCardPosition()) {
            returnIntent.putExtra("KEY_POSITION", currentPosition - 1);
        }
        // A dedicated result code lets the caller tell the toolbar arrow apart from a system back
        // press, which sends RESULT_OK.
        setResult(ActivityResultEnum.BACK_NAVIGATION_ARROW_CLICK.getCode(), returnIntent);
        finish();
    }

    private void onListingLoaded(ListingDetailModel listingDetailModel) {
        bindListing(listingDetailModel);
    }

    /**
     * Any load failure closes the gallery without showing anything.
     */
    private void onListingError(Throwable throwable) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (listingDisposable != null) {
            listingDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        noNetworkSnackBar.onPause();
        // This is the counterpart of registerLayoutListener in onResume, so the keyboard listener
        // exists only while the activity is resumed.
        removeLayoutListener();
    }

    private void removeLayoutListener() {
        getWindow().getDecorView().getViewTreeObserver()
                .removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before onResume. bindListing then keeps this position, because it applies
            // the launch extra only when the position is zero.
            currentPosition = savedInstanceState.getInt("gallery_position");
            // leadform_pos is written only when an adapter existed; otherwise getInt returns 0.
            // bindListing later overwrites this value with the adapter's lead card index.
            leadFormPosition = savedInstanceState.getInt("leadform_pos");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        noNetworkSnackBar.onResume();
        // Orientation is read again on every resume because updateUiForPosition hides the contact
        // button in landscape.
        isLandscape = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;

        // Update UI for initial position
        updateUiForPosition(currentPosition);
        registerLayoutListener();
    }

    /**
     * For new plans or spec homes, a non-BDX home that is not a builder purchased product gets the
     * flip-the-market label if that feature is on, or else the new-home label. Other new homes get
     * the builder label. All other listings get the flip-the-market label only when for sale with
     * the feature on, and the default label otherwise.
     */
    private void updateContactButtonText() {
        if (listingDetailModel != null && contactAgentButton != null) {
            int buttonResId;

            if (listingDetailModel.isNewPlanOrSpecHome()) {
                if (listingDetailModel.isNewPlanOrSpecHomeNonBDX() && listingDetailModel.isNotBuilderPurchasedProduct()) {
                    buttonResId = listingDetailModel.isFlipTheMarketEnabled() ? R.string.contact_button_flip_the_market : R.string.contact_button_new_home;
                } else {
                    buttonResId = R.string.contact_button_new_home_builder;
                }
            } else {
                if (listingDetailModel.isForSale() && listingDetailModel.isFlipTheMarketEnabled()) {
                    buttonResId = R.string.contact_button_flip_the_market;
                } else {
                    buttonResId = R.string.contact_button_default;
                }
            }

            contactAgentButton.setText(buttonResId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("gallery_position", currentPosition);
        if (pagerAdapter != null) {
            outState.putInt("leadform_pos", pagerAdapter.getLeadCardPosition());
        }
    }

    /**
     * Reads the launch extras, builds the pager adapter for the chosen photo category, and
     * attaches it with the page indicator. It then records the lead card index and refreshes the
     * UI for the starting page.
     */
    void bindListing(ListingDetailModel listingDetailModel) {
        this.listingDetailModel = listingDetailModel;
        Intent intent = getIntent();

        boolean isRental = intent.getBooleanExtra("is_rental", false);

        boolean isEmailLeadButtonVisible = intent.getBooleanExtra(
                "is_email_lead_button_visible",
                false);

        boolean isPhoneLeadButtonVisible = intent.getBooleanExtra(
                "is_phone_lead_button_visible",
                false);

        boolean isAmazonAdsEnabled = intent.getBooleanExtra("is_amazon_ads_enabled", false);
        // isNewHomesCtaEnabled is false when no experimentation manager was injected.
        boolean isNewHomesCtaEnabled = experimentationManager != null ? experimentationManager.isFeatureEnabled(
                NewHomesFeatureKeys.GNL2504_FFNH_LDP_CTA.INSTANCE, false, false) : false;

        PropertyIndex propertyIndex = (PropertyIndex) this.getIntent()
                .getSerializableExtra("id_item");
        // The listing counts as a new home for the adapter when its PropertyIndex carries a plan
        // id.
        boolean isNewHome = propertyIndex != null && propertyIndex.getPlanId() != null;

        int galleryPosition = intent.getIntExtra("gallery_position", 0);
        int categoryPosition = intent.getIntExtra("category_position", 0);
        LexParams lexParams = (LexParams) intent.getSerializableExtra("lex_params");
        AeParams aeParams = (AeParams) intent.getSerializableExtra("ae_params");
        SearchFilterAdKeyValues searchFilterAdKeyValues = (SearchFilterAdKeyValues) intent.getSerializableExtra(
                "search_key_values");
        // categoryPosition selects one entry of the categorized photos, a pair of category name
        // and photo collection. The collection is copied into a new list so that adding
        // placeholders leaves the model's collection unchanged.
        ArrayList photoList = new ArrayList<>(
                (Collection) ((Pair) listingDetailModel.getGalleryCardModel().getCategorizedPhotosWithAll().get(
                        categoryPosition)).getSecond());
        GalleryUtils.addPhotoPlaceholders(listingDetailModel, photoList);

        boolean shouldTrackUserData = !userStore.isUserDataTrackingOptedOut();
        boolean isFlipTheMarketEnabled = listingDetailModel.isForSale()
                && listingDetailModel.isFlipTheMarketEnabled();
        // The selected category's name decides the ad type the adapter uses.
        String adTypeByCategoryName = PhotoCategoryUtil.getAdTypeByCategoryName(
                (String) ((Pair) listingDetailModel.getGalleryCardModel().getCategorizedPhotosWithAll().get(categoryPosition)).getFirst()
        );
        pagerAdapter = new GalleryPagerAdapter(
                googleAds,
                ImageUtils.isLargeDevice(this),
                true,
                photoList,
                ImageView.ScaleType.FIT_CENTER,
                new GalleryPagerAdapterCallback(),
                isRental,
                isEmailLeadButtonVisible,
                isPhoneLeadButtonVisible,
                false,
                isNewHome,
                isNewHomesCtaEnabled,
                shouldTrackUserData,
                R.layout.full_screen_gallery_page,
                getLifecycle(),
                true,
                adTypeByCategoryName,
                isFlipTheMarketEnabled,
                null,
                lexParams,
                aeParams,
                listingDetailModel,
                searchFilterAdKeyValues,
                userStore,
                settings,
                isAmazonAdsEnabled,
                leadFormCardViewModel);

        pagerAdapter.setLeadFormDependencies(
                lazyAnalytics,
                lazyListingRepository,
                leadFormDataMapper);


        // The launch position applies only while currentPosition is still zero. A restored 5 wins
        // over an extra of 2, while a fresh start with extra 2 opens page 2.
        if (currentPosition == 0 && galleryPosition > 0) {
            this.currentPosition = galleryPosition;
        }

        int imageSize;
        // For these statuses the indicator total can be the raw category photo count, taken before
        // placeholders were added. For example, 12 photos show 12 even if the adapter holds more
        // pages. New plans and spec homes count the adapter's pages.
        if (listingDetailModel.isForSale() || listingDetailModel.isOffMarket() || listingDetailModel.isRecentlySold()) {
            imageSize = listingDetailModel.isNewPlanOrSpecHome() ? pagerAdapter.getSecondToLastIndex()
                    : ((List) ((Pair) listingDetailModel.getGalleryCardModel().getCategorizedPhotosWithAll().get(
                            categoryPosition)).getSecond()).size();
        } else {
            imageSize = pagerAdapter.getSecondToLastIndex();
        }

        // The indicator is bound before the adapter is attached, using the same starting page as
        // setCurrentItem.
        pageIndicator.bind(imageSize, currentPosition);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        // Keeps three pages on each side of the current one alive, so nearby photos and the lead
        // card are not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging, currentPosition tracks the first visible page, not only the page
                // that ends up selected.
                currentPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                //Handle ui updates when paging through the gallery, such as the lead fab and contact agent button
                updateUiForPosition(position);

                pageIndicator.setCurrentPage(position);

                // Set the originId for the pager adapter's lead form
                pagerAdapter.setLeadOriginId("ldp:full_screen_photo_carousel_end:lead_cta_email");

                // Handle lead form specific tracking
                if (position == leadFormPosition) {
                    sendEmailLeadTracking();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        updateContactButtonText();
        // Set after the adapter exists and before the final UI update, so updateUiForPosition uses
        // the adapter's lead card index rather than any restored value.
        leadFormPosition = pagerAdapter.getLeadCardPosition();
        updateUiForPosition(currentPosition);
    }

    //Decide whether or not to show the Contact Agent button based on the current position
    private void updateUiForPosition(int position) {
        if (listingDetailModel == null) {
            return;
        }

        // With the lead card at page 12, pages 12 and later hide the contact button. A value of -1
        // never hides it on position grounds.
        boolean isLeadFormPage = leadFormPosition != -1 && position >= leadFormPosition;
        boolean hideContactButton = isLeadFormPage || isLandscape;

        if (contactAgentButton != null) {
            contactAgentButton.setVisibility(hideContactButton ? View.GONE : View.VISIBLE);
        }
        // The background, indicator visibility and navigation icon get the same values on every
        // call, whatever the position.
        galleryContainer.setBackgroundColor(
                getResources().getColor(R.color.gallery_background));
        pageIndicator.setVisibility(View.VISIBLE);

        toolbar.setNavigationIcon(R.drawable.ic_gallery_navigation);
    }

    private void applyTypeface(TextView textView) {
        textView.setTypeface(ResourcesCompat.getFont(this, R.font.page_indicator_font), 0);
    }

    /**
     * Sends the email-lead modal impression, tagged with the listing's property status and the
     * email_lead placement, then sets the adapter's lead origin to the large-gallery contact-agent
     * link. This overrides the origin just set in onPageSelected. The trigger is cleared in every
     * case, so each trigger fires at most one event.
     */
    private void sendEmailLeadTracking() {
        if (!Strings.isNullOrEmpty(modalTrigger)) {
            String propertyStatusString = PropertyStatus.getPropertyStatusForTracking(listingDetailModel.getPropertyStatus());
            new AnalyticEventBuilder().setAction(Action.EMAIL_LEAD_MODAL_IMPRESSION)
                    .setSiteSection(propertyStatusString)
                    .setModalTrigger(modalTrigger)
                    .setLinkPlacement("email_lead")
                    .send();
            pagerAdapter.setLeadOriginId(LinkName.LDP_LARGE_PHOTO_GALLERY_CONTACT_AGENT.getValue());
        }
        modalTrigger = null;
    }

    /**
     * Email opens the lead form dialog and keeps the gallery open. Phone finishes with the phone
     * result code and the listing's PropertyIndex under LDP_PROPERTY_INDEX. Any other action
     * finishes with RESULT_OK and no data.
     */
    private class GalleryPagerAdapterCallback implements
            GalleryPagerAdapter.IGalleryPagerAdapterCallback {

        @Override
        public void onFirstImageLoaded() {
        }

        @Override
        public void onActionSelected(ActivityResultEnum actionResult) {
            final PropertyIndex propIndex = (PropertyIndex) getIntent().getSerializableExtra(
                    "id_item");
            // Only the phone branch returns this intent as its result.
            Intent intent = new Intent();
            intent.putExtra("LDP_PROPERTY_INDEX", propIndex);
            if (actionResult == ActivityResultEnum.EMAIL_BUTTON_CLICK) {
                galleryViewModel.trackLeadCtaEmail(listingDetailModel);
                openLeadFormDialog();
            } else if (actionResult == ActivityResultEnum.PHONE_BUTTON_CLICK) {
                setResult(ActivityResultEnum.PHONE_BUTTON_CLICK.getCode(), intent);
                FullScreenGalleryActivity.this.finish();
            } else {
                setResult(RESULT_OK);
                FullScreenGalleryActivity.this.finish();
            }
        }

        /**
         * Builds the dialog from the listing's modular lead form model, with a callback that holds
         * the saved listings manager, user store and fragment manager. It passes the intent's lex
         * and ae params along with fixed origin and page values.
         */
        void openLeadFormDialog() {
            LexParams lexParams = (LexParams) getIntent().getSerializableExtra("lex_params");
            AeParams aeParams = (AeParams) getIntent().getSerializableExtra("ae_params");


            LeadFormCallback leadFormCallback = new LeadFormCallback(
                    galleryViewModel.getSavedListingsManager(),
                    galleryViewModel.getIUserStore(),
                    getSupportFragmentManager());

            ModularLeadFormDialogFragment modularLeadFormFragment = new ModularLeadFormDialogFragment();
            modularLeadFormFragment.setListingExtraInfo(
                    listingDetailModel.getModularLeadFormDialogFragmentModel(),
                    leadFormCallback,
                    "feature-details-view:lead-cta-email",
                    PageName.LDP,
                    "secondary",
                    lexParams,
                    aeParams);
            modularLeadFormFragment.show(getSupportFragmentManager());
        }
    }

    public static Intent createIntent(
            Context context,
            PropertyIndex propertyIndex,
            boolean isRental,
            boolean isEmailLeadButtonVisible,
            boolean isPhoneLeadButtonVisible,
            int galleryPosition,
            int categoryPosition,
            LexParams lexParams,
            AeParams aeParams,
            SearchFilterAdKeyValues searchFilterAdKeyValues,
            boolean isAmazonAdsEnabled
    ) {
        Intent intent = new Intent();
        // Targets this activity by class name inside the caller's own package.
        intent.setClassName(
                context.getPackageName(),
                FullScreenGalleryActivity.class.getName());
        // Each key written here is read back in bindListing, and id_item is also read in onCreate
        // and the action callback. A renamed key must change on both sides.
        intent.putExtra("id_item", propertyIndex);
        intent.putExtra("is_rental", isRental);
        intent.putExtra("is_email_lead_button_visible", isEmailLeadButtonVisible);
        intent.putExtra("is_phone_lead_button_visible", isPhoneLeadButtonVisible);
        intent.putExtra("gallery_position", galleryPosition);
        intent.putExtra("category_position", categoryPosition);
        intent.putExtra("lex_params", lexParams);
        intent.putExtra("ae_params", aeParams);
        intent.putExtra("search_key_values", searchFilterAdKeyValues);
        intent.putExtra("is_amazon_ads_enabled", isAmazonAdsEnabled);

        return intent;
    }

    private void registerLayoutListener() {
        // The lambda is stored so that the later removal passes the exact instance added here. A
        // new reference from another evaluation would not match.
        layoutListener = this::adjustForKeyboard;
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
    }


    private void adjustForKeyboard() {
        if (galleryContainer != null) {
            Rect rect = new Rect();
            galleryContainer.getWindowVisibleDisplayFrame(rect);
            int screenHeight = galleryContainer.getHeight();
            // The keyboard height is the container height minus the visible frame height. For
            // example, a 2000 px container with a 1400 px frame gives 600, which is above 300
            // (15%), so the keyboard counts as open.
            int keypadHeight = screenHeight - (rect.bottom - rect.top);

            // The keyboard counts as open when it covers more than 15% of the container
            if (keypadHeight > screenHeight * 0.15) {
                // Bottom padding equal to the keyboard height lifts the content above it while the
                // adapter shows its lead form. Below the threshold, the padding is reset and the
                // form is hidden.
                galleryContainer.setPadding(0, 0, 0, keypadHeight);
                if (pagerAdapter != null) {
                    pagerAdapter.showLeadForm();
                }
            } else {
                galleryContainer.setPadding(0, 0, 0, 0);
                if (pagerAdapter != null) {
                    pagerAdapter.hideLeadForm();
                }
            }

        }
    }
}
