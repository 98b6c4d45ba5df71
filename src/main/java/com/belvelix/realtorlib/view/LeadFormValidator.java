/*
 * Checks the email and phone number entered on a lead form and, on failure, shows one alert
 * listing every problem. The settings are fixed at construction apart from the phone requirement,
 * which is set through the chainable setPhoneNumberMandatory before valid() is called.
 */
package com.belvelix.realtorlib.view;

import android.app.AlertDialog;
import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.Strings;

import java.util.List;

public class LeadFormValidator {
    private Context context;
    private final String fromEmail;
    private final String fromPhoneNumber;
    private boolean mIsPhoneNumberMandatory = false;

    public LeadFormValidator(Context context, String fromEmail, String fromPhoneNumber) {
        this.context = context;
        this.fromEmail = fromEmail;
        this.fromPhoneNumber = fromPhoneNumber;
    }

    public LeadFormValidator setPhoneNumberMandatory(boolean phoneNumberIsMandatory) {
        mIsPhoneNumberMandatory = phoneNumberIsMandatory;
        return this;
    }

    public boolean valid() {
        List<String> validationErrors = CollectionUtil.newArrayList();
        if (!Strings.isEmailAddress(fromEmail)) {
            validationErrors.add(context.getString(R.string.email_not_valid));
        }
        // A phone error arises when a required number is blank, or when any non-blank number does
        // not hold exactly ten digits once non-digits are dropped. So 12-34 fails with four
        // digits, while a blank optional number passes.
        if ( (mIsPhoneNumberMandatory && Strings.isEmptyOrWhiteSpace(fromPhoneNumber)) ||
                (!Strings.isEmptyOrWhiteSpace(fromPhoneNumber) && Strings.digitsOnly(fromPhoneNumber).length() != 10 )) {
            validationErrors.add(context.getString(R.string.phone_not_valid));
        }

        boolean valid = validationErrors.isEmpty();
        if (!valid) {
            // Messages are joined one per line, in the order email then phone.
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.validation_error_dialog_title)
                    .setMessage(Join.join("\n", validationErrors))
                    .setPositiveButton(R.string.ok, null)
                    .create();
            Dialogs.registerDialog(dialog);
            dialog.show();
        }

        return valid;
    }
}
