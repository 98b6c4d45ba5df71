/*
 * Renders a listing's "additional info" card: attribute rows, an internet listing service (ILS)
 * attribution business card, lazily inflated buyer and seller agent cards, and one of three
 * advertiser layouts (builder only, office only, or agent plus office), followed by a disclaimer.
 * bindDataToViews is the entry point; it skips a model instance it has already bound, clears the
 * dynamic containers, then adds rows, the attribution card, the buyer/seller sections, the
 * advertiser layout and the disclaimer, in that order. When a view model is attached, the agent
 * and office sections are drawn by renderUiState from its observed UI state, which may swap them
 * for a Compose-based condensed attribution. Taps on links and phone numbers open URLs through the
 * callback listener or dial directly, and send analytics events. initializeViews must run before
 * any bind method, and the callback listener and lazy dependencies must be set before the user
 * taps anything.
 */
package com.belvelix.ldplib.card.presentation.ui.additionalinfo;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView;
import com.belvelix.androidlib.util.Phone;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.cardViewModels.ListingAttributesItemEntry;
import com.belvelix.ldplib.domain.model.AdditionalInfoCardModel;
import com.belvelix.ldplib.extensions.sellers.PropertyStatusExtensionsKt;
import com.belvelix.ldplib.presentation.model.AdditionalInfoCardUiState;
import com.belvelix.ldplib.utils.ILSAttributionUtils;
import com.belvelix.ldplib.viewmodel.AdditionalInfoCardViewModel;
import com.belvelix.leadform.listener.DialPhoneClickListener;
import com.belvelix.leadform.util.PhoneNumberFormattingTextWatcher;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.javalib.model.domain.AdvertiserModel;
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserModel;
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.legacyAnalytics.consumers.mapi.LinkType;
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.network.tracking.enums.Section;
import com.belvelix.realtor_core.utils.Strings;
import com.belvelix.rximageloader.presentation.ui.RxImageLoader;
import com.obdato.designsystems.ui.utils.PhoneFormatterUtilKt;
import com.obdato.functional.agent.presentation.model.CondensedAttributionUiData;
import com.obdato.functional.agent.presentation.ui.components.CondensedAttributionFactory;

import dagger.Lazy;

/**
 * Card view bound to an AdditionalInfoCardModel through the base class hooks overridden below.
 * Fields found in initializeViews are used without null checks by the bind methods. Fields filled
 * from the two ViewStubs stay null until inflateAgentSection or inflateOfficeSection runs.
 */
public class AdditionalInfoCard extends AbstractModelCardView<AdditionalInfoCardModel> {

    private TextView disclaimerView;
    private AdditionalInfoCardViewModel viewModel;
    /**
     * View inflated from the office photo ViewStub. It stays null until inflateOfficeSection runs,
     * which is why every method that hides it checks for null first.
     */
    private View officePhotoStub;
    private ImageView officePhotoView;
    /**
     * View inflated from the buyer/seller ViewStub. Null means the stub has not been inflated yet.
     * The buyer and seller fields are only assigned when the inflation happens.
     */
    private View sellerSectionStub;
    private ImageView buyerPhotoView;
    private TextView buyerNameView;
    private TextView buyerOfficeNameView;
    private TextView buyerLicenseView;
    private TextView buyerPhoneView;
    private View buyerContainer;
    private ImageView sellerPhotoView;
    private TextView sellerOnlyNameView;
    private TextView sellerNameView;
    private TextView sellerOfficeNameView;
    private TextView sellerLicenseView;
    private TextView sellerPhoneView;
    private View sellerContainer;
    private TextView sellerOfficeLabelView;
    private TextView buyerOfficeLabelView;

    private boolean bound = false;

    /**
     * Given to every DialPhoneClickListener that bindPhoneClick builds, so setLazyDependencies
     * must run before phone numbers are bound.
     */
    Lazy dialPhoneLazy;
    Lazy contactLazy;
    private LinearLayout attributionContainer;
    private LinearLayout entriesContainer;

    private FrameLayout agentPhotoFrame;
    private FrameLayout officePhotoFrame;

    private View agentContainer;
    private TextView agentNameView;
    private TextView teamLabelView;
    private TextView teamNameView;
    private TextView agentLicenseView;
    private TextView agentPhoneView;
    private ImageView agentPhotoView;
    private View agentSectionView;
    private View officeSectionView;
    private TextView officeNameView;
    private TextView officePhoneView;
    private ImageView officePhotoImage;
    private View realtorLogoView;
    private View sellerCardView;
    private TextView sellerOnlyName;
    private TextView sellerOnlyPhone;
    private FrameLayout sellerOnlyPhotoFrame;
    private ImageView sellerOnlyPhoto;
    private TextView headerNameView;
    private TextView subHeaderNameView;
    private String lexTrackingId;
    private LexParams lexParams;
    private AeParams aeParams;
    /**
     * Model instance bound last. bindDataToViews compares it by identity to skip rebinding.
     * inflateBusinessCard, isIlsListing, hasListingService and shouldTrackImpression read it, so
     * they rely on bindDataToViews having set it first.
     */
    private AdditionalInfoCardModel currentModel;
    /**
     * Receives link opens and contacted-listing saves. The tap handlers call it without a null
     * check.
     */
    private IAdditionalInfoCardCallback callbackListener;


    public AdditionalInfoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Styles the view as a link and routes taps to handleLinkClick. It does nothing unless the
     * view is already visible, so callers set text and visibility first, as bindOfficeSection does
     * through setHtmlTextOrHide. A null url leaves the view unchanged.
     */
    private void bindLinkClick(TextView tv, String url, String linkType) {
        if (tv == null || url == null || tv.getVisibility() != VISIBLE) return;
        setLinkTextFormatting(tv);
        tv.setOnClickListener(v -> handleLinkClick(url, linkType, v));
    }

    /**
     * Inflates the buyer/seller stub only when at least one of the two agents exists. Each card
     * then hides its own container when its agent is null. For example, a model with only a buyer
     * agent shows the buyer container and hides the seller container. With neither agent, the stub
     * is hidden, but only if it was inflated earlier.
     */
    private void bindPdpSections() {
        if (getModel().getBuyerAgent() == null && getModel().getSellerAgent() == null) {
            if (sellerSectionStub != null) sellerSectionStub.setVisibility(View.GONE);
        } else {
            inflateAgentSection();
            bindBuyerCard(getModel());
            bindSellerCard(getModel());
        }
    }

