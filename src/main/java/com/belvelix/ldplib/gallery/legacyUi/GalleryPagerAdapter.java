/*
 * Supplies the pages of a ViewPager photo gallery for a listing, with one page per entry in the
 * photo list. instantiateItem picks each page's kind from its position: an image loaded by URL, a
 * lead form card, or one reused ad view. The ad takes the second-to-last page when a trailing ad
 * slot is set, listing detail exists and the user hasn't opted out of data tracking, and the lead
 * page sits just before it. Image pages on the lead position may carry email and phone buttons or
 * an agent call-to-action, whose clicks reach the callback as ActivityResultEnum values. The
 * adapter observes the given Lifecycle to resume, pause and destroy the ad view, and reports the
 * first finished image load, success or failure, at most once. setLeadFormDependencies,
 * setAddAsAgentMode and setCtaCardHidden only affect pages instantiated after they are called.
 */
package com.belvelix.ldplib.gallery.legacyUi;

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

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.ldplib.ListingDetailModel;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.ad.GoogleAdType;
import com.belvelix.ldplib.domain.model.LdpPhotoModel;
import com.belvelix.leadform.ILeadFormCallback;
import com.belvelix.leadform.presentation.ui.view.LeadFormCard;
import com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel;
import com.belvelix.leadform.util.LeadFormDataMapper;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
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

public class GalleryPagerAdapter extends PagerAdapter implements LifecycleEventObserver {

    /**
     * Single ad view shared by the ad page; built on first need in getOrCreateAdView, and cleared
     * by destroyAdView so the next ad page builds a fresh one.
     */
    private AdManagerAdView adManagerAdView;

    /**
     * Every use of this callback is null-checked, so a null callback quietly turns off first-image
     * and click reporting.
     */
    public interface IGalleryPagerAdapterCallback {

        void onFirstImageLoaded();

        void onActionSelected(ActivityResultEnum actionSelected);
    }

    /**
     * Raw list whose elements are cast to LdpPhotoModel when pages are built; its size is the page
     * count, so the ad and lead pages take over photo positions instead of being appended.
     */
    private final List photos;
    private final boolean fitCenterImages;
    /**
     * Also selects large image URLs, the full-screen ad type, and whether the lead page becomes a
     * lead form card.
     */
    private boolean fullScreenMode;
    private final ImageView.ScaleType scaleType;
    private final IGalleryPagerAdapterCallback callback;
    private final int itemLayoutRes;
    /**
     * When set, the ad takes the second-to-last page and the lead page moves one position earlier.
     */
    private final boolean hasTrailingAdSlot;
    private final boolean leadVariantEnabled;
    private final boolean showEmailButton;
    private final boolean showPhoneButton;
    private final String adUnitId;
    private boolean compactLeadForm;
    private LeadFormDataMapper leadFormDataMapper;


    private boolean pendingFlag;
    private LexParams lexParams;
    private AeParams aeParams;
    private ListingDetailModel listingDetail;
    private Lazy leadFormLazyFirst;
    private Lazy leadFormLazySecond;
    private SearchFilterAdKeyValues adKeyValues;
    private IUserStore userStore;
    private ISettings settings;
    ILeadFormCallback leadFormCallback;
    /**
     * This field and the next three hold the views of the most recently built lead form page;
     * createLeadFormCardView replaces them each time, and hideLeadForm and showLeadForm act on
     * them.
     */
    private LeadFormCard leadFormCard;
    private LeadFormCardViewModel leadFormCardViewModel;
    private ScrollView scrollView;
    private View leadFormContainer;
    private IGoogleAds googleAds;
    private boolean adRequestFlag;
    /**
     * Guards notifyFirstImageLoadedOnce so onFirstImageLoaded fires at most once per adapter.
     */
    private boolean firstImageNotified = false;
    private boolean largeImageMode;
    /**
     * When true, the agent button shows the add-as-my-agent text and its click reports
     * ADD_AS_MY_AGENT_CLICK instead of EMAIL_BUTTON_CLICK.
     */
    private boolean addAsAgentMode = false;
    /**
     * Checked only in the agent button branch of setupLeadActions; the lead variant buttons still
     * appear when this is true.
     */
    private boolean ctaCardHidden = false;

