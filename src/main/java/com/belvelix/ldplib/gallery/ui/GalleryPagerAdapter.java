/*
 * Builds the pages of a photo gallery pager: one page per photo, where the page two from the end
 * may hold a single shared ad view and the page before the ad slot holds either an embedded lead
 * form or a photo with contact buttons. `instantiateItem` picks the page kind by position using
 * `isAdPosition` and `isLeadFormPosition`, then loads the photo URL through `RxImageLoader`. The
 * lead form page stores its card, container and scroll view in fields, and the keyboard methods
 * later use those fields to hide or show the container and scroll to the focused field. The
 * adapter observes the host lifecycle to pause, resume and destroy the cached ad view.
 * `injectRepositories` must run before the lead form page is built, because `createLeadFormView`
 * passes whatever repositories are held at that moment.
 */
package com.belvelix.ldplib.gallery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.ListingDetailViewModel;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.domain.model.LdpPhotoModel;
import com.belvelix.leadform.ILeadFormCallback;
import com.belvelix.leadform.presentation.ui.view.LeadFormCard;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.ListingImageInfo;
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.rximageloader.presentation.ui.RxImageLoader;

import dagger.Lazy;

import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter implements LifecycleObserver {

    /**
     * Receives contact-button actions from the pages and a single signal once the first photo has
     * finished loading, whether it loaded or failed.
     */
    public interface IGalleryPagerAdapterCallback {
        void onAction(ActivityResultEnum action);

        void onFirstImageLoaded();
    }

    private final IGalleryPagerAdapterCallback callback;
    /**
     * The list is held by reference, so `getCount`, `getPhotos` and the photo pages all read the
     * same list passed to the constructor.
     */
    private final List<LdpPhotoModel> photos;
    private final boolean showEmailButton;
    private final ImageView.ScaleType scaleType;

    private final boolean emailEnabled;
    private final boolean phoneEnabled;
    private final boolean fitImages;
    private final boolean adEnabled;
    private final int layoutResId;

    /**
     * A single ad view is created on the first ad page, reused whenever that page is built again,
     * and released in `onDestroy`.
     */
    private AdManagerAdView adView;

    /**
     * Set by `createLeadFormView` and shown or hidden by the keyboard methods; it stays null until
     * a lead form page has been built.
     */
    private View leadFormContainer;

    private boolean isSpecHome;

    /**
     * The lead form's scroll view, used as the parent for keyboard-driven scrolling and for
     * posting delayed work.
     */
    private ScrollView scrollView;

    private boolean leadFormEnabled;
    ILeadFormCallback leadFormCallback;

    /**
     * The most recently built lead form card; `onKeyboardShown`, `onKeyboardHidden` and
     * `setLeadFormOriginId` do nothing while it is null.
     */
    private LeadFormCard leadFormCard;

    private final String adUnitId;

    private boolean compactLayout;

    private LexParams lexParams;
    private AeParams aeParams;

    private ListingDetailViewModel viewModel;

    private SearchFilterAdKeyValues adKeyValues;

    private IUserStore userStore;

    /**
     * Not a constructor parameter: it is filled only by `injectRepositories` and passed to the
     * lead form card when that page is built.
     */
    private Lazy<ISmarterLeadUserHistory> leadUserHistory;

    private Lazy<ListingDetailRepository> listingDetailRepository;

    private ISettings settings;


    private IGoogleAds googleAds;

    private boolean largeImages;

    private boolean hasLeadForm;

    private boolean adDebug;

    /**
     * Guards `notifyFirstImageLoaded` so that `onFirstImageLoaded` reaches the callback at most
     * once per adapter, however many pages load.
     */
    private boolean firstImageLoaded = false;

    public GalleryPagerAdapter(IGoogleAds googleAds,
                        boolean largeImages,
                        boolean hasLeadForm,
                        List<LdpPhotoModel> photos,
                        ImageView.ScaleType scaleType,
                        IGalleryPagerAdapterCallback callback,
                        boolean showEmailButton,
                        boolean emailEnabled,
                        boolean phoneEnabled,
                        boolean fitImages,
                        boolean isSpecHome,
                        boolean adEnabled,
                        int layoutResId,
                        Lifecycle lifecycle,
                        boolean leadFormEnabled,
                        String adUnitId,
                        boolean compactLayout,
                        ILeadFormCallback leadFormNotificationViewListener,
                        LexParams lexParams,
                        AeParams aeParams,
                        ListingDetailViewModel listingDetailViewModel,
                        SearchFilterAdKeyValues adKeyValues,
                        IUserStore userStore,
                        ISettings settings,
                        boolean adDebug) {
        // A null lifecycle skips registration, so the ad view is then never paused, resumed or
        // destroyed by this adapter.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        this.googleAds = googleAds;
        this.largeImages = largeImages;
        this.hasLeadForm = hasLeadForm;
        this.photos = photos;
        this.scaleType = scaleType;
        this.callback = callback;
        this.showEmailButton = showEmailButton;
        this.emailEnabled = emailEnabled;
        this.phoneEnabled = phoneEnabled;
        this.fitImages = fitImages;
        this.adEnabled = adEnabled;
        this.layoutResId = layoutResId;
        this.isSpecHome = isSpecHome;
        this.leadFormEnabled = leadFormEnabled;
        this.leadFormCallback = leadFormNotificationViewListener;
        this.adUnitId = adUnitId;
        this.compactLayout = compactLayout;
        this.lexParams = lexParams;
        this.aeParams = aeParams;
        this.viewModel = listingDetailViewModel;
        this.adKeyValues = adKeyValues;
        this.userStore = userStore;
        this.settings = settings;
        this.adDebug = adDebug;

        // With no photos no page ever loads an image, so the first-image signal is sent here
        // instead. This works because `callback` is already assigned above.
        if (photos == null || photos.isEmpty()) {
            notifyFirstImageLoaded();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page object returned by `instantiateItem` is the view itself, so it can be removed
        // directly.
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing rather than failing.
        return photos != null && !photos.isEmpty()
                ? photos.size()
                : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions are zero-based, so position 0 of a 10-photo gallery reads "1 of 10".
        return (position + 1) + " of " + getCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;

        // The ad page appears only when a view model is available to supply the listing, and only
        // if the user has not opted out of data tracking. Otherwise the ad slot falls through and
        // is built as an ordinary page.
        if (isAdPosition(position) && viewModel != null && !userStore.isUserDataTrackingOptedOut()) {
            view = getAdView(container.getContext());
        } else {
            view = View.inflate(container.getContext(), layoutResId, null);

            // When the lead form card applies, it replaces the inflated page entirely. Otherwise
            // the inflated page gets contact buttons (only at the lead position) and a photo.
            if (isLeadFormPosition(position) && hasLeadForm && leadFormCallback != null) {
                view = createLeadFormView(container.getContext());
            } else {
                setupLeadButtons(view, position);

                ImageView imageView = view.findViewById(R.id.ldp_image);
                ProgressBar progressBar = view.findViewById(R.id.ldp_image_progress_bar);

                String imageUrl;

                if (position >= photos.size()) {
                    // Fall back to the first photo when the position is past the photo list
                    if (!photos.isEmpty()) {
                        imageUrl = pickImageUrl(new ListingImageInfo(photos.get(0).getUrl()));
                    } else {
                        imageUrl = "";
                    }
                } else {
                    imageUrl = pickImageUrl(new ListingImageInfo(photos.get(position).getUrl()));
                }

                // Fit mode letterboxes the photo on black; the loader is still given the
                // constructor's `scaleType`.
                if (fitImages) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setBackgroundColor(Color.BLACK);
                }

                // Both success and failure call `notifyFirstImageLoaded`, so the host is released
                // even when the first photo is broken. A failed load shows the broken-image
                // drawable, and the progress bar is handed to the loader to track loading.
                RxImageLoader
                        .load(imageUrl)
                        .setScaleType(scaleType)
                        .onSuccess(this::onImageLoaded)
                        .onFailure(this::onImageLoadFailed)
                        .setErrorResource(R.drawable.ic_broken_image_white_24dp)
                        .subSampleScale(0.25f)
                        .setProgressView(progressBar)
                        .with(view.getContext())
                        .into(imageView);
            }
        }

        // The returned view is the key object that `isViewFromObject` compares by identity.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Mirrors `isLeadFormPosition`: with 10 pages it returns 7 when ads are enabled (the ad takes
     * 8) and 8 when they are not.
     */
    public int getLeadPosition() {
        if (adEnabled) {
            return getCount() - 3;
        } else {
            return getCount() - 2;
        }
    }

    /**
     * Counts from the photo list alone, without regard to ads: for 10 photos it returns 8.
     */
    public int getLastPhotoIndex() {
        return photos.size() - 2;
    }

    /**
     * Destroys the cached ad and clears the field, so a later ad page would build a fresh one
     * through `getAdView`.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public List<LdpPhotoModel> getPhotos() {
        return photos;
    }

    /**
     * The ad sits two from the end, but never at position 0. With 2 photos the slot would be 0, so
     * no ad is shown. With 10 photos the ad is at 8.
     */
    protected boolean isAdPosition(int position) {
        return adEnabled && position > 0 && position == getCount() - 2;
    }

    /**
     * The single contact button reports the same action as the email button, plus an analytics
     * event.
     */
    private void onLeadButtonClick(View view) {
        fireEmailCallback();
    }

    /**
     * Returns the bitmap unchanged so that the loader goes on to display it.
     */
    private Bitmap onImageLoaded(Bitmap bitmap) {
        notifyFirstImageLoaded();
        return bitmap;
    }

    private void onImageLoadFailed(Throwable throwable) {
        notifyFirstImageLoaded();
    }

    private void scrollToEditTextOnShow(View view) {
        scrollToViewDelayed(scrollView, view);
    }

    private void scrollToEditTextOnHide(View view) {
        scrollToViewDelayed(scrollView, view);
    }

    /**
     * Posting defers the relayout of the focused view to the scroll view's message queue instead
     * of running it inside the focus callback.
     */
    private void requestLayoutAfterFocus(View view) {
        scrollView.post(view::requestLayout);
    }


    /**
     * Compact mode only swaps the text and keeps the layout's own styling. Otherwise the title is
     * chosen by whether email is offered, and then styled, centered and made visible.
     */
    private void bindLeadFormHeader(View leadFormView) {
        TextView title = leadFormView.findViewById(R.id.ldp_lead_form_title);
        if (title != null) {
            if (compactLayout) {
                title.setText(R.string.ldp_lead_form_compact_title);
            } else {
                if (showEmailButton) {
                    title.setText(R.string.lead_form_leave_property_email_message);
                } else {
                    title.setText(R.string.lead_form_leave_property_call_message);
                }
            }

            if (!compactLayout) {
                title.setTextAppearance(R.style.ldp_gallery_lead_header);
                title.setGravity(Gravity.CENTER_HORIZONTAL);
                title.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindLeadFormSubtitle(View leadFormView) {
        TextView subtitle = leadFormView.findViewById(R.id.ldp_lead_form_subtitle);
        if (subtitle != null) {
            if (compactLayout) {
                subtitle.setText(R.string.ldp_lead_form_compact_subtitle);
            } else {
                if (showEmailButton) {
                    subtitle.setText(R.string.lead_form_leave_property_email_message_subtitle);
                } else {
                    subtitle.setText(R.string.lead_form_leave_property_call_message_subtitle);
                }
            }

            if (!compactLayout) {
                subtitle.setTextAppearance(R.style.ldp_gallery_lead_header_subtitle);
                subtitle.setGravity(Gravity.CENTER_HORIZONTAL);
                subtitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Nothing is reported, including the analytics event, when no callback is set.
     */
    private void fireEmailCallback() {
        if (callback != null) {
            callback.onAction(ActivityResultEnum.EMAIL_BUTTON_CLICK);
            new AnalyticEventBuilder().setAction(Action.LDP_PHOTO_GALLERY_LEAD_BUTTON_CLICK).send();
        }
    }

    /**
     * Buttons are added only on the lead position, only with a callback, and only if email or
     * phone is enabled. They are skipped completely in the post-connection experience unless the
     * email button is shown.
     */
    private void setupLeadButtons(View view, int position) {
        // if postConnection is turned on, we dont show the contact button
        if (settings.isPostConnectionExperience(userStore) && !showEmailButton) {
            return;
        }
        boolean isLeadFormPosition = isLeadFormPosition(position);
        if (callback != null
                && isLeadFormPosition
                && (emailEnabled || phoneEnabled)) {

            // The two-button stub is inflated first; then each button is wired up and hidden when
            // its channel is disabled.
            if (showEmailButton) {
                ViewStub viewStub = view.findViewById(R.id.ldp_gallery_contact_buttons);
                viewStub.inflate();
                view.findViewById(R.id.ldp_gallery_contact_email_button).setOnClickListener(this::onEmailClick);
                view.findViewById(R.id.ldp_gallery_contact_phone_button).setOnClickListener(this::onPhoneClick);
                if (!emailEnabled) {
                    view.findViewById(R.id.ldp_gallery_contact_email_button).setVisibility(View.GONE);
                }
                if (!phoneEnabled) {
                    view.findViewById(R.id.ldp_gallery_contact_phone_button).setVisibility(View.GONE);
                }
            } else {
                // Without the email button, a single contact button is inflated, and its label is
                // chosen by `bindContactButton`.
                ViewStub viewStub = view.findViewById(R.id.ldp_gallery_contact_button_stub);
                viewStub.inflate();
                bindContactButton(view);
            }
        }
    }

    private void onEmailClick(View view) {
        if (callback != null) {
            callback.onAction(ActivityResultEnum.EMAIL_BUTTON_CLICK);
        }
    }

    private void onPhoneClick(View view) {
        if (callback != null) {
            callback.onAction(ActivityResultEnum.PHONE_BUTTON_CLICK);
        }
    }

    /**
     * `new Handler()` binds to the calling thread's looper, so the scroll runs as a later message
     * on that thread. A null target, meaning no field is in focus, skips scrolling.
     */
    private void scrollToViewDelayed(ScrollView scrollParent, View targetView) {
        if (targetView == null) {
            return;
        }
        new Handler()
                .post(() -> smoothScrollToView(scrollParent, targetView));
    }

    /**
     * The listing passed to the ad is whatever the view model's `getListingDetail()` holds when
     * the first ad page is built. Later pages reuse that same ad view.
     */
    private View getAdView(Context context) {
        if (adView == null) {
            adView = googleAds.createAdView(context,
                    settings,
                    viewModel.getListingDetail().getValue(),
                    hasLeadForm,
                    false,
                    adUnitId,
                    null,
                    adKeyValues,
                    adDebug);
        }
        return adView;
    }

    /**
     * Large images are used when requested or when a lead form is present; otherwise the medium
     * URL is used.
     */
    private String pickImageUrl(ListingImageInfo listingImageInfo) {
        if (largeImages || hasLeadForm) {
            return listingImageInfo.getLargeUrl();
        } else {
            return listingImageInfo.getMediumUrl();
        }
    }

    /**
     * Sums `getTop()` up the parent chain until `parent` is reached. For example, a field at top
     * 40 inside a group at top 200 directly under `parent` gives 240. If the chain ends before
     * `parent`, the sum so far is returned.
     */
    private int computeOffsetTop(View view, View parent) {
        ViewParent thisParent = view.getParent();

        if (thisParent == null) {
            return 0;
        }

        if (thisParent == parent) {
            return view.getTop();
        }

        return view.getTop() + computeOffsetTop((View) thisParent, parent);
    }

    /**
     * The flag is set even when `callback` is null, so the signal is consumed either way.
     */
    private void notifyFirstImageLoaded() {
        if (!firstImageLoaded) {
            if (callback != null) {
                callback.onFirstImageLoaded();
            }
            firstImageLoaded = true;
        }
    }

    /*
     * Contact button view
     */
    private void bindContactButton(View view) {

        // The contact-advertiser case wins first. Spec homes then choose between the two contact
        // labels (or advertiser) using the view model checks. Every other listing gets the realtor
        // label.
        Button button = view.findViewById(R.id.ldp_gallery_contact_button);
        TextView contactShowingAdvertiserTextView = view.findViewById(R.id.ldp_showing_advertiser);
        contactShowingAdvertiserTextView.setText(R.string.ldp_showing_on_site_message);

        if (viewModel.shouldShowContactAdvertiser()) {
            button.setText(R.string.ldp_contact_advertiser);
        } else if (isSpecHome) {
            if (viewModel.isNewPlanOrSpecHomeNonBDX()
                    && viewModel.isNotBuilderPurchasedProduct()) {
                if (viewModel.isFlipTheMarketEnabled()) {
                    button.setText(R.string.ldp_contact_ftm);
                } else {
                    button.setText(R.string.ldp_contact_lmd);
                }
            } else {
                button.setText(R.string.ldp_contact_advertiser);
            }
        } else {
            button.setText(R.string.ldp_contact_realtor);
        }

        button.setOnClickListener(this::onLeadButtonClick);
    }


    /**
     * The card, container and scroll view are stored in fields. If the lead form page is built
     * again, these fields are overwritten with the new page's views.
     */
    private View createLeadFormView(Context context) {
        View leadFormView = LayoutInflater.from(context)
                .inflate(R.layout.lb_gallery_lead_form, null);

        leadFormCard = leadFormView.findViewById(R.id.ldp_leadformcard);
        leadFormContainer = leadFormView.findViewById(R.id.ldp_leadFormContainer);

        leadFormCard.suppressImage();
        // Passes the repositories held now; if `injectRepositories` has not run yet, these are
        // null.
        leadFormCard.setDependencies(leadUserHistory, listingDetailRepository);
        leadFormCard.setUserStore(userStore);
        leadFormCard.setSettings(settings);
        leadFormCard.setPageName(PageName.LDP);
        leadFormCard.setModel(viewModel.getLeadFormCardModel());
        leadFormCard.setCallbackListener(leadFormCallback);
        leadFormCard.setFocusCallbackListener(this::requestLayoutAfterFocus);
        // A default origin that `setLeadFormOriginId` can replace on the current card.
        leadFormCard.setOriginId("ldp:full_screen_photo_carousel_end:lead_cta_email");

        leadFormCard.setLexTrackingData("gallery",
                lexParams,
                aeParams);

        // Stored for the keyboard and focus methods, which post to and scroll within it.
        scrollView = leadFormView.findViewById(R.id.ldp_leadFormScrollView);

        bindLeadFormSubtitle(leadFormView);
        bindLeadFormHeader(leadFormView);
        return leadFormView;
    }

    /**
     * The lead slot is one before the ad slot when ads are on (count - 3), and two from the end
     * otherwise (count - 2).
     */
    private boolean isLeadFormPosition(int position) {

        if (adEnabled) {
            if (position == getCount() - 3) {
                return true;
            }
        } else {
            if (position == getCount() - 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offsets are measured against the scroll view's single content child, because
     * `smoothScrollTo` coordinates are relative to that child.
     */
    private void smoothScrollToView(ScrollView scrollParent, View targetView) {
        int scrollTop = computeOffsetTop(targetView, scrollParent.getChildAt(0));
        scrollParent.smoothScrollTo(0, scrollTop);
    }

    /**
     * Hides the form container while the keyboard is shown and scrolls to the field in focus.
     */
    void onKeyboardShown() {

        if (leadFormCard != null) {
            // The focused field is captured before the container is hidden.
            View currentEditText = leadFormCard.getEditTextParentInFocus();

            if (leadFormContainer != null) {
                leadFormContainer.setVisibility(View.GONE);
            }

            // Posting lets the visibility change lay out before the scroll target is measured.
            // `scrollToViewDelayed` then posts once more.
            scrollView.post(() -> {
                scrollToEditTextOnShow(currentEditText);
            });
        }
    }

    /**
     * Shows the form container again once the keyboard is dismissed and scrolls to the field in focus.
     */
    void onKeyboardHidden() {
        if (leadFormCard != null) {
            View currentEditText = leadFormCard.getEditTextParentInFocus();

            if (leadFormContainer != null) {
                leadFormContainer.setVisibility(View.VISIBLE);
            }
            scrollView.post(() -> {
                scrollToEditTextOnHide(currentEditText);
            });
        }
    }

    /**
     * Only affects the card that already exists; a lead form page built later starts again from
     * the default origin.
     */
    void setLeadFormOriginId(String originId) {
        if (leadFormCard != null) {
            leadFormCard.setOriginId(originId);
        }
    }

    /**
     * Must be called before the lead form page is created, because `createLeadFormView` reads
     * these fields at that point.
     */
    void injectRepositories(Lazy<ISmarterLeadUserHistory> leadUserHistory, Lazy<ListingDetailRepository> listingDetailRepository) {
        this.leadUserHistory = leadUserHistory;
        this.listingDetailRepository = listingDetailRepository;
    }
}
