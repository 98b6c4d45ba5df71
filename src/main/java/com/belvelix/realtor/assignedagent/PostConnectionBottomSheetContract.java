/*
 * Splits the post-connection sheet into three roles. The view only sets texts, images and
 * visibility. The presenter holds the listing and tracking data and reacts to the sheet's buttons.
 * The container places a phone call for the sheet.
 */
package com.belvelix.realtor.assignedagent;

import android.content.Context;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.mvp.BasePresenter;
import com.belvelix.realtor_core.javalib.mvp.BaseView;

import java.util.Map;

/**
 * The bottom sheet shown after connecting with an assigned agent: its view, its presenter and the
 * screen that hosts it.
 */
public interface PostConnectionBottomSheetContract {

    interface View extends BaseView<Presenter> {
        void initialize();

        void setAgentName(String agentName);

        void setAgentPhoto(String agentPhotoUrl);

        void setBrokerName(String brokerName);

        void setMeetButtonText(String text);

        void setPlaceHolderAgentPhoto();

        void setTextButtonForChat(boolean isChatMessage);

        /**
         * Each visibility setter takes an int view state for one element of the sheet.
         */
        void setVisibilityOfAgentNameText(int viewState);

        void setVisibilityOfBrokerNameText(int viewState);

        void setVisibilityOfCallButton(int viewState);

        void setVisibilityOfComplaintLayout(int viewState);

        void setVisibilityOfMeetButton(int viewState);

        void setVisibilityOfTextButton(int viewState);
    }

    /**
     * Each click handler takes the Context it acts with; setRealtyEntity also takes one along with
     * the listing.
     */
    interface Presenter extends BasePresenter {
        boolean isComplaintEnabled();

        void onAgentConnectionAbandonment();

        void onCallClick(Context context);

        void onComplainClick(Context context);

        void onLdpMessageClick(Context context);

        void onMeetClick(Context context);

        void onTextClick(Context context);

        void setRealtyEntity(RealtyEntity realtyEntity, Context context);

        void setSrpTrackingParams(Map<String, String> trackingParams);

        void setUpTextButton(boolean shouldShowMessaging);
    }

    /**
     * Implemented by the screen hosting the sheet, which dials the given number.
     */
    interface Container {
        void makePhoneCall(String phoneNumber);
    }
}