    private boolean flipTheMarketFlag;
    private boolean optionFlag;

    public GalleryPagerAdapter(final IGoogleAds googleAds,
                               final boolean largeImageMode,
                               final boolean fullScreenMode,
                               final List photos,
                               final ImageView.ScaleType scaleType,
                               final IGalleryPagerAdapterCallback callback,
                               final boolean leadVariantEnabled,
                               final boolean showEmailButton,
                               final boolean showPhoneButton,
                               final boolean fitCenterImages,
                               final boolean optionFlag,
                               final boolean flipTheMarketFlag,
                               final boolean isTrailingAdSlot,
                               final int itemLayoutRes,
                               final Lifecycle lifecycle,
                               final boolean pendingFlag,
                               final String adUnitId,
                               final boolean compactLeadForm, ILeadFormCallback leadFormCallback,
                               final LexParams lexParams,
                               final AeParams aeParams,
                               final ListingDetailModel listingDetail,
                               final SearchFilterAdKeyValues adKeyValues,
                               final IUserStore userStore,
                               final ISettings settings,
                               final boolean adRequestFlag,
                               final LeadFormCardViewModel leadFormCardViewModel) {

        // Registering lets onStateChanged drive the ad view; with a null lifecycle the ad view is
        // never paused or destroyed here, and the host must call destroyAdView itself.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        this.googleAds = googleAds;

        this.largeImageMode = largeImageMode;
        this.fullScreenMode = fullScreenMode;

        this.photos = photos;
        this.scaleType = scaleType;
        this.callback = callback;
        this.leadVariantEnabled = leadVariantEnabled;
        this.showEmailButton = showEmailButton;
        this.showPhoneButton = showPhoneButton;
        this.fitCenterImages = fitCenterImages;

        this.hasTrailingAdSlot = isTrailingAdSlot;
        this.itemLayoutRes = itemLayoutRes;

        this.optionFlag = optionFlag;
        this.pendingFlag = pendingFlag;

        this.leadFormCallback = leadFormCallback;
        this.adUnitId = adUnitId;
        this.compactLeadForm = compactLeadForm;
        this.lexParams = lexParams;
        this.aeParams = aeParams;
        this.listingDetail = listingDetail;
        this.adKeyValues = adKeyValues;
        this.userStore = userStore;
        this.settings = settings;
        this.adRequestFlag = adRequestFlag;
        this.flipTheMarketFlag = flipTheMarketFlag;
        this.leadFormCardViewModel = leadFormCardViewModel;

        // With no photos no image load will ever finish, so the first-image callback fires right
        // away and the host does not wait forever.
        if (photos != null && !photos.isEmpty()) {
            return;
        }

        notifyFirstImageLoadedOnce();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the page; the ad view stays in its field and is reused if its page is
        // instantiated again.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (photos == null || photos.isEmpty()) {
            return 0;
        } else {
            return photos.size();
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // One-based label; position 2 with 10 pages gives "3 of 10".
        return (position + 1) + " of " + getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView;

        // If any condition fails, the ad position is built below as an ordinary photo page;
        // listing detail is needed for the ad's view model.
        if (isAdPosition(position) && listingDetail != null && !userStore.isUserDataTrackingOptedOut()) {
            itemView = getOrCreateAdView(container.getContext());
        } else {
            // On the full-screen lead page this inflated layout is discarded and replaced by the
            // lead form view.
            itemView = View.inflate(container.getContext(), itemLayoutRes, null);

            boolean isLeadCardPosition = isLeadCardPosition(position);

            // The lead form only replaces the lead page in full-screen mode with a lead form
            // callback; otherwise the page stays a photo and setupLeadActions may add buttons to
            // it.
            if (isLeadCardPosition && this.fullScreenMode && leadFormCallback != null) {
                itemView = createLeadFormCardView(container.getContext());
            } else {
                setupLeadActions(itemView, position);

                ImageView imageView = itemView.findViewById(R.id.gallery_photo);
                ProgressBar progressBar = itemView.findViewById(R.id.gallery_photo_progress);

                // Positions past the photo list fall back to the first photo
                String url = "";
                if (position >= photos.size()) {
                    if (!photos.isEmpty()) {
                        LdpPhotoModel ldpPhotoModel = (LdpPhotoModel) this.photos.get(0);
                        url = selectImageUrl(new ListingImageInfo(ldpPhotoModel.getHref()));
                    }
                } else {
                    LdpPhotoModel ldpPhotoModel = (LdpPhotoModel) this.photos.get(position);
                    url = selectImageUrl(new ListingImageInfo(ldpPhotoModel.getHref()));
                }

                if (fitCenterImages) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setBackgroundColor(Color.BLACK);
                }

                // Success and failure both call notifyFirstImageLoadedOnce, so whichever page
                // settles first, even with an error, releases the host's wait.
                RxImageLoader.load(url).setScaleType(scaleType).onSuccess(this::onBitmapLoaded).onError(this::onImageLoadFailed).placeholder(R.drawable.gallery_photo_placeholder).subSampleScale(0.25F).setProgressView(progressBar).context(itemView.getContext()).into(imageView);
            }
        }

