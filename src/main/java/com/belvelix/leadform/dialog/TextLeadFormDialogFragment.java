package com.belvelix.leadform.dialog;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The text lead form dialog for one listing. The listing comes in the arguments (newInstance); how
 * a submit ended comes back through TextLeadFormSubmissionResultListener.
 */
@AndroidEntryPoint
public class TextLeadFormDialogFragment extends Hilt_TextLeadFormDialogFragment implements TextLeadFormSubmissionResultListener {

    private static final String LEAD_SUBMISSION_VIEW_MODEL_KEY = "LeadSubmissionViewModel";

    @Inject
    IUserStore userStore;

    @Inject
    ISettings settings;

    @Inject
    ListingDetailRepository listingDetailRepository;

    public static TextLeadFormDialogFragment newInstance(@NonNull LeadSubmissionViewModel leadSubmissionViewModel) {
        TextLeadFormDialogFragment fragment = new TextLeadFormDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(LEAD_SUBMISSION_VIEW_MODEL_KEY, leadSubmissionViewModel);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Null when the dialog was made without newInstance.
     */
    public LeadSubmissionViewModel getLeadSubmissionViewModel() {
        Bundle arguments = getArguments();
        return arguments == null ? null : (LeadSubmissionViewModel) arguments.getSerializable(LEAD_SUBMISSION_VIEW_MODEL_KEY);
    }

    @Override
    public void onTextLeadSubmitSuccess() {
        dismissAllowingStateLoss();
    }

    /**
     * The dialog stays open so the user can send again.
     */
    @Override
    public void onTextLeadSubmitFailure(@NonNull String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