    /**
     * Observer for the view model's UI state. A condensed attribution replaces the agent, office,
     * rows and disclaimer views with the Compose view, and returns early so no disclaimer is
     * bound. The agent and office data come from getModel(), not from the state, so the state only
     * decides which sections show.
     */
    private void renderUiState(AdditionalInfoCardUiState state) {
        CondensedAttributionUiData condensedData = state.getCondensedAttribution();
        if (condensedData != null) {
            agentSectionView.setVisibility(GONE);
            officeSectionView.setVisibility(GONE);
            entriesContainer.setVisibility(GONE);
            disclaimerView.setVisibility(GONE);
            setupCondensedAttributionCompose(condensedData);
            return;
        }

        entriesContainer.setVisibility(VISIBLE);
        // Hides the view that setupCondensedAttributionCompose shows, in case an earlier state was
        // condensed.
        findViewById(R.id.K).setVisibility(GONE);
        boolean showAgent = state.getShowAgent();
        agentSectionView.setVisibility(showAgent ? VISIBLE : GONE);
        if (showAgent) {
            bindAgentSection(getModel(), getModel().getAgent());
        }
        officeSectionView.setVisibility(state.getShowOffice() ? VISIBLE : GONE);
        if (state.getShowOffice()) {
            // The office name is always shown and linked here. Its URL and link type come from the
            // same hasOfficeUrl test, so they stay consistent.
            bindOfficeSection(getModel(), getModel().getOffice(), true, resolveAgentUrl(getModel().getOffice()), getOfficeLinkType(), showAgent);
        }
        bindDisclaimerText();
    }

    /**
     * Hides the disclaimer when there is no model or no disclaimer text, so stale text from an
     * earlier bind is never left showing.
     */
    private void bindDisclaimerText() {
        if (getModel() == null || !Strings.isNonEmpty(getModel().getDisclaimer())) {
            disclaimerView.setVisibility(GONE);
            return;
        }
        disclaimerView.setText(getModel().getDisclaimer());
        disclaimerView.setVisibility(VISIBLE);
    }

    /**
     * Inflates the business card without attaching it (attachToRoot false), because
     * addAttributionCard adds it. A known ILS type with a logo resource (id not 0) shows the logo,
     * and shows a tappable source link only when the web URL is non-empty and matches
     * Patterns.WEB_URL. Otherwise the card shows the "Source" attribute's value formatted into
     * R.string.k2, and addAttributionEntries drops that row for ILS listings.
     */
    private View inflateBusinessCard() {
        View businessCard = getLayoutInflater().inflate(com.belvelix.leadform.R.layout.ils_attribution_business_card, attributionContainer, false);
        int drawableResId = ILSAttributionUtils.getLogoResId(currentModel.getIlsType());
        if (currentModel.getIlsType() != InternetListingServiceType.UNKNOWN && drawableResId != 0) {
            ImageView listServiceSourceIcon = businessCard.findViewById(R.id.J3);
            listServiceSourceIcon.setImageResource(drawableResId);
            listServiceSourceIcon.setVisibility(VISIBLE);
            String ilsSourceWebAddr = currentModel.getIlsWebUrl();
            TextView ilsWebLink = businessCard.findViewById(R.id.b9);
            // The isEmpty check runs before the matcher, so getIlsWebUrl is expected to be
            // non-null.
            if (!ilsSourceWebAddr.isEmpty() && Patterns.WEB_URL.matcher(ilsSourceWebAddr).matches()) {
                ilsWebLink.setVisibility(VISIBLE);
                bindLinkClick(ilsWebLink, ilsSourceWebAddr, LinkType.sourceLink);
            } else {
                ilsWebLink.setVisibility(View.GONE);
            }
        } else {
            ListingAttributesItemEntry sourceAttribute = AdditionalInfoCardModel.Companion.findAttribute(currentModel, "Source");
            if (sourceAttribute != null) {
                TextView source = businessCard.findViewById(R.id.R4);
                source.setText(getResources().getString(R.string.k2, sourceAttribute.getValue()));
            }
        }
        return businessCard;
    }

    /**
     * Uses the listing's ILS web URL when hasOfficeUrl holds, otherwise the advertiser's own agent
     * URL. getOfficeLinkType makes the same test, so an ILS URL is always paired with the website
     * link type.
     */
    private String resolveAgentUrl(AdvertiserModel model) {
        return hasOfficeUrl() ? getModel().getIlsWebUrl() : model.getAgentUrl();
    }

    /**
     * Prefers the explicit contact phone, then the lead advertiser's phone, and returns null when
     * neither exists. The buyer and seller cards pass a null contact phone, so they always fall
     * back to the lead advertiser's number.
     */
    private String resolveDialPhone(String contactPhone, LeadAdvertiserModel leadAdvertiserModel) {
        if (Strings.isNonEmpty(contactPhone)) {
            return Strings.getFormattedPhoneBeforeDialing(contactPhone);
        } else if (leadAdvertiserModel != null) {
            return Strings.getFormattedPhoneBeforeDialing(leadAdvertiserModel.getPhone());
        }
        return null;
    }

    /**
     * Callback for the condensed Compose view. A null or empty URL is ignored, with no navigation
     * and no event.
     */
    private void onSellerOfficeClick(String url) {
        if (url != null && !url.isEmpty()) {
            callbackListener.onLinkClick(getContext(), url);
            new AnalyticEventBuilder()
                    .setAction(Action.LDP_WEBLINK_CLICK)
                    .setClickAction(ClickAction.SELLER_OFFICE.getValue())
                    .setPosition(ClickPosition.ADDITIONAL_INFO.getValue())
                    .setSection(Section.ADDITIONAL_INFO)
                    .send();
        }
    }

    /**
     * Callback for the condensed Compose view. It dials and tracks only when a non-empty number is
     * given.
     */
    private void onDialPhoneClick(String phone) {
        if (phone != null && !phone.isEmpty()) {
            Phone.dial(getContext(), phone);
            new AnalyticEventBuilder()
                    .setAction(Action.LDP_ADDITIONAL_INFO_SECTION_LEAD_CTA_PHONE)
                    .setClickAction(ClickAction.SELLER_PHONE_NUMBER.getValue())
                    .setPosition(ClickPosition.ADDITIONAL_INFO.getValue())
                    .setSection(Section.ADDITIONAL_INFO)
                    .send();
        }
    }