        container.addView(itemView);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * Passes the bitmap through unchanged; it is used only as a hook to report the first load.
     */
    private Bitmap onBitmapLoaded(Bitmap bitmap) {
        notifyFirstImageLoadedOnce();
        return bitmap;
    }

    private void onImageLoadFailed(Throwable throwable) {
        notifyFirstImageLoadedOnce();
    }

    /**
     * Large URLs in full-screen or large-image mode, medium URLs otherwise.
     */
    private String selectImageUrl(ListingImageInfo imageInfo) {
        if (largeImageMode || fullScreenMode) {
            return imageInfo.getLargeUrl();
        }
        return imageInfo.getMediumUrl();
    }

    /**
     * The flag is set even without a callback, so later loads never repeat the notification.
     */
    private void notifyFirstImageLoadedOnce() {
        if (!firstImageNotified) {
            if (callback != null) {
                callback.onFirstImageLoaded();
            }
            firstImageNotified = true;
        }
    }

    /**
     * Without a callback nothing happens, and the analytics event is not sent either.
     */
    private void notifyLeadButtonClicked() {
        if (callback != null) {
            if (this.addAsAgentMode) {
                callback.onActionSelected(ActivityResultEnum.ADD_AS_MY_AGENT_CLICK);
                new AnalyticEventBuilder()
                        .setAction(Action.LDP_PHOTO_GALLERY_RMN_ADD_AGENT_BUTTON_CLICK)
                        .send();
            } else {
                callback.onActionSelected(ActivityResultEnum.EMAIL_BUTTON_CLICK);
                new AnalyticEventBuilder()
                        .setAction(Action.LDP_PHOTO_GALLERY_LEAD_BUTTON_CLICK)
                        .send();
            }
        }
    }

    private void setupLeadActions(View itemView, int position) {
        // Users in the post-connection experience get no lead actions unless the lead variant is
        // on; past that, actions appear only on the lead page, with a callback and at least one of
        // email or phone enabled.
        if (!settings.isPostConnectionExperience(userStore) || leadVariantEnabled) {
            if (callback == null || !isLeadCardPosition(position) || (!showEmailButton && !showPhoneButton)) {
                return;
            }

            // Each page view is freshly inflated, so each ViewStub here is inflated exactly once
            // per view.
            if (leadVariantEnabled) {
                ((ViewStub) itemView.findViewById(R.id.lead_contact_buttons_stub)).inflate();
                itemView.findViewById(R.id.lead_email_button).setOnClickListener(this::onEmailClicked);
                itemView.findViewById(R.id.lead_phone_button).setOnClickListener(this::onPhoneClicked);

                if (!showEmailButton) {
                    itemView.findViewById(R.id.lead_email_button).setVisibility(View.GONE);
                }

                if (!showPhoneButton) {
                    itemView.findViewById(R.id.lead_phone_button).setVisibility(View.GONE);
                }
            } else {
                if (ctaCardHidden) {
                    return;
                }
                ((ViewStub) itemView.findViewById(R.id.agent_cta_stub)).inflate();
                bindAgentButton(itemView);
            }
        }
    }

