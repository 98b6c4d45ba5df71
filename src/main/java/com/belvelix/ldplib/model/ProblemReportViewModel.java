/*
 * Holds the problem-report form state as observable fields and re-runs validation whenever email,
 * details or issue type change or a watched view loses focus. A field's "empty" error stays hidden
 * until that field has lost focus once. Over-long details and a null issue type are reported at
 * once. validateAll writes every error field and returns the overall result, which drives
 * isSubmitEnabled. The view model is also the focus listener for the form's views.
 */
package com.belvelix.ldplib.model;

import android.app.Application;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.belvelix.ldplib.ProblemReportRepository;
import com.belvelix.ldplib.R;
import com.belvelix.realtor_core.utils.Strings;

public class ProblemReportViewModel extends AndroidViewModel implements View.OnFocusChangeListener {
    private final ProblemReportRepository repository;

    public final ObservableField<String> email = new ObservableField<>("");

    public final ObservableField<String> details = new ObservableField<>("");

    public final ObservableField<String> issueType = new ObservableField<>("");

    public final ObservableField<String> emailError = new ObservableField<>();

    public final ObservableField<String> detailsError = new ObservableField<>();

    public final ObservableField<String> issueTypeError = new ObservableField<>();

    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean();

    public String userType = "";

    private String defaultEmail = "";
    private String defaultDetails = "";


    /**
     * Touched flags are set only in onFocusChange and never reset, and they gate the empty-value
     * errors.
     */
    private boolean emailTouched = false;
    private boolean detailsTouched = false;
    private boolean issueTypeTouched = false;


    public ProblemReportViewModel(Application application, ProblemReportRepository problemReportRepository) {
        super(application);
        repository = problemReportRepository;
        // Initial state is set before the callbacks are registered, so resetting details here runs
        // no validation.
        setInitialState();
        addValidationCallbacks();

    }

    private void addValidationCallbacks() {
        ValidateOnPropertyChangedCallback callback = new ValidateOnPropertyChangedCallback();
        email.addOnPropertyChangedCallback(callback);
        details.addOnPropertyChangedCallback(callback);
        issueType.addOnPropertyChangedCallback(callback);
    }

    /**
     * Sets starting fields to be valid so that the "submit" button starts enabled.
     */
    private void setInitialState() {
        isSubmitEnabled.set(true);
        emailError.set(null);
        detailsError.set(null);
        issueTypeError.set(null);
        details.set("");
    }

    private class ValidateOnPropertyChangedCallback extends
            Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Any property change on the three watched fields re-runs full validation; the
            // property id i is not consulted.
            isSubmitEnabled.set(validateAll());
        }
    }
    private boolean validateAll() {

        // A null or empty userType is replaced by the consumer string on each validation pass.
        if (userType == null || userType.isEmpty()) {
            userType = getApplication().getString(R.string.consumer);
        }

        boolean isValid = true;

        if (!isValidEmail(email) && emailTouched) {
            emailError.set(getApplication().getString(R.string.please_enter_email));
            isValid = false;
        } else {
            emailError.set(null);
        }

        // Example: empty details that were never touched skip this error, fail the length check
        // and clear the message. With 1001 characters the max-length message is shown, with 1001
        // formatted in, whether the field was touched or not.
        if ((details.get() == null || details.get().isEmpty()) && detailsTouched) {
            detailsError.set(getApplication().getString(R.string.please_enter_details));
            isValid = false;
        } else if (details.get().length() > 1000) {
            detailsError.set(getApplication().getString(R.string.max_length_error, details.get().length()));
            isValid = false;
        } else {
            detailsError.set(null);
        }

        // A missing issue type is always an error; an empty one only once the spinner was touched.
        if (issueType.get() == null || (issueType.get().isEmpty() && issueTypeTouched)) {
            issueTypeError.set(getApplication().getString(R.string.please_select_issue_type));
            isValid = false;
        } else {
            issueTypeError.set(null);
        }

        return isValid;
    }
    @Override
    public void onFocusChange(View view, boolean b) {
        // Only focus loss (b false) marks a view as touched, and gaining focus does nothing. Views
        // with other ids still trigger revalidation.
        if (!b) {
            if (view.getId() == R.id.report_email_edittext) {
                emailTouched = true;
            } else if (view.getId() == R.id.report_details_edittext) {
                detailsTouched = true;
            } else if (view.getId() == R.id.report_issue_type_spinner) {
                issueTypeTouched = true;
            }
            isSubmitEnabled.set(validateAll());
        }
    }

    public void setUserType(String type) {
        userType = type;
    }

    /**
     * Returns true if the value of an {@code ObservableField<String>} is a valid email address.
     */
    private boolean isValidEmail(ObservableField<String> email) {
        // Null and empty values are rejected before the address format check.
        return email.get() != null && Strings.isNonEmpty(email.get()) && Strings.isEmailAddress(email.get());
    }

}