    /**
     * True only for an ILS listing that shows ILS attribution and has a non-empty ILS photo URL.
     * In that case bindOfficeSection shows the listing photo instead of the office photo.
     */
    private boolean hasIlsPhoto() {
        return isIlsListing() && getModel().showIlsAttribution() && !getModel().getIlsPhotoUrl().isEmpty();
    }

    /**
     * Same test as hasIlsPhoto, applied to the ILS web URL. It decides both the office link URL
     * and its link type.
     */
    private boolean hasOfficeUrl() {
        return isIlsListing() && getModel().showIlsAttribution() && !getModel().getIlsWebUrl().isEmpty();
    }

    private void hideAgentPhotoFrame() {
        this.agentPhotoFrame.setVisibility(GONE);
    }

    /**
     * Hides both office photo variants: the regular frame and the stub-inflated listing photo.
     */
    private void hideOfficePhotoFrame() {
        this.officePhotoFrame.setVisibility(GONE);
        if (officePhotoStub != null) {
            officePhotoStub.setVisibility(GONE);
        }
    }

    /**
     * Impressions are sent only for models that report a listing provider.
     */
    private boolean shouldTrackImpression() {
        return currentModel.hasListingProvider();
    }

    /**
     * True for an ILS listing with a known service type. Such listings get a blank header, and in
     * the path without a view model the agent section is hidden.
     */
    private boolean hasListingService() {
        return isIlsListing() && currentModel.getIlsType() != InternetListingServiceType.UNKNOWN;
    }

    /**
     * A listing counts as active unless its status is just taken off or sold. Brokerage names,
     * brokerage links and the seller phone show only for active listings.
     */
    private boolean isActiveListing() {
        return !PropertyStatusExtensionsKt.isJustTakenOffOrSold(getModel().getPropertyStatus());
    }

    private boolean isIlsListing() {
        return currentModel.isIlsListing();
    }

    /**
     * Runs when a phone view bound by bindPhoneClick is tapped. The direct-dial path quietly does
     * nothing when no number can be resolved, and otherwise tracks the dialer event with a success
     * flag of true. All other listings hand the tap to the lead-flow DialPhoneClickListener built
     * for that view.
     */
    private void handleDialClick(AdditionalInfoCardModel model, String contactPhone, LeadAdvertiserModel leadAdvertiserModel,
                                 TextView tv,
                                 DialPhoneClickListener.IDialPhoneListener listener,
                                 DialPhoneClickListener phoneClickListener, View v) {
        // Dial the number straight away instead of going through the lead flow
        if (model.isDirectDial()) {
            String phoneToDial = resolveDialPhone(contactPhone, leadAdvertiserModel);
            if (Strings.isNullOrEmpty(phoneToDial)) return;
            Phone.dial(tv.getContext(), phoneToDial);
            listener.trackOpenPhoneDialerEvent(true);
        } else {
            phoneClickListener.onClick(v);
        }
    }

    /**
     * Opens the URL first, then picks one analytics path by link type. sourceLink tracks a
     * listing-source click tagged with the ILS type. website tracks an ILS source link click.
     * Every other type, such as agentProfile or officeWebsite, sends the two web-link events.
     */
    private void handleLinkClick(String url, String linkType, View view) {
        callbackListener.onLinkClick(view.getContext(), url);
        if (linkType.equals(LinkType.sourceLink)) {
            trackListingSourceClick();
        } else if (linkType.equals(LinkType.website)) {
            trackIlsSourceLinkClick();
        } else {
            trackWebLinkClick(linkType);
        }
    }

    /**
     * Used by the buyer and seller links. It sends the event before opening the URL and, unlike
     * trackWebLinkClick, sets no section or common tracking data.
     */
    private void trackLinkClick(Action action, ClickAction clickAction, String url, View v) {
        new AnalyticEventBuilder()
                .setAction(action)
                .setPosition(ClickPosition.ADDITIONAL_INFO.getValue())
                .setClickAction(clickAction.getValue())
                .send();
        callbackListener.onLinkClick(v.getContext(), url);
    }

