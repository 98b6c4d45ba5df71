/*
 * On a click, picks a phone number, records the contacted listing, submits a phone lead for unsold
 * listings, fires analytics, and then opens the dialer. The constructor builds a LeadManager
 * around the same LeadSubmissionModel. submitHestiaCallLead changes that model's lead data before
 * asking the manager to submit. Results come back through submissionCallBack, which logs failures
 * and tracks successful submissions.
 */
package com.belvelix.leadform.listener;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvelix.androidlib.util.Phone;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel;
import com.belvelix.leadform.ILeadSubmission;
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserModel;
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel;
import com.belvelix.realtor_core.javalib.model.domain.agent.AdvertiserType;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.utils.Strings;

import dagger.Lazy;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DialPhoneClickListener implements View.OnClickListener {

    @NonNull
    private final LeadSubmissionModel mLeadSubmissionModel;

    @NonNull
    private final LeadAdvertiserModel mAdvertiser;

    /**
     * True when the call starts from the listing-provider card. It decides fromSection and, for
     * rentals, formName.
     */
    private final boolean isDialedFromListingProvidedByCard;

    @NonNull
    private final Lazy<ISmarterLeadUserHistory> mSmarterLeadUserHistory;

    @NonNull
    private final IUserStore mUserStore;

    @NonNull
    private final ISettings mSettings;

    /**
     * No null check is made, and onClick calls it on every click that finds a number.
     */
    private final IDialPhoneListener mDialPhoneListener;

    /**
     * Mutable. submitHestiaCallLead fills in a default when it is null, and setOriginId can
     * replace it between clicks.
     */
    @Nullable
    private String mOriginId;

    @Nullable
    private PageName mPageName;

    /**
     * When non-empty, this number takes precedence over the advertiser's phone.
     */
    @Nullable
    private String mAdditionalPhoneNumber;

    @NonNull
    private final Lazy<ListingDetailRepository> mListingDetailRepository;

    @NonNull
    private final Context mContext;

    private LeadManager mLeadManager;

    public DialPhoneClickListener(
        @NonNull LeadSubmissionModel LeadSubmissionModel,
        @NonNull LeadAdvertiserModel advertiser,
        boolean isDialedFromListingProvidedByCard,
        @NonNull Lazy<ISmarterLeadUserHistory> smarterLeadUserHistory,
        @NonNull IUserStore userStore,
        @NonNull ISettings settings,
        IDialPhoneListener dialPhoneListener,
        @Nullable String originId,
        @Nullable PageName pageName,
        @Nullable String additionalPhoneNumber,
        @NonNull Lazy<ListingDetailRepository> listingDetailRepository,
        @NonNull Context context
    ) {
        mLeadSubmissionModel = LeadSubmissionModel;
        mAdvertiser = advertiser;
        this.isDialedFromListingProvidedByCard = isDialedFromListingProvidedByCard;
        mSmarterLeadUserHistory = smarterLeadUserHistory;
        mUserStore = userStore;
        mSettings = settings;
        mDialPhoneListener = dialPhoneListener;
        mOriginId = originId;
        mPageName = pageName;
        mAdditionalPhoneNumber = additionalPhoneNumber;
        mListingDetailRepository = listingDetailRepository;
        mContext = context;
        // A new object never has mLeadManager set yet, so each listener builds its own manager.
        // Both Lazy values are resolved here, which forces the repository and the user history to
        // be created at construction.
        if (mLeadManager == null) {
            mLeadManager = new LeadManager(
                mUserStore,
                mListingDetailRepository.get(),
                mSmarterLeadUserHistory.get(),
                context,
                mSettings,
                LeadSubmissionModel,
                null
            );
        }
    }

    /**
     * Passed to LeadManager.onSubmit. onRequest, onViewDetachedFromWindow and
     * displayLeadSubmissionMessage do nothing. Both success paths track the returned submission
     * only when it is non-null, and onSuccessWithYMAL ignores the might-also-like list.
     */
    ILeadSubmission submissionCallBack = new ILeadSubmission() {
        @Override
        public void onRequest() {
        }

        @Override
        public void onFailure(@NonNull String errorTitle, @NonNull String errorDescription) {
            // A failure is only logged, and nothing here stops the dial in onClick.
            RealtorLog.e("DialPhoneClickListener", "call lead submitted failed. error title is " + errorTitle + ". error description is " + errorDescription);
        }

        @Override
        public void onSuccess(LeadSubmissionModel leadResponse) {
            if (leadResponse != null) {
                LeadManager.Companion.trackLeadSubmission(leadResponse);
            }
        }

        @Override
        public void onViewDetachedFromWindow() {

        }

        @Override
        public void onSuccessWithYMAL(
                @NotNull List<MightAlsoLikeListingModel> mightAlsoLike,
                LeadSubmissionModel leadResponse
        ) {
            if (leadResponse != null) {
                LeadManager.Companion.trackLeadSubmission(leadResponse);
            }
        }

        @Override
        public void displayLeadSubmissionMessage(@NotNull View successMessage) {

        }
    };

    /**
     * Fills in the shared model's lead data for a call lead and submits it. onClick calls it only
     * after setting the PHONE lead category and confirming the manager has a submission input.
     */
    private void submitHestiaCallLead(String formattedPhoneNumber) {
        if (mLeadSubmissionModel == null) {
            return;
        }

        // The default is written back to the field, so later clicks reuse it until setOriginId
        // changes it.
        if (mOriginId == null) {
            mOriginId = "ldp:inline-lead-form:call";
        }

        LeadDataModel leadData = mLeadSubmissionModel.getLeadDataState();

        String fromSection;
        // Order matters, because an MLS rental is "primary" even when dialed from the provider
        // card. For example, a sale listing dialed from the provider card gets "listing_provider".
        if (mLeadSubmissionModel.isMlsRental()) {
            fromSection = "primary";
        } else if (isDialedFromListingProvidedByCard) {
            fromSection = "listing_provider";
        } else {
            // call from business card
            fromSection = "business_card";
        }

        leadData.setFromSection(fromSection);

        // origin id
        mLeadSubmissionModel.setOriginId(mOriginId);

        // to phone
        leadData.setToPhone(Strings.formatPhoneNumber(formattedPhoneNumber));

        // Without an advertiser, any advertiser id already on the lead data is left unchanged.
        if (mAdvertiser != null) {
            leadData.setAdvertiserId(mAdvertiser.getAdvertiserId());
        }

        // formName mirrors fromSection, except that a rental dialed from the provider card gets
        // "secondary". For example, a sale listing called from the business card gets
        // "business_card" for both.
        if (isDialedFromListingProvidedByCard && mLeadSubmissionModel.isRental()) {
            leadData.setFormName("secondary");
        } else {
            leadData.setFormName(leadData.getFromSection());
        }

        // The page name may be null and is copied as is.
        leadData.setPageName(mPageName);
        // submit call
        mLeadManager.onSubmit(null, submissionCallBack);
    }

    /**
     * The additional phone is tried first and the advertiser phone second. If neither yields a
     * non-empty formatted number, the click does nothing: no saving, no lead, no tracking and no
     * dial.
     */
    @Override
    public void onClick(final View view) {
        final String phoneNumberToDial;
        if (Strings.isNonEmpty(mAdditionalPhoneNumber)) {
            phoneNumberToDial = Strings.getFormattedPhoneBeforeDialing(mAdditionalPhoneNumber);
        } else if (mAdvertiser != null && mAdvertiser.getPhone() != null) {
            phoneNumberToDial = Strings.getFormattedPhoneBeforeDialing(mAdvertiser.getPhone());
        } else {
            phoneNumberToDial = null;
        }
        if (Strings.isNullOrEmpty(phoneNumberToDial)) {
            return;
        }

        // Save contacted listing if we contacted
        mDialPhoneListener.saveContactedListing(mLeadSubmissionModel.getPropertyIndex());
        // Sold listings skip lead submission but still record the contact, fire tracking and dial.
        // The PHONE category is set before submitHestiaCallLead reads the lead data.
        if (!mLeadSubmissionModel.isSold()) {
            mLeadSubmissionModel.getLeadDataState().setLeadCategory(
                LeadDataModel.LeadCategory.PHONE
            );

            // When the manager has no submission input, no lead is sent, but dialing still goes
            // ahead.
            if (mLeadManager.getLeadSubmissionInput() != null) {
                submitHestiaCallLead(phoneNumberToDial);
            }

        }

        // A null advertiser or any type other than AGENT counts as not an agent.
        final boolean isAgent = mAdvertiser != null && mAdvertiser.getAdvertiserType() == AdvertiserType.AGENT;

        mDialPhoneListener.trackOpenPhoneDialerEvent(isAgent);
        new AnalyticEventBuilder()
            .setAction(Action.CONTACT_PROPERTY)
            .put(Action.Extras.SHOWCASE, mLeadSubmissionModel.isShowcase())
            .put(Action.Extras.FOR_SALE, mLeadSubmissionModel.isForSale())
            .send();

        // Dialing is the last step, after the save, the lead submission and the tracking calls. It
        // uses the clicked view's context rather than mContext.
        Phone.dial(view.getContext(), phoneNumberToDial);
    }

    /**
     * Replaces the origin for the next submission. Passing null makes the next submit fall back to
     * the default origin.
     */
    public void setOriginId(@Nullable String originId) {
        mOriginId = originId;
    }

    /**
     * Hooks supplied by the host. onClick calls both once per click that finds a non-empty number.
     */
    public interface IDialPhoneListener {

        void trackOpenPhoneDialerEvent(boolean isAgent);

        void saveContactedListing(PropertyIndex property);
    }
}