    /**
     * Compact mode wins over the variant for the text, so compact plus variant gives the compact
     * title; only non-compact titles get restyled, centered and made visible.
     */
    private void bindFirstLeadPrompt(View view) {
        TextView title = view.findViewById(R.id.lead_form_title);
        if (title != null) {
            if (compactLeadForm) {
                title.setText(R.string.lead_form_compact_title);
            } else if (leadVariantEnabled) {
                title.setText(R.string.lead_form_variant_title);
            } else {
                title.setText(R.string.lead_form_default_title);
            }
            if (!compactLeadForm) {
                title.setTextAppearance(R.style.LeadFormTitleText);
                title.setGravity(Gravity.CENTER_HORIZONTAL);
                title.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same precedence and styling rules as bindFirstLeadPrompt, applied to the subtitle.
     */
    private void bindSecondLeadPrompt(View view) {
        TextView subtitle = view.findViewById(R.id.lead_form_subtitle);
        if (subtitle != null) {
            if (compactLeadForm) {
                subtitle.setText(R.string.lead_form_compact_subtitle);
            } else if (leadVariantEnabled) {
                subtitle.setText(R.string.lead_form_variant_subtitle);
            } else {
                subtitle.setText(R.string.lead_form_default_subtitle);
            }
            if (!compactLeadForm) {
                subtitle.setTextAppearance(R.style.LeadFormSubtitleText);
                subtitle.setGravity(Gravity.CENTER_HORIZONTAL);
                subtitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the first listing check that matches, top to bottom, and needs listingDetail to be
     * non-null. For a non-BDX new plan that isn't builder-purchased and has flip-the-market
     * enabled, flipTheMarketFlag true gives the new plan text and false gives the flip-the-market
     * text. addAsAgentMode then replaces whatever text was chosen.
     */
    private void bindAgentButton(View itemView) {
        Button agentBtn = itemView.findViewById(R.id.agent_cta_button);
        TextView subTxt = itemView.findViewById(R.id.agent_cta_message);
        subTxt.setText(R.string.agent_cta_message_text);
        if (listingDetail.getShouldApplyForSaleCTATextAlignment()) {
            agentBtn.setText(R.string.cta_for_sale);
        } else if (listingDetail.getShouldApplyUnityChange()) {
            agentBtn.setText(R.string.cta_default);
        } else if (listingDetail.isNewHomesMlsLinkProduct()) {
            agentBtn.setText(R.string.cta_new_homes);
        } else if (listingDetail.isNewPlanOrSpecHomeNonBDX()) {
            if (listingDetail.isNotBuilderPurchasedProduct()) {
                if (listingDetail.isFlipTheMarketEnabled()) {
                    if (flipTheMarketFlag) {
                        agentBtn.setText(R.string.cta_new_plan);
                    } else {
                        agentBtn.setText(R.string.cta_flip_the_market);
                    }
                } else {
                    agentBtn.setText(R.string.cta_new_plan);
                }
            } else {
                agentBtn.setText(R.string.cta_new_homes);
            }
        } else if (listingDetail.isCommunity()) {
            agentBtn.setText(R.string.cta_new_homes);
        } else {
            agentBtn.setText(R.string.cta_default);
        }
        if (addAsAgentMode) {
            agentBtn.setText(R.string.cta_add_as_my_agent);
        }
        agentBtn.setOnClickListener(this::onLeadButtonClicked);
    }

    private void onLeadButtonClicked(View v) {
        notifyLeadButtonClicked();
    }

    /**
     * The card gets whatever setLeadFormDependencies last stored, which is null if it was never
     * called, and listingDetail must be non-null. The card, its container and the scroll view go
     * into fields for hideLeadForm and showLeadForm.
     */
    private View createLeadFormCardView(final Context context) {
        View itemV = LayoutInflater.from(context).inflate(R.layout.gallery_lead_form_item, null);
        leadFormCard = itemV.findViewById(R.id.lead_form_card);
        leadFormContainer = itemV.findViewById(R.id.lead_form_container);
        leadFormCard.suppressImage();
        leadFormCard.setDependencies(leadFormLazyFirst, leadFormLazySecond, leadFormDataMapper);
        leadFormCard.setUserStore(userStore);
        leadFormCard.setSettings(settings);
        leadFormCard.setLeadFormCardViewModel(leadFormCardViewModel);
        leadFormCard.setPropertyStatus(listingDetail.getPropertyStatus());
        leadFormCard.setPageName(PageName.LDP);
        leadFormCard.setModel(listingDetail.getLeadFormCardModel());
        leadFormCard.setCallbackListener(leadFormCallback);
        // Focus changes inside the card trigger a deferred relayout of the focused view.
        leadFormCard.setFocusCallbackListener(this::requestLayoutDeferred);
        leadFormCard.setOriginId("ldp:full_screen_photo_carousel_end:lead_cta_email");
        leadFormCard.setLexTrackingData("gallery", lexParams, aeParams);
        scrollView = itemV.findViewById(R.id.lead_form_scroll_view);
        bindSecondLeadPrompt(itemV);
        bindFirstLeadPrompt(itemV);
        return itemV;
    }

    /**
     * Posting to the scroll view's queue runs requestLayout after the current focus change has
     * finished, not during it.
     */
    private void requestLayoutDeferred(View view) {
        scrollView.post(view::requestLayout);
    }

    /**
     * With 10 pages and a trailing ad slot the lead page is 7 and the ad is 8; without the slot
     * the lead page is 8.
     */
    private boolean isLeadCardPosition(int position) {
        if (hasTrailingAdSlot) {
            return position == getCount() - 3;
        }
        return position == getCount() - 2;
    }

    private void onEmailClicked(View v) {
        if (callback != null) {
            callback.onActionSelected(ActivityResultEnum.EMAIL_BUTTON_CLICK);
        }
    }

    private void onPhoneClicked(View v) {
        if (callback != null) {
            callback.onActionSelected(ActivityResultEnum.PHONE_BUTTON_CLICK);
        }
    }

    /**
     * Further calls do nothing after the first; the next ad page then creates a new view.
     */
    public void destroyAdView() {
        if (adManagerAdView != null) {
            adManagerAdView.destroy();
            adManagerAdView = null;
        }
    }

    /**
     * Does nothing until a lead form page has been built. The focused field is captured before
     * hiding so the later scroll can bring it back into view.
     */
    void hideLeadForm() {
        if (leadFormCard == null) {
            return;
        }

        View focused = leadFormCard.getEditTextParentInFocus();
        if (leadFormContainer != null) {
            leadFormContainer.setVisibility(View.GONE);
        }

        // Two queue turns pass before scrolling, this post and the Handler post in
        // scrollToViewPosted, so the visibility change has been laid out first.
        scrollView.post(() -> scrollToEditTextHidden(focused));
    }

    private void scrollToEditTextHidden(View focused) {
        scrollToViewPosted(scrollView, focused);
    }

    /**
     * Same sequence as hideLeadForm, but it reveals the container.
     */
    void showLeadForm() {
        if (leadFormCard == null) {
            return;
        }

        View focused = leadFormCard.getEditTextParentInFocus();
        if (leadFormContainer != null) {
            leadFormContainer.setVisibility(View.VISIBLE);
        }

        scrollView.post(() -> scrollToEditTextShown(focused));
    }

    private void scrollToEditTextShown(View focused) {
        scrollToViewPosted(scrollView, focused);
    }

    /**
     * Only affects the current card; a card built later gets the fixed origin id set in
     * createLeadFormCardView.
     */
    void setLeadOriginId(String originId) {
        if (leadFormCard != null) {
            leadFormCard.setOriginId(originId);
        }
    }


    /**
     * Must be called before the lead form page is instantiated; cards that already exist keep the
     * values they were given.
     */
    void setLeadFormDependencies(Lazy leadFormLazyFirst, Lazy leadFormLazySecond, LeadFormDataMapper leadFormDataMapper) {
        this.leadFormLazyFirst = leadFormLazyFirst;
        this.leadFormLazySecond = leadFormLazySecond;
        this.leadFormDataMapper = leadFormDataMapper;
    }

    public void setAddAsAgentMode(boolean addAsAgentMode) {
        this.addAsAgentMode = addAsAgentMode;
    }

    public void setCtaCardHidden(boolean ctaCardHidden) {
        this.ctaCardHidden = ctaCardHidden;
    }

    private void scrollToViewPosted(final ScrollView scrollView, final View view) {
        // A null target means no field had focus, so there is nothing to scroll to.
        if (view == null) {
            return;
        }
        // new Handler() binds to the calling thread's Looper, which is the main thread when
        // reached through scrollView.post.
        new Handler().post(() -> scrollToChild(scrollView, view));
    }

    private void scrollToChild(ScrollView sv, View v) {
        sv.smoothScrollTo(0, computeScrollOffset(v, sv.getChildAt(0)));
    }

    // Sums the top offsets of the view and its ancestors up to the given parent
    private int computeScrollOffset(View view, View parent) {
        // Example: a view at top 40 inside a container at top 100, whose parent is the scroll
        // content, gives 40 + 100 = 140. If the parent is never reached, the sum runs up to the
        // hierarchy root.
        ViewParent viewParent = view.getParent();
        if (viewParent == null) {
            return 0;
        }
        if (viewParent == parent) {
            return view.getTop();
        }
        return view.getTop() + computeScrollOffset((View) viewParent, parent);
    }

    private View getOrCreateAdView(Context context) {
        // The ad type and the full-screen flag are fixed by the first call; later calls return the
        // same view whatever context they pass.
        if (adManagerAdView == null) {
            GoogleAdType googleAdType = fullScreenMode ? new GoogleAdType.FullScreenPhotoGalleryAd() : new GoogleAdType.InlinePhotoGalleryAd();

            adManagerAdView = googleAds.createAdView(context, settings, listingDetail.getGalleryCardModel().getLdpAdViewModel(), fullScreenMode, false, adUnitId, null, adKeyValues, adRequestFlag, googleAdType);
        }

        return adManagerAdView;
    }

    /**
     * Public form of the formula used by isLeadCardPosition.
     */
    public int getLeadCardPosition() {
        if (hasTrailingAdSlot) {
            return getCount() - 3;
        } else {
            return getCount() - 2;
        }
    }

    /**
     * Based on the photo list size, which equals getCount; with fewer than two photos it is
     * negative, so one photo gives -1.
     */
    public int getSecondToLastIndex() {
        return photos.size() - 2;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only resume, pause and destroy matter here; other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            if (adManagerAdView != null) {
                adManagerAdView.resume();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (adManagerAdView != null) {
                adManagerAdView.pause();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            destroyAdView();
        }
    }

    public List<LdpPhotoModel> getPhotos() {
        return photos;
    }

    // With a trailing ad slot, the ad takes the second-to-last page
    protected boolean isAdPosition(int position) {
        // position > 0 keeps the ad off the first page: with 2 pages, count - 2 is 0, so there is
        // no ad; with 10 pages the ad is page 8.
        return this.hasTrailingAdSlot && position > 0 && position == getCount() - 2;
    }


}