    /**
     * Adapts onDialPhoneClick to a Kotlin function type by returning Unit, so it can be passed as
     * a method reference to CondensedAttributionFactory.create.
     */
    private kotlin.Unit onDialPhone(String phone) {
        onDialPhoneClick(phone);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Unit-returning adapter for onSellerOfficeClick, passed to
     * CondensedAttributionFactory.create.
     */
    private kotlin.Unit onOpenSellerOffice(String url) {
        onSellerOfficeClick(url);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * A ViewStub can be inflated only once and is then replaced in the hierarchy, so inflation
     * happens only while the stored view is null. Later calls just make the inflated view visible
     * again. All buyer and seller views are found once, under the inflated root.
     */
    private void inflateAgentSection() {
        if (sellerSectionStub == null) {
            sellerSectionStub = ((ViewStub) findViewById(R.id.H)).inflate();

            buyerPhotoView = sellerSectionStub.findViewById(R.id.G);
            buyerNameView = sellerSectionStub.findViewById(R.id.B);
            buyerLicenseView = sellerSectionStub.findViewById(R.id.A);
            buyerOfficeLabelView = sellerSectionStub.findViewById(R.id.C);
            buyerOfficeNameView = sellerSectionStub.findViewById(R.id.E);
            buyerPhoneView = sellerSectionStub.findViewById(R.id.F);
            buyerContainer = sellerSectionStub.findViewById(R.id.D);

            sellerPhotoView = sellerSectionStub.findViewById(R.id.U);
            sellerOnlyNameView = sellerSectionStub.findViewById(R.id.P);
            sellerNameView = sellerSectionStub.findViewById(R.id.R);
            sellerOfficeLabelView = sellerSectionStub.findViewById(R.id.S);
            sellerOfficeNameView = sellerSectionStub.findViewById(R.id.O);
            sellerPhoneView = sellerSectionStub.findViewById(R.id.T);
            sellerLicenseView = sellerSectionStub.findViewById(R.id.Q);
            sellerContainer = sellerSectionStub.findViewById(R.id.N);
        }
        sellerSectionStub.setVisibility(VISIBLE);
    }

    /**
     * Same one-time inflation as inflateAgentSection, for the ILS listing photo shown in the
     * office section.
     */
    private void inflateOfficeSection() {
        if (officePhotoStub == null) {
            officePhotoStub = ((ViewStub) findViewById(R.id.M)).inflate();
            officePhotoView = officePhotoStub.findViewById(R.id.L);
        }
        officePhotoStub.setVisibility(VISIBLE);
    }

    /**
     * Null-safe because initializeViews may not have found the container.
     */
    private void clearAttributionContainer() {
        if (attributionContainer != null) {
            attributionContainer.removeAllViews();
        }
    }

    /**
     * Sends two events. The first carries the shared tracking data (MAPI metadata, launch source,
     * results page and rank), the link type and the section. The second carries the property
     * status as the site section, and its click action is the agent-profile link for agentProfile
     * and the broker link for any other type.
     */
    private void trackWebLinkClick(String linkType) {
        AnalyticEventBuilder webLinkTrackingEvent = new AnalyticEventBuilder().setAction(Action.LDP_WEBLINK_CLICK);
        setCommonTrackingData(webLinkTrackingEvent);
        webLinkTrackingEvent.setLinkType(linkType);
        webLinkTrackingEvent.setSection(Section.ADDITIONAL_INFO);
        webLinkTrackingEvent.setLdpLaunchSource(mLDPLaunchSource);
        webLinkTrackingEvent.send();

        new AnalyticEventBuilder()
                .setAction(Action.AGENT_PROFILE_OR_BROKER_WEBLINK_CLICK)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(getModel().getPropertyStatus()))
                .setPosition(ClickPosition.ADDITIONAL_INFO.getValue())
                .setClickAction((linkType.equals(LinkType.agentProfile) ? ClickAction.AGENT_PROFILE_LINK : ClickAction.BROKER_LINK).getValue())
                .send();
    }

    /**
     * The click action joins the LISTING_SOURCE value, an underscore and the ILS type's tracking
     * name.
     */
    private void trackListingSourceClick() {
        trackIlsSourceClick(ClickAction.LISTING_SOURCE.getValue() + "_" + this.currentModel.getIlsType().getTrackingName());
    }

    /**
     * Impression event with a fixed dynamic-module path. It is sent each time bindDataToViews
     * binds a new model that has a listing provider.
     */
    private void trackListingProviderImpression() {
        new AnalyticEventBuilder()
                .setAction(Action.FOR_SALE_LDP_LISTING_PROVIDER_IMPRESSION)
                .setDynamicModules("for_sale:ldp:listing_provider:in_view")
                .send();
    }

    private void trackIlsSourceLinkClick() {
        trackIlsSourceClick(LinkType.website);
    }

    /**
     * Shared by both ILS source clicks. The site section is the fixed string "for_rent:ldp"
     * whatever the property status.
     */
    private void trackIlsSourceClick(String clickAction) {
        new AnalyticEventBuilder()
                .setAction(Action.LDP_ILS_SOURCE_LINK_CLICK)
                .setSiteSection("for_rent:ldp")
                .setPosition(ClickPosition.ADDITIONAL_INFO.getValue())
                .setClickAction(clickAction)
                .send();
    }

    /**
     * For ILS listings, the header is blank when the service type is known and otherwise shows
     * R.string.q1 formatted with an empty argument; the sub header always shows that string. For
     * other listings, each text is set only when the model's value is non-empty, so an empty value
     * leaves the previous text in place.
     */
    private void bindHeaderTexts() {
        AdditionalInfoCardModel model = getModel();
        if (model.isIlsListing()) {
            String name = hasListingService() ? "" : getResources().getString(R.string.q1, "");
            headerNameView.setText(name);
        } else if (model.getHeaderName() != null && !model.getHeaderName().isEmpty()) {
            headerNameView.setText(model.getHeaderName());
        }

        if (model.isIlsListing()) {
            subHeaderNameView.setText(getResources().getString(R.string.q1, ""));
        } else if (model.getSubHeaderName() != null && !model.getSubHeaderName().isEmpty()) {
            subHeaderNameView.setText(model.getSubHeaderName());
        }
    }

    /**
     * Matches resolveAgentUrl. website sends ILS source tracking in handleLinkClick, while
     * officeWebsite sends the web-link events.
     */
    private String getOfficeLinkType() {
        return hasOfficeUrl() ? LinkType.website : LinkType.officeWebsite;
    }

    /**
     * Renders the text as HTML markup. Null or empty text hides the view, which also turns off
     * bindLinkClick for it.
     */
    private void setHtmlTextOrHide(TextView textView, String text) {
        if (text == null || text.isEmpty()) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(Html.fromHtml(text));
            textView.setVisibility(VISIBLE);
        }
    }

