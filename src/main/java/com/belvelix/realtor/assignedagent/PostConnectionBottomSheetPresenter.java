/*
 * Drives a bottom sheet that shows an assigned agent's name, broker, photo and contact buttons,
 * and turns each button press into a phone call, SMS, Flutter chat or tour screen plus analytics
 * events. The agent fields are fixed at construction, while setListingDetail or setRealtyEntity
 * picks the property context and records whether the sheet came from a listing detail page (LDP)
 * or a search result list (SRP). Each setter clears the other's property, so the click handlers
 * branch on which one is non-null. The setters also start an asynchronous download that caches the
 * listing photo as a JPEG for text messages. start fills the view, and setUpTextButton asks
 * Flutter whether a chat session is valid.
 */
package com.belvelix.realtor.assignedagent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper;
import com.belvelix.realtor.assignedagent.pcxScheduleTour.AssignedAgentPromptSource;
import com.belvelix.flutterlib.embedded.feature.pcx.util.AssignedAgentAnalyticUtil;
import com.belvelix.flutterlib.embedded.feature.pcx.util.PostConnectionUtil;
import com.belvelix.flutterlib.infrastructure.FlutterLauncher;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.ListingDetail;
import com.belvelix.javalib.model.ListingImageInfo;
import com.belvelix.javalib.model.SimpleAnalyticData;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.mvp.AbstractPresenter;
import com.belvelix.javalib.utils.AddressUtil;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.network.moveanalytictracking.ClickAction;
import com.belvelix.network.moveanalytictracking.ConversionType;
import com.belvelix.realtor.assignedagent.PostConnectionBottomSheetContract.Container;
import com.belvelix.rximageloader.presentation.ui.RxImageLoader;
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils;
import com.belvelix.utils.Strings;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class PostConnectionBottomSheetPresenter
        extends AbstractPresenter<PostConnectionBottomSheetContract.View>
        implements PostConnectionBottomSheetContract.Presenter {

    private final String mFullName;
    private final String mBrokerName;
    private final String mPhotoUrl;
    private final String mPhoneNumber;
    private final String mAgentAssignmentFulfillmentId;
    private final String mAgentAssignmentId;
    private final boolean mComplaintEnabled;
    /**
     * Separator used both to end the cache directory path and as the character replaced by "_" in
     * cached photo file names.
     */
    private static final String PATH_LIMITER = "/";

    /**
     * At most one of mListingDetail and mRealtyEntity is non-null after a setter call, because
     * each setter nulls the other; both are null until a setter runs.
     */
    private ListingDetail mListingDetail;
    private RealtyEntity mRealtyEntity;
    /**
     * Medium or large photo URL picked by getPresentableImageUrl; stays null when no setter has
     * supplied a photo.
     */
    private String mListingPhotoUrl;
    /**
     * Written from the image loader callback once the photo is saved, so it can still be null when
     * a text is sent right after a setter call.
     */
    private File mListingPhotoFile;
    /**
     * Held weakly so the presenter does not keep the container alive; stays null when the
     * constructor gets a null container, and withContainer then does nothing.
     */
    private WeakReference<Container> mContainerWR;
    private Map<String,String> mSrpTrackingParams;
    /**
     * LDP or SRP depending on which setter ran last, null before either; it feeds the page type in
     * the complaint event and the analytic data.
     */
    private AssignedAgentPromptSource mPromptSource;

    public PostConnectionBottomSheetPresenter(PostConnectionBottomSheetContract.View view,
                                              Container container,
                                              String fullName,
                                              String brokerName,
                                              String photoUrl,
                                              String phoneNumber,
                                              String agentAssignmentFulfillmentId,
                                              String agentAssignmentId,
                                              boolean complaintEnabled) {
        super(view);
        // Only a non-null container is wrapped, so withContainer must check both the reference and
        // its referent.
        if (container != null) {
            mContainerWR = new WeakReference<>(container);
        }
        this.mFullName = fullName;
        this.mBrokerName = brokerName;
        this.mPhotoUrl = photoUrl;
        this.mPhoneNumber = phoneNumber;
        this.mAgentAssignmentFulfillmentId = agentAssignmentFulfillmentId;
        this.mAgentAssignmentId = agentAssignmentId;
        this.mComplaintEnabled = complaintEnabled;
    }

    @Override
    public boolean isComplaintEnabled() {
        return mComplaintEnabled;
    }

    @Override
    public void onAgentConnectionAbandonment() {
        AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder()
                .setAction(Action.PCX_ABANDONMENT);
        // Stays null when no property status is known, so the site section is sent as null.
        PropertyStatus propertyStatus = null;

        // Because the setters keep only one property set, at most one of these two blocks runs;
        // with neither set, the event goes out with no link name and a null site section.
        if (mListingDetail != null && mListingDetail.getPropertyIndex() != null
                && mListingDetail.getPropertyIndex().getPropertyStatus() != null) {
            propertyStatus = mListingDetail.getPropertyIndex().getPropertyStatus();
            analyticEventBuilder.setLinkName(":ldp:persistent:abandon_connect_agent_cta");
            trackOnlyInFirebase(Action.LDP_PCX_ABANDONMENT);
        }

        if (mRealtyEntity != null && mRealtyEntity.getPropertyIndex() != null
                && mRealtyEntity.getPropertyIndex().getPropertyStatus() != null) {
            propertyStatus = mRealtyEntity.getPropertyIndex().getPropertyStatus();
            analyticEventBuilder.setLinkName(":srp_list:card:abandon_connect_agent_cta");
            trackOnlyInFirebase(Action.SRP_LIST_PCX_ABANDONMENT);
        }

        // All the fields set above go out in this one event, while the LDP or SRP abandonment
        // action was already sent separately.
        analyticEventBuilder.setSiteSection(propertyStatus != null ? propertyStatus.name() : null).send();
    }

    @Override
    public void onCallClick(Context context) {
        // The conversion event is built from getSimpleAnalyticData, so it carries the assignment
        // IDs, prompt source and SRP tracking parameters.
        getAnalyticEventBuilder(Action.PCX_FOR_SALE_CONVERSION_EVENT)
                .setConversionType(ConversionType.POST_CONNECTION_CTA_CALL.getConversionType()).send();

        // Any case without a realty entity, including no property at all, is tracked as LDP.
        if (mRealtyEntity != null) {
            trackOnlyInFirebase(Action.SRP_LIST_CALL_PCX_BUTTON_CLICK);
            trackOnlyInFirebase(Action.SRP_LIST_PCX_FOR_SALE_CONVERSION_EVENT);
        } else {
            trackOnlyInFirebase(Action.LDP_CALL_PCX_BUTTON_CLICK);
            trackOnlyInFirebase(Action.LDP_PCX_FOR_SALE_CONVERSION_EVENT);
        }

        // The call is skipped silently when there is no number, though the click is still tracked
        // above.
        if (Strings.isNonEmpty(mPhoneNumber)) {
            withContainer(container -> container.makePhoneCall(mPhoneNumber));
        }
    }

    @Override
    public void onComplainClick(Context context) {
        PropertyStatus propertyStatus = null;

        // The listing detail takes precedence over the realty entity, unlike the abandonment
        // handler where the realty entity's status is applied last.
        if (mListingDetail != null && mListingDetail.getPropertyIndex() != null
                && mListingDetail.getPropertyIndex().getPropertyStatus() != null) {
            propertyStatus = mListingDetail.getPropertyIndex().getPropertyStatus();
        } else if (mRealtyEntity != null && mRealtyEntity.getPropertyIndex() != null
                && mRealtyEntity.getPropertyIndex().getPropertyStatus() != null) {
            propertyStatus = mRealtyEntity.getPropertyIndex().getPropertyStatus();
        }

        new AnalyticEventBuilder()
                .setAction(Action.PCX_COMPLAIN_BUTTON_CLICK)
                .setClickAction(ClickAction.CLICK.getAction())
                .setPageType(AssignedAgentAnalyticUtil.Companion.getPageName(mPromptSource))
                .setLinkName("connect_agent:not_satisfied_with_agent")
                .setSiteSection(propertyStatus != null ? propertyStatus.name() : "")
                .send();
        // Dials a hotline number from a string resource instead of the agent's number, and only
        // when the container is still alive.
        withContainer(container -> container.makePhoneCall(context.getString(R.string.realtor_dot_com_complain_hotline)));

    }

    @Override
    public void onLdpMessageClick(Context context) {
        String fullAddress = AddressUtil.Companion.getFullAddress(mListingDetail, mRealtyEntity);
        String propertyUrl = PostConnectionAgentHelper.getWebUrl(mListingDetail, mRealtyEntity);
        String propertyId = PostConnectionAgentHelper.getPropertyId(mListingDetail, mRealtyEntity);
        // The same analytic data instance feeds both the event and the chat screen, so both carry
        // identical tracking values.
        SimpleAnalyticData analyticData = getSimpleAnalyticData(Action.PCX_CHAT_ON_MESSAGE_CLICK);
        getAnalyticEventBuilder(Action.PCX_CHAT_ON_MESSAGE_CLICK, analyticData)
                .setConversionType(ConversionType.POST_CONNECTION_CTA_TEXT.getConversionType()).send();

        FlutterLauncher flutterLauncher = new FlutterLauncher();
        flutterLauncher.openChat(context, propertyId, propertyUrl, fullAddress, analyticData);
    }

    @Override
    public void onMeetClick(Context context) {
        // Without a phone number nothing happens at all, not even tracking, which matches start
        // hiding the meet button in that case.
        if (!Strings.isNonEmpty(mPhoneNumber)) {
            return;
        }

        String fullAddress = AddressUtil.Companion.getFullAddress(mListingDetail, mRealtyEntity);
        String propertyUrl = PostConnectionAgentHelper.getWebUrl(mListingDetail, mRealtyEntity);
        String propertyId = PostConnectionAgentHelper.getPropertyId(mListingDetail, mRealtyEntity);

        trackOnlyInFirebase(Action.PCX_SCHEDULE_TOUR_OR_MEET_CLICK);

        SimpleAnalyticData analyticData = getSimpleAnalyticData(Action.PCX_FOR_SALE_REQUEST_TOUR);
        FlutterLauncher flutterLauncher = new FlutterLauncher();
        // NEW_TASK allows launching from a non-activity context, and SINGLE_TOP reuses the screen
        // if it is already on top.
        flutterLauncher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        flutterLauncher.openPostConnected(context,
                mFullName,
                mBrokerName,
                mListingPhotoUrl,
                mPhoneNumber, propertyUrl, fullAddress, mPhotoUrl, analyticData, isComplaintEnabled(),propertyId);

        // Two separate events go out after the screen is launched: a tour event and a for-sale
        // conversion event tagged as a schedule-tour CTA.
        getAnalyticEventBuilder(Action.PCX_SCHEDULE_TOUR).send();
        getAnalyticEventBuilder(Action.PCX_FOR_SALE_CONVERSION_EVENT)
                .setConversionType(ConversionType.POST_CONNECTION_CTA_SCHEDULE_TOUR.getConversionType()).send();

        if (mRealtyEntity != null) {
            trackOnlyInFirebase(Action.SRP_LIST_SCHEDULED_TOUR_CLICK);
        } else {
            trackOnlyInFirebase(Action.LDP_SCHEDULED_TOUR_CLICK);
        }
    }

    @Override
    public void onTextClick(Context context) {
        getAnalyticEventBuilder(Action.PCX_FOR_SALE_CONVERSION_EVENT)
                .setConversionType(ConversionType.POST_CONNECTION_CTA_TEXT.getConversionType()).send();

        if (mRealtyEntity != null) {
            trackOnlyInFirebase(Action.SRP_LIST_TEXT_PCX_BUTTON_CLICK);
            trackOnlyInFirebase(Action.SRP_LIST_PCX_FOR_SALE_CONVERSION_EVENT);
        } else {
            trackOnlyInFirebase(Action.LDP_TEXT_PCX_BUTTON_CLICK);
            trackOnlyInFirebase(Action.LDP_PCX_FOR_SALE_CONVERSION_EVENT);
        }

        // The cached photo file is attached as it stands at this moment; if the asynchronous
        // download has not finished or failed, null is passed.
        if (Strings.isNonEmpty(mPhoneNumber)) {
            PostConnectionUtil.Companion.sendTextMessage(context,
                    mListingDetail,
                    mRealtyEntity,
                    mPhoneNumber,
                    context.getResources().getString(R.string.question_about_this_home),
                    mListingPhotoFile);
        }
    }

    @Override
    public void setListingDetail(ListingDetail listingDetail, Context context) {
        if (listingDetail == null) {
            return;
        }
        // Set before the photo check, so the prompt source and property switch even when the
        // listing has no photos.
        this.mPromptSource = AssignedAgentPromptSource.LDP;
        this.mListingDetail = listingDetail;
        this.mRealtyEntity = null;
        boolean hasPhotos = mListingDetail.getPhotos() != null && !mListingDetail.getPhotos().isEmpty();
        // With no photos this returns before touching mListingPhotoUrl or mListingPhotoFile, which
        // keep whatever values they already had.
        if (!hasPhotos) {
            return;
        }
        // Builds the image info from the single main photo, not from the list that was checked
        // above.
        ListingImageInfo imageInfo = new ListingImageInfo(this.mListingDetail.getPhoto());
        this.mListingPhotoUrl = getPresentableImageUrl(context, imageInfo);
        cacheListingPhotoToShare(mListingPhotoUrl, mListingDetail.getAddressLine(), context);
    }

    @Override
    public void setRealtyEntity(RealtyEntity realtyEntity, Context context) {
        if (realtyEntity == null) {
            return;
        }
        this.mPromptSource = AssignedAgentPromptSource.SRP;
        this.mRealtyEntity = realtyEntity;
        this.mListingDetail = null;
        // No photo check here; a null or empty photo URL is handled by the empty check in
        // cacheListingPhotoToShare.
        ListingImageInfo imageInfo = new ListingImageInfo(this.mRealtyEntity.getPhotoUrl());
        this.mListingPhotoUrl = getPresentableImageUrl(context, imageInfo);
        cacheListingPhotoToShare(mListingPhotoUrl, mRealtyEntity.getAddress(), context);
    }

    @Override
    public void setSrpTrackingParams(Map<String,String> trackingParams) {
        // Stored as given and passed into every later getSimpleAnalyticData call; it may be null.
        this.mSrpTrackingParams = trackingParams;
    }

    @Override
    public void setUpTextButton(boolean shouldShowMessaging) {
        // Asks the Flutter side over the "PCX" channel for the chat session state; the view is
        // updated only when a reply arrives.
        FlutterEngineHelper
                .Companion
                .invokeMethod("PCX", "isChatSessionValid", null, new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        // The reply is expected as a list whose first element is a Boolean; a null
                        // or empty list counts as invalid.
                        List<?> resultList = (List) result;
                        boolean isChatSessionValid = resultList != null && !resultList.isEmpty()
                                && (Boolean) resultList.get(0);
                        // Chat is enabled only when the caller allows messaging and the session is
                        // valid; for example true and an empty list give false.
                        withView(view -> view.setTextButtonForChat(shouldShowMessaging && isChatSessionValid));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        // Errors and a missing handler both disable chat instead of leaving the
                        // button state unset.
                        withView(view -> view.setTextButtonForChat(false));
                    }

                    @Override
                    public void notImplemented() {
                        withView(view -> view.setTextButtonForChat(false));
                    }
                });
    }

    @Override
    public void start() {
        // Each view field gets an explicit value in both branches, so an empty name also clears
        // any earlier text.
        if (Strings.isNonEmpty(mFullName)) {
            withView(view -> {
                view.setAgentName(mFullName);
                view.setVisibilityOfAgentNameText(View.VISIBLE);
            });
        } else {
            withView(view -> {
                view.setAgentName("");
                view.setVisibilityOfAgentNameText(View.GONE);
            });
        }

        String brokerName = "";
        int visibility = View.GONE;
        if (Strings.isNonEmpty(mBrokerName)) {
            brokerName = mBrokerName;
            visibility = View.VISIBLE;
        }
        // Effectively final copies are needed because the lambda cannot capture the reassigned
        // locals.
        String finalBrokerName = brokerName;
        int finalVisibility = visibility;
        withView(view -> {
            view.setBrokerName(finalBrokerName);
            view.setVisibilityOfBrokerNameText(finalVisibility);
        });

        if (Strings.isNonEmpty(mPhotoUrl)) {
            withView(view -> view.setAgentPhoto(mPhotoUrl));
        } else {
            withView(PostConnectionBottomSheetContract.View::setPlaceHolderAgentPhoto);
        }

        // The phone number alone decides whether the text, call and meet buttons are visible; all
        // three always share one visibility.
        if (Strings.isNonEmpty(mPhoneNumber)) {
            withView(view -> {
                view.setVisibilityOfTextButton(View.VISIBLE);
                view.setVisibilityOfCallButton(View.VISIBLE);
                view.setVisibilityOfMeetButton(View.VISIBLE);
            });
        } else {
            withView(view -> {
                view.setVisibilityOfTextButton(View.GONE);
                view.setVisibilityOfCallButton(View.GONE);
                view.setVisibilityOfMeetButton(View.GONE);
            });
        }
    }

    /**
     * Convenience overload that derives the analytic data from the current presenter state.
     */
    private AnalyticEventBuilder getAnalyticEventBuilder(Action action) {
        SimpleAnalyticData simpleAnalyticData = getSimpleAnalyticData(action);
        return getAnalyticEventBuilder(action, simpleAnalyticData);
    }

    private AnalyticEventBuilder getAnalyticEventBuilder(Action action, SimpleAnalyticData analyticData) {
        // A null argument falls back to fresh data for the given action, so callers can pass data
        // they already built or none.
        if (analyticData == null) {
            analyticData = getSimpleAnalyticData(action);
        }
        return new AnalyticEventBuilder()
                .setAction(Action.values()[analyticData.getActionOrdinalValue()])
                .setLinkName(analyticData.getLinkName())
                .setTrackingParamsIfNotNull(analyticData.getTrackingParams())
                .setSiteSection(analyticData.getSiteSelection())
                .setBrandExperience(analyticData.getBrandExperience())
                .setAgentAssignmentFulfillmentId(analyticData.getFulfillmentId())
                .setAgentAssignmentId(analyticData.getAssignmentId())
                .setPageType(analyticData.getPageType());
    }

    private String getPresentableImageUrl(Context context, ListingImageInfo listingImageInfo) {
        // ImageUtils decides, per device context, whether the large or medium variant of the
        // listing image is used.
        return ImageUtils.shouldLoadLargeImage(context) ? listingImageInfo.getLargeUrl() : listingImageInfo.getMediumUrl();
    }

    /**
     * Downloads the photo and saves it in the app cache directory under a name derived from the
     * address, so it can be attached to a text message.
     */
    private void cacheListingPhotoToShare(String listingPhotoUrl, String fileName, Context context) {
        // Null or empty URLs skip caching, which leaves mListingPhotoFile unchanged.
        if (Strings.isEmpty(listingPhotoUrl)) {
            return;
        }
        RxImageLoader.load(listingPhotoUrl)
                .onSuccess(
                        bitmap -> {
                            try {
                                String directoryPath = context.getCacheDir().getAbsolutePath() + PATH_LIMITER;
                                // Slashes in the address become underscores so it stays one file
                                // name; for example "Unit 4/5" becomes "Unit 4_5.jpg" in the cache
                                // directory, and a null address becomes "null.jpg".
                                String listingPhotoPath = directoryPath
                                        + String.valueOf(fileName).replace(PATH_LIMITER, "_") + ".jpg";
                                // The field is assigned only after a complete write, and cleared
                                // when the write fails.
                                File photoFile = new File(listingPhotoPath);
                                boolean written;
                                try (FileOutputStream out = new FileOutputStream(photoFile)) {
                                    // Quality 100 writes the JPEG at maximum quality; compress
                                    // returns false if encoding fails.
                                    written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                }
                                mListingPhotoFile = written ? photoFile : null;
                            } catch (Exception ex) {
                                mListingPhotoFile = null;
                                // Failures are reported as non-fatal errors and not rethrown, so
                                // the image load still completes.
                                FirebaseNonFatalErrorHandler.onError.call(
                                        new Exception("Failed during file operation", ex));
                            }
                            // The bitmap is returned unchanged; the callback is used only for its
                            // file-writing side effect.
                            return bitmap;
                        })
                .with(context)
                .withoutView();
    }

    private SimpleAnalyticData getSimpleAnalyticData(Action action) {
        // Only the realty entity supplies a property index here; the listing detail is passed
        // whole, so the helper gets what it needs from whichever property is set.
        PropertyIndex propertyIndex = mRealtyEntity != null ? mRealtyEntity.getPropertyIndex() : null;
        AssignedAgentAnalyticUtil.Companion util = AssignedAgentAnalyticUtil.Companion;
        return util.getSimpleAnalyticData(action, mAgentAssignmentFulfillmentId, mAgentAssignmentId, mPromptSource, mListingDetail, propertyIndex, mSrpTrackingParams);
    }

    /**
     * Sends an event with only the action set, without the link name, site section or assignment
     * IDs that the other builders add.
     */
    private void trackOnlyInFirebase(Action action){
        new AnalyticEventBuilder()
                .setAction(action)
                .send();
    }

    /**
     * Runs the callback only while the container is still reachable through the weak reference;
     * otherwise the action is dropped without notice.
     */
    private void withContainer(Action1<Container> fn) {
        if (mContainerWR != null && mContainerWR.get() != null) {
            fn.call(mContainerWR.get());
        }
    }
}
