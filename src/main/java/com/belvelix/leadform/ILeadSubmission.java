package com.belvelix.leadform;

import android.view.View;

import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel;

import java.util.List;

/**
 * The steps of sending a lead that its submitter hears about: the request going out, its success
 * (with or without homes the user might also like), its failure, and the message shown after it.
 */
public interface ILeadSubmission {
    void onRequest();

    void onSuccess(LeadSubmissionModel model);

    void onSuccessWithYMAL(List<MightAlsoLikeListingModel> mightAlsoLikeResults, LeadSubmissionModel model);

    void onFailure(String errorTitle, String errorDescription);

    void displayLeadSubmissionMessage(View view);

    void onViewDetachedFromWindow();
}