    /**
     * Adds a leading "#", so "12345" is shown as "#12345". Empty text hides the view.
     */
    private void setLicenseText(TextView textView, String text) {
        if (text == null || text.isEmpty()) {
            textView.setVisibility(GONE);
        } else {
            textView.setText("#" + text);
            textView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows only the office section for the office-only advertiser. The name is HTML-rendered and
     * linked only when hasOfficeUrl holds; otherwise it is plain, unlinked text. The photo is
     * always considered. Without an office-only advertiser, the whole agent container is hidden.
     */
    private void bindOfficeOnlyCard() {
        AdditionalInfoCardModel model = getModel();
        AdvertiserModel officeModel = model.getOfficeOnlyAdvertiser();
        if (officeModel != null) {
            setVisibility(VISIBLE);
            agentSectionView.setVisibility(GONE);
            officeSectionView.setVisibility(VISIBLE);
            subHeaderNameView.setText(getResources().getString(R.string.q1, ""));
            bindOfficeSection(model, officeModel, hasOfficeUrl(), resolveAgentUrl(officeModel), getOfficeLinkType(), true);
        } else {
            agentContainer.setVisibility(GONE);
        }
    }

    /**
     * Loads the ILS photo into the stub-inflated image and hides the regular office frame, so only
     * one office photo shows. An empty URL returns before anything changes.
     */
    private void bindListingPhoto() {
        String photoUrl = getModel().getIlsPhotoUrl();
        if (Strings.isNullOrEmpty(photoUrl)) return;
        inflateOfficeSection();
        loadImage(photoUrl, officePhotoView);
        officePhotoFrame.setVisibility(View.GONE);
    }

    /**
     * showName picks HTML text with a link, or plain text without one. A null phone is formatted
     * as "", which hides the phone view. The formatted phone is passed as the contact phone, so
     * direct dial prefers it, reformatted by resolveDialPhone. With a null click action, the
     * dialer event carries no position or click action. showPhoto false hides both office photo
     * variants.
     */
    private void bindOfficeSection(AdditionalInfoCardModel model, AdvertiserModel officeModel,
                                   Boolean showName, String url, String linkType, boolean showPhoto) {
        if (showName) {
            setHtmlTextOrHide(officeNameView, officeModel.getName());
            bindLinkClick(officeNameView, url, linkType);
        } else {
            setTextOrHide(officeNameView, officeModel.getName());
        }
        String formattedOfficePhone = PhoneFormatterUtilKt.formatPhoneNumber(officeModel.getPhone() != null ? officeModel.getPhone() : "", true);
        setHtmlTextOrHide(officePhoneView, formattedOfficePhone);
        bindPhoneClick(officePhoneView, model, officeModel.getLeadAdvertiserModel(),
                Action.LDP_ADDITIONAL_INFO_SECTION_LEAD_CTA_PHONE, null, formattedOfficePhone);
        if (showPhoto) {
            if (hasIlsPhoto()) {
                bindListingPhoto();
            } else {
                setOfficePhoto(officeModel.getPhotoUrl());
            }
        } else {
            hideOfficePhotoFrame();
        }
    }

    /**
     * Loads the image asynchronously, with R.drawable.s0 shown until it arrives.
     */
    private void loadImage(String url, ImageView imageView) {
        RxImageLoader.load(url)
                .with(getContext())
                .placeholder(R.drawable.s0)
                .into(imageView);
    }

    /**
     * Binds the agent's name as a profile link, the logo visibility, the team label and name
     * (shown or hidden together), the license and the phone. The photo frame is hidden first, and
     * setAgentPhoto shows it again only when a photo URL exists.
     */
    private void bindAgentSection(AdditionalInfoCardModel model, AdvertiserModel advertiserModel) {
        setHtmlTextOrHide(this.agentNameView, advertiserModel.getName());
        bindLinkClick(this.agentNameView, advertiserModel.getAgentUrl(), LinkType.agentProfile);

        boolean showRealtorLogo = advertiserModel.getShowRealtorLogo();
        this.realtorLogoView.setVisibility(showRealtorLogo ? VISIBLE : GONE);

        if (advertiserModel.getTeamName() == null || advertiserModel.getTeamName().isEmpty()) {
            this.teamLabelView.setVisibility(GONE);
            this.teamNameView.setVisibility(GONE);
        } else {
            this.teamLabelView.setVisibility(VISIBLE);
            this.teamNameView.setVisibility(VISIBLE);
            this.teamNameView.setText(advertiserModel.getTeamName());
        }

        setLicenseText(agentLicenseView, advertiserModel.getStateLicense());
        String formattedPhone = PhoneFormatterUtilKt.formatPhoneNumber(advertiserModel.getPhone() != null ? advertiserModel.getPhone() : "", true);
        setHtmlTextOrHide(agentPhoneView, formattedPhone);

        // The lead advertiser comes from the model's agent rather than from the advertiserModel
        // argument. Both callers pass getModel().getAgent().
        bindPhoneClick(agentPhoneView,
                model,
                model.getAgent().getLeadAdvertiserModel(),
                Action.LDP_ADDITIONAL_INFO_SECTION_LEAD_CTA_PHONE,
                null,
                formattedPhone);

        hideAgentPhotoFrame();
        setAgentPhoto(advertiserModel.getPhotoUrl());
    }

    private void setTextOrHide(TextView textView, String text) {
        if (text == null || text.isEmpty()) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        }
    }

    /**
     * Builder layout. The name links with the officeWebsite link type, so taps send the web-link
     * events. The photo is set only when a URL exists. The card shows the agent container and
     * seller card, and hides the agent and office sections.
     */
    private void bindSellerOnlyCard(AdvertiserModel builderModel) {
        setHtmlTextOrHide(this.sellerOnlyName, builderModel.getName());
        bindLinkClick(this.sellerOnlyName, builderModel.getAgentUrl(), LinkType.officeWebsite);

        // Without a phone, the builder phone view is hidden so no earlier number remains.
        if (Strings.isNonEmpty(builderModel.getPhone())) {
            String formattedBuilderPhone = PhoneFormatterUtilKt.formatPhoneNumber(builderModel.getPhone(), true);
            setHtmlTextOrHide(this.sellerOnlyPhone, formattedBuilderPhone);
            bindPhoneClick(this.sellerOnlyPhone,
                    getModel(),
                    builderModel.getLeadAdvertiserModel(),
                    Action.LDP_ADDITIONAL_INFO_SECTION_LEAD_CTA_PHONE, null, formattedBuilderPhone);
        } else {
            this.sellerOnlyPhone.setVisibility(GONE);
        }

        if (builderModel.getPhotoUrl() != null && !builderModel.getPhotoUrl().isEmpty()) {
            setBuilderPhoto(builderModel.getPhotoUrl());
        }

        this.agentContainer.setVisibility(VISIBLE);
        sellerCardView.setVisibility(VISIBLE);
        this.agentSectionView.setVisibility(GONE);
        this.officeSectionView.setVisibility(GONE);
    }

    /**
     * Only ILS listings get a business card.
     */
    private void addAttributionCard() {
        View businessCard = null;
        if (isIlsListing()) {
            businessCard = inflateBusinessCard();
        }
        if (businessCard != null) {
            attributionContainer.addView(businessCard);
        }
    }

    /**
     * The brokerage name and its label are shown only for active listings with a brokerage name.
     * bindTrackedLink links only visible views, so the brokerage link is added only when the name
     * was shown.
     */
    private void bindBuyerSection(AdvertiserModel buyerModel) {
        buyerNameView.setText(buyerModel.getName());
        boolean isActiveListing = isActiveListing();
        boolean hasWithBroker = isActiveListing && Strings.isNonEmpty(buyerModel.getWithBrokerName());
        if (hasWithBroker) {
            buyerOfficeNameView.setText(buyerModel.getWithBrokerName());
        }
        buyerOfficeNameView.setVisibility(hasWithBroker ? VISIBLE : GONE);
        buyerOfficeLabelView.setVisibility(hasWithBroker ? VISIBLE : GONE);
        setLicenseText(buyerLicenseView, buyerModel.getStateLicense());

        if (Strings.isNonEmpty(buyerModel.getAgentUrl())) {
            bindTrackedLink(buyerNameView, buyerModel.getAgentUrl(), Action.PDP_ADDITIONAL_INFO_BUYER_AGENT,
                    ClickAction.BUYER_AGENT);
        }

        if (isActiveListing() && Strings.isNonEmpty(buyerModel.getWithBrokerUrl())) {
            bindTrackedLink(buyerOfficeNameView, buyerModel.getWithBrokerUrl(), Action.PDP_ADDITIONAL_INFO_BUYER_OFFICE,
                    ClickAction.BUYER_OFFICE);
        }
    }

    /**
     * A null buyer agent hides the buyer container. Otherwise the phone is formatted and bound
     * with a null contact phone, so direct dial uses the lead advertiser's number. The photo is
     * shown only when its URL is non-empty.
     */
    private void bindBuyerCard(AdditionalInfoCardModel model) {
        if (model.getBuyerAgent() == null) {
            buyerContainer.setVisibility(GONE);
            return;
        }
        buyerContainer.setVisibility(VISIBLE);
        bindBuyerSection(model.getBuyerAgent());

        if (model.getBuyerAgent().getPhone() != null && !model.getBuyerAgent().getPhone().isEmpty()) {
            buyerPhoneView.setText(PhoneNumberFormattingTextWatcher.formatPhoneNumber(model.getBuyerAgent().getPhone()));
            bindPhoneClick(buyerPhoneView,
                    model,
                    model.getBuyerAgent().getLeadAdvertiserModel(), Action.PDP_ADDITIONAL_INFO_BUYER_PHONE_NUMBER,
                    ClickAction.BUYER_PHONE_NUMBER, null);
        }

        if (model.getBuyerAgent().getPhotoUrl() != null && Strings.isNonEmpty(model.getBuyerAgent().getPhotoUrl())) {
            loadImage(model.getBuyerAgent().getPhotoUrl(), buyerPhotoView);
            buyerPhotoView.setVisibility(VISIBLE);
        } else {
            buyerPhotoView.setVisibility(GONE);
        }
    }

    /**
     * An empty URL hides only the image, leaving the frame hidden as bindAgentSection left it. A
     * URL shows both, with a center-cropped load.
     */
    private void setAgentPhoto(String url) {
        if (Strings.isNullOrEmpty(url)) {
            this.agentPhotoView.setVisibility(GONE);
            return;
        }

        this.agentPhotoView.setVisibility(VISIBLE);
        RxImageLoader.load(url)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .placeholder(R.drawable.s0)
                .with(getContext())
                .into(this.agentPhotoView);

        this.agentPhotoFrame.setVisibility(VISIBLE);
    }

    /**
     * Frame visibility follows the URL: hidden for empty, shown after the load starts.
     */
    private void setBuilderPhoto(String url) {
        if (Strings.isNullOrEmpty(url)) {
            this.sellerOnlyPhotoFrame.setVisibility(GONE);
            return;
        }

        loadImage(url, this.sellerOnlyPhoto);
        this.sellerOnlyPhotoFrame.setVisibility(VISIBLE);
    }

    /**
     * Copies inherited search-result context (MAPI metadata, launch source, page number, rank)
     * onto the event.
     */
    private void setCommonTrackingData(AnalyticEventBuilder analyticEventBuilder) {
        analyticEventBuilder.addMapiTrackingListItem(mMapiMetaTracking)
                .setLdpLaunchSource(mLDPLaunchSource)
                .setPageNumber(mSrpPage)
                .setRank(mSrpRank);
    }

    /**
     * Link look shared with phone views: the link color plus an underline added to the existing
     * paint flags.
     */
    private void setLinkTextFormatting(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.d));
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Shows the regular office photo and always hides the stub-inflated listing photo. It is the
     * counterpart of bindListingPhoto, so only one of the two is ever visible.
     */
    private void setOfficePhoto(String url) {
        if (Strings.isNullOrEmpty(url)) {
            this.officePhotoFrame.setVisibility(GONE);
        } else {
            loadImage(url, officePhotoImage);
            this.officePhotoFrame.setVisibility(VISIBLE);
        }
        if (officePhotoStub != null) officePhotoStub.setVisibility(GONE);
    }

