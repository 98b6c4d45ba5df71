/*
 * Opens the post-connection agent screen, run in Flutter, for one property. The constructor copies
 * the agent's details and takes the property from either a listing detail or a search-result
 * realty entity, recording which one it used and picking a photo URL sized for the device. launch
 * then derives the address, web URL, property id and analytics payload from whichever source was
 * kept and passes everything to FlutterLauncher. Nothing opens when the phone number is empty.
 */
package com.belvelix.realtor.assignedagent;

import android.content.Context;
import android.content.Intent;

import com.belvelix.realtor.assignedagent.pcxScheduleTour.AssignedAgentPromptSource;
import com.belvelix.flutterlib.embedded.feature.pcx.util.AssignedAgentAnalyticUtil;
import com.belvelix.flutterlib.infrastructure.FlutterLauncher;
import com.belvelix.javalib.model.ListingDetail;
import com.belvelix.javalib.model.ListingImageInfo;
import com.belvelix.javalib.model.SimpleAnalyticData;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.utils.AddressUtil;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils;
import com.belvelix.utils.Strings;

import java.util.Map;

public class PostConnectionAgentBioLauncher {
    private final String mFullName;

    private final String mBrokerName;

    private final String mAgentPhotoUrl;

    private final String mPhoneNumber;

    private final String mAgentAssignmentFulfillmentId;

    private final String mAgentAssignmentId;

    /**
     * Search-results tracking parameters, passed both into the analytics payload and to the
     * Flutter screen.
     */
    private Map<String, String> mSrpTrackingParams;

    private boolean agentBioEnabled;

    private boolean mComplaintEnabled;

    private final  String mBio;

    private final String mAreasServed;

    /**
     * Only one of mRealtyEntity and mListingDetail is non-null after construction, unless both
     * inputs were null.
     */
    private RealtyEntity mRealtyEntity;

    private ListingDetail mListingDetail;

    /**
     * LDP when the property came from a listing detail, SRP when it came from a realty entity, and
     * null when neither was given.
     */
    private AssignedAgentPromptSource mPromptSource;


    /**
     * Stays null if the listing detail has no photos or if neither property source was given.
     */
    private String mListingPhotoUrl;

    public PostConnectionAgentBioLauncher(
            Context context,
            String fullName,
            String brokerName,
            String agentPhotoUrl,
            String phoneNumber,
            String agentAssignmentFulfillmentId,
            String agentAssignmentId,
            String bio,
            String areasServed,
            boolean complaintEnabled,
            boolean agentBioEnabled,
            ListingDetail listingDetail,
            RealtyEntity realtyEntity,
            Map<String, String> srpTrackingParams) {

        this.mFullName = fullName;

        this.mBrokerName = brokerName;

        this.mAgentPhotoUrl = agentPhotoUrl;

        this.mPhoneNumber = phoneNumber;

        this.mAgentAssignmentFulfillmentId = agentAssignmentFulfillmentId;

        this.mAgentAssignmentId = agentAssignmentId;

        this.mSrpTrackingParams = srpTrackingParams;

        this.agentBioEnabled = agentBioEnabled;

        this.mComplaintEnabled = complaintEnabled;

        this.mBio = bio;

        this.mAreasServed = areasServed;

        // The order matters: setRealtyEntity runs second and clears mListingDetail, so when both
        // arguments are non-null the realty entity wins and the prompt source ends up SRP.
        setListingDetail(listingDetail, context);

        setRealtyEntity(realtyEntity,context);
    }

    /**
     * Chooses the large or medium rendition of the same image, depending on what ImageUtils
     * decides for this context.
     */
    private String getPresentableImageUrl(Context context, ListingImageInfo imageInfo) {
        return ImageUtils.shouldUseLargeImages(context) ? imageInfo.getLargeUrl() : imageInfo.getMediumUrl();
    }

    private void setListingDetail(ListingDetail listingDetail, Context context) {
        if (listingDetail == null) {
            return;
        }

        mPromptSource = AssignedAgentPromptSource.LDP;
        this.mListingDetail = listingDetail;
        mRealtyEntity = null;

        // A null or empty photo list leaves mListingPhotoUrl unset, but the prompt source and
        // listing detail are still recorded.
        boolean isListingHasPhoto = mListingDetail.getPhotos() != null && !mListingDetail.getPhotos().isEmpty();

        if (!isListingHasPhoto) {
            return;
        }

        mListingPhotoUrl = getPresentableImageUrl(context, new ListingImageInfo(mListingDetail.getPhoto()));
    }

    private void setRealtyEntity(RealtyEntity realtyEntity, Context context) {
        if (realtyEntity == null) {
            return;
        }

        mPromptSource = AssignedAgentPromptSource.SRP;
        mRealtyEntity = realtyEntity;
        mListingDetail = null;

        // Unlike the listing-detail path, there is no photo check here, so the URL is built from
        // whatever getPhotoUrl returns.
        mListingPhotoUrl = getPresentableImageUrl(context, new ListingImageInfo(mRealtyEntity.getPhotoUrl()));
    }

    public void launch(Context context) {
        // An empty phone number makes launch do nothing, with no screen and no analytics payload.
        if (Strings.isNonEmpty(mPhoneNumber)) {
            // The helpers get both sources, one of which is null, so they must handle whichever
            // one is set.
            String propertyAddress = AddressUtil.Companion.getFullAddress(mListingDetail, mRealtyEntity);
            String webUrl = PostConnectionAgentHelper.getWebUrl(mListingDetail, mRealtyEntity);
            String propertyId = PostConnectionAgentHelper.getPropertyId(mListingDetail, mRealtyEntity);
            // The property index only exists for search results, so it stays null when the
            // property came from a listing detail.
            PropertyIndex propertyIndex = null;
            if (mRealtyEntity != null) {
                propertyIndex =  mRealtyEntity.getPropertyIndex();
            }
            // Builds the payload under the request-tour action, tagged with the prompt source so
            // LDP and SRP launches can be told apart.
            SimpleAnalyticData simpleAnalyticData = AssignedAgentAnalyticUtil.INSTANCE.getSimpleAnalyticData(
                    Action.PCX_FOR_SALE_REQUEST_TOUR,
                    mAgentAssignmentFulfillmentId,
                    mAgentAssignmentId,
                    mPromptSource,
                    mListingDetail,
                    propertyIndex,
                    mSrpTrackingParams
            );

            FlutterLauncher flutterLauncher = new FlutterLauncher();
            // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a non-Activity context.
            // SINGLE_TOP reuses an existing instance at the top of the stack instead of stacking a
            // duplicate.
            flutterLauncher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            flutterLauncher.openPostConnectedActivity(
                    context,
                    mFullName,
                    mBrokerName,
                    mListingPhotoUrl,
                    mPhoneNumber,
                    mBio,
                    mAreasServed,
                    webUrl,
                    propertyAddress,
                    mAgentPhotoUrl,
                    mAgentAssignmentFulfillmentId,
                    mAgentAssignmentId,
                    simpleAnalyticData,
                    mRealtyEntity,
                    mListingDetail,
                    mSrpTrackingParams,
                    mComplaintEnabled,
                    agentBioEnabled,
                    propertyId
            );
        }
    }

}
