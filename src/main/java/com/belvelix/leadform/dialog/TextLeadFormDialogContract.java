/*
 * Pairs the text lead form dialog's view with its presenter. onAttach gives the presenter the view
 * that later hears how a submit ended, through the TextLeadFormSubmissionResultListener methods
 * that View inherits. submitTextLead sends the phone number and message along with the page and
 * tracking parameters.
 */
package com.belvelix.leadform.dialog;

import android.content.Context;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.javalib.model.domain.LeadEvent;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.network.tracking.enums.PageName;

/**
 * The text lead form dialog: its presenter submits the lead and reports back to the view.
 */
public interface TextLeadFormDialogContract {

    interface View extends TextLeadFormSubmissionResultListener {
    }

    interface Presenter<V extends View> {

        LeadEvent.LeadPayloadClientData getLeadPayloadClientData(Context context);

        AnalyticEventBuilder getSubmitTextLeadAnalyticEventBuilder();

        void onAttach(V view);

        /**
         * fromPhone and userMessage are the user's input; lexParams and aeParams go out with the
         * lead.
         */
        void submitTextLead(Context context, String fromPhone, PageName pageName, String userMessage, LexParams lexParams, AeParams aeParams);
    }
}