    /**
     * Shows the Compose view and has the factory render the condensed attribution into it. Its
     * dial and open-office actions come back through the Unit adapters.
     */
    private void setupCondensedAttributionCompose(CondensedAttributionUiData data) {
        ComposeView composeView = findViewById(R.id.K);
        composeView.setVisibility(VISIBLE);
        CondensedAttributionFactory.create(
                composeView,
                data,
                this::onDialPhone,
                this::onOpenSellerOffice
        );
    }

    /**
     * Null-safe wrapper. Nothing is added when the model has no attributes, and the extra entry is
     * also skipped in that case.
     */
    private void addAttributionItems() {
        if (getModel() != null && !getModel().getAttributes().isEmpty()) {
            addAttributionEntries(getModel());
        }
    }

    /**
     * Each row that survives the filter becomes a new entry view appended to the rows container.
     * For a direct-dial ILS listing, only "Property ID" survives, because "Source" moves to the
     * business card. Label matching ignores case. The extra entry is appended after all attribute
     * rows.
     */
    private void addAttributionEntries(AdditionalInfoCardModel model) {
        for (ListingAttributesItemEntry attributesItemEntry : model.getAttributes()) {
            // Direct-dial listings only show the source and property id; ILS listings show the source on the business card
            if (attributesItemEntry.getLabel() == null
                    || (model.isDirectDial() && !attributesItemEntry.getLabel().equalsIgnoreCase("Source") && !attributesItemEntry.getLabel().equalsIgnoreCase("Property ID"))
                    || attributesItemEntry.getLabel().isEmpty()
                    || (isIlsListing() && attributesItemEntry.getLabel().equalsIgnoreCase("Source"))) {
                continue;
            }
            AdditionalInfoCardItemEntry entry = new AdditionalInfoCardItemEntry(getContext(), mUserStore, mSettings);
            entry.setCallbackListener(callbackListener);
            entry.setModel(attributesItemEntry);
            entriesContainer.addView(entry);
        }

        if (Strings.isNonEmpty(getModel().getExtraEntryValue())) {
            addExtraEntry();
        }
    }

    /**
     * Styles the phone view as a link and attaches a tap handler only when the view and model
     * exist, a lead advertiser or contact phone exists, and the device supports phone calls.
     * Otherwise the view stays plain and untappable. The dial listener and the lead-flow
     * DialPhoneClickListener are built on every call, capturing the lazy dependencies as they are
     * at bind time.
     */
    private void bindPhoneClick(TextView tv,
                                final AdditionalInfoCardModel model,
                                final LeadAdvertiserModel leadAdvertiserModel,
                                final Action action,
                                final ClickAction clickAction,
                                final String contactPhone) {
        DialPhoneClickListener.IDialPhoneListener dialPhoneListener =
                new DialPhoneClickListener.IDialPhoneListener() {
                    @Override
                    public void saveContactedListing(PropertyIndex propertyIndex) {
                        callbackListener.saveContactedListing(propertyIndex);
                    }

                    @Override
                    public void trackOpenPhoneDialerEvent(boolean leadDeliverySucceed) {
                        // The event always carries the given action. Position and click action are
                        // added only when a click action was given, which is true for the buyer
                        // and seller phones.
                        AnalyticEventBuilder openPhoneDialerEvent = new AnalyticEventBuilder();
                        openPhoneDialerEvent.setAction(action);
                        if (clickAction != null) {
                            openPhoneDialerEvent
                                    .setPosition(ClickPosition.ADDITIONAL_INFO.getValue())
                                    .setClickAction(clickAction.getValue());
                        }
                        openPhoneDialerEvent.send();
                    }
                };

        final boolean hasPhoneSupport = Phone.isPhoneSupportAvailable(getContext());

        final DialPhoneClickListener phoneClickListener = new DialPhoneClickListener(
                getModel().getPropertyIndex(),
                leadAdvertiserModel,
                true,
                dialPhoneLazy,
                mUserStore,
                mSettings,
                dialPhoneListener,
                "ldp:additional-info-section:lead-cta-phone",
                PageName.LDP,
                contactPhone,
                contactLazy,
                getContext()
        );

        if (tv != null && model != null && (leadAdvertiserModel != null || Strings.isNonEmpty(contactPhone))
                && hasPhoneSupport) {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.d));
            tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tv.setOnClickListener(v -> handleDialClick(model, contactPhone, leadAdvertiserModel, tv,
                    dialPhoneListener, phoneClickListener, v));
        }
    }

    /**
     * The visibility of sellerOnlyNameView follows whether a name exists, but the text goes to
     * sellerNameView. The name link is added only when an agent URL exists. The brokerage name,
     * label and link need an active listing; otherwise the name and label are hidden.
     */
    private void bindSellerSection(AdvertiserModel sellerModel) {
        String sellerName = sellerModel.getName();
        boolean hasNoSellerName = TextUtils.isEmpty(sellerName);
        sellerOnlyNameView.setVisibility(hasNoSellerName ? GONE : VISIBLE);
        if (!hasNoSellerName) {
            sellerNameView.setText(sellerName);
        }

        if (Strings.isNonEmpty(sellerModel.getAgentUrl())) {
            bindTrackedLink(sellerNameView, sellerModel.getAgentUrl(), Action.PDP_ADDITIONAL_INFO_SELLER_AGENT,
                    ClickAction.SELLER_AGENT);
        }

        boolean hasBrokerage = Strings.isNonEmpty(sellerModel.getWithBrokerName());
        if (isActiveListing() && hasBrokerage) {
            sellerOfficeNameView.setText(sellerModel.getWithBrokerName());
            sellerOfficeNameView.setVisibility(VISIBLE);
            sellerOfficeLabelView.setVisibility(VISIBLE);

            if (Strings.isNonEmpty(sellerModel.getWithBrokerUrl())) {
                bindTrackedLink(sellerOfficeNameView, sellerModel.getWithBrokerUrl(), Action.PDP_ADDITIONAL_INFO_SELLER_OFFICE,
                        ClickAction.SELLER_OFFICE);
            }
        } else {
            sellerOfficeLabelView.setVisibility(GONE);
            sellerOfficeNameView.setVisibility(GONE);
        }
    }

    /**
     * A null seller agent hides the seller container. The phone text and tap handler are bound
     * only for active listings with a phone. For example, a sold listing never gets a dial handler
     * here. The license and photo are bound whatever the status.
     */
    private void bindSellerCard(AdditionalInfoCardModel model) {
        if (model.getSellerAgent() == null) {
            sellerContainer.setVisibility(GONE);
            return;
        }

        sellerContainer.setVisibility(VISIBLE);
        AdvertiserModel sellerModel = model.getSellerAgent();
        bindSellerSection(sellerModel);

        if (isActiveListing() && Strings.isNonEmpty(sellerModel.getPhone())) {
            sellerPhoneView.setText(PhoneNumberFormattingTextWatcher.formatPhoneNumber(sellerModel.getPhone()));
            bindPhoneClick(sellerPhoneView, model, sellerModel.getLeadAdvertiserModel(),
                    Action.PDP_ADDITIONAL_INFO_SELLER_PHONE_NUMBER, ClickAction.SELLER_PHONE_NUMBER, null);
        }

        setLicenseText(sellerLicenseView, sellerModel.getStateLicense());
        if (Strings.isNonEmpty(sellerModel.getPhotoUrl())) {
            loadImage(sellerModel.getPhotoUrl(), sellerPhotoView);
            sellerPhotoView.setVisibility(VISIBLE);
        } else {
            sellerPhotoView.setVisibility(GONE);
        }
    }

    /**
     * Adds one more row whose label is R.string.E4 and whose value is the model's extra entry
     * value. It is built and wired like the attribute rows.
     */
    private void addExtraEntry() {
        ListingAttributesItemEntry exta = new ListingAttributesItemEntry(getResources().getString(R.string.E4), getModel().getExtraEntryValue(), false);
        AdditionalInfoCardItemEntry extra = new AdditionalInfoCardItemEntry(getContext(), mUserStore, mSettings);
        extra.setCallbackListener(callbackListener);
        extra.setModel(exta);
        entriesContainer.addView(extra);
    }

    /**
     * Needs a view, a non-empty URL and a visible view. Taps send the event and open the URL
     * through trackLinkClick.
     */
    private void bindTrackedLink(TextView tv, String url, Action action, ClickAction clickAction) {
        if (tv != null && Strings.isNonEmpty(url) && tv.getVisibility() == VISIBLE) {
            setLinkTextFormatting(tv);
            tv.setOnClickListener(v -> trackLinkClick(action, clickAction, url, v));
        }
    }

    /**
     * Picks one layout in priority order: a builder shows the seller-only card; an office-only
     * model shows the office-only card; otherwise agent and office sections are shown when either
     * exists. Only this last path binds the header texts, because the first two return early.
     * Without an agent or an office, the agent container is hidden and nothing more is bound.
     */
    protected void bindCardContent() {
        if (getModel().getBuilder() != null) {
            bindSellerOnlyCard(getModel().getBuilder());
            return;
        }

        sellerCardView.setVisibility(GONE);

        if (getModel().isOfficeOnly()) {
            bindOfficeOnlyCard();
            return;
        }

        AdvertiserModel agentModel = getModel().getAgent();

        boolean showAgentCard = agentModel != null || getModel().getOffice() != null;
        agentContainer.setVisibility(showAgentCard ? VISIBLE : GONE);

        if (!showAgentCard) return;

        setVisibility(VISIBLE);

        // With a view model, agent and office sections are rendered from its UI state
        if (viewModel != null) {
            viewModel.bindModel(getModel());
        } else {
            // True unless the listing is ILS with a known service type. In that case the agent
            // section stays hidden even when an agent exists.
            boolean isActiveListing = !hasListingService();
            agentSectionView.setVisibility((agentModel != null && isActiveListing) ? VISIBLE : GONE);

            if (agentModel != null && isActiveListing) {
                bindAgentSection(getModel(), agentModel);
            }

            boolean showOfficeSection = getModel().getOffice() != null;
            officeSectionView.setVisibility(showOfficeSection ? VISIBLE : GONE);

            if (showOfficeSection) {
                bindOfficeSection(getModel(), getModel().getOffice(), true,
                        resolveAgentUrl(getModel().getOffice()),
                        getOfficeLinkType(), true);
            }
        }

        bindHeaderTexts();
    }

    /**
     * Skips any model that is the same instance as the one bound last; equality is not checked.
     * The containers are cleared before the model is tested, so a model without additional info
     * hides the card with no leftover rows. The disclaimer is bound here and again by
     * renderUiState when a view model is used.
     */
    @Override
    protected void bindDataToViews() {
        AdditionalInfoCardModel model = getModel();

        if (model == currentModel) {
            return;
        }
        currentModel = model;

        bound = false;

        entriesContainer.removeAllViews();
        clearAttributionContainer();

        if (!AdditionalInfoCardModel.Companion.hasAdditionalInfo(model)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        addAttributionItems();
        addAttributionCard();
        bindPdpSections();
        bindCardContent();
        bindDisclaimerText();

        if (shouldTrackImpression()) trackListingProviderImpression();
    }

    @Override
    protected void bindNullDataToViews() {
        // Hides the card and drops the added entry and attribution views. currentModel is
        // cleared so a later bind of any model rebuilds the card.
        setVisibility(View.GONE);
        entriesContainer.removeAllViews();
        clearAttributionContainer();
        currentModel = null;
    }

    @Override
    protected String getKeyName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e;
    }

    @Override
    protected AdditionalInfoCardModel getMockObject() {
        return null;
    }

    /**
     * DialPhoneClickListener captures these values when bindPhoneClick runs, so they must be set
     * before binding to reach the phone handlers.
     */
    public void setLazyDependencies(Lazy dialPhoneLazy, Lazy contactLazy) {
        this.dialPhoneLazy = dialPhoneLazy;
        this.contactLazy = contactLazy;
    }

    /**
     * Finds only the views that are always in the layout. Stub contents are found later, when the
     * stubs are inflated.
     */
    @Override
    protected void initializeViews() {
        attributionContainer = findViewById(R.id.E0);
        entriesContainer = findViewById(R.id.J);
        agentPhotoFrame = findViewById(R.id.S4);
        officePhotoFrame = findViewById(R.id.t);
        agentContainer = findViewById(R.id.o);
        agentNameView = findViewById(R.id.h);
        agentPhoneView = findViewById(R.id.i);
        agentLicenseView = findViewById(R.id.g);
        agentPhotoView = findViewById(R.id.j);
        teamLabelView = findViewById(R.id.n);
        teamNameView = findViewById(R.id.m);
        agentSectionView = findViewById(R.id.l);
        officeSectionView = findViewById(R.id.u);
        officeNameView = findViewById(R.id.q);
        officePhoneView = findViewById(R.id.r);
        officePhotoImage = findViewById(R.id.s);
        realtorLogoView = findViewById(R.id.k);
        sellerCardView = findViewById(R.id.z);
        sellerOnlyName = findViewById(R.id.v);
        sellerOnlyPhone = findViewById(R.id.w);
        sellerOnlyPhotoFrame = findViewById(R.id.y);
        sellerOnlyPhoto = findViewById(R.id.x);
        headerNameView = findViewById(R.id.f);
        subHeaderNameView = findViewById(R.id.p);
        disclaimerView = findViewById(R.id.x3);
    }

    @Override
    protected boolean isExpandable() {
        return false;
    }

    /**
     * The UI state is observed only when the context is a LifecycleOwner and the view model is
     * non-null. bindCardContent delegates to any non-null view model whether or not an observer
     * was registered here. Call this before binding so bindCardContent takes the view model path.
     */
    public void setAdditionalInfoCardViewModel(AdditionalInfoCardViewModel viewModel) {
        this.viewModel = viewModel;
        Context context = getContext();
        if (context instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) context;
            if (this.viewModel != null) {
                this.viewModel.getUiState().observe(owner, this::renderUiState);
            }
        }
    }

    public void setCallbackListener(IAdditionalInfoCardCallback callbackListener) {
        this.callbackListener = callbackListener;
    }

    /**
     * Stores the three values; none is needed by the bind or tap paths above.
     */
    public void setLexTrackingData(String lexTrackingId, LexParams lexParams, AeParams aeParams) {
        this.lexTrackingId = lexTrackingId;
        this.lexParams = lexParams;
        this.aeParams = aeParams;
    }
}
