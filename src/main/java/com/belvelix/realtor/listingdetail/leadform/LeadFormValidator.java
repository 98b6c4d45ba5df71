/*
 * Checks lead-form input and reports failures in a dialog. validate collects one message for an
 * invalid email and one for a bad phone, shows them joined by newlines, and returns whether both
 * checks passed. withPhoneRequired returns this, so it can be chained before validate.
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.app.AlertDialog;
import android.content.Context;

import com.belvelix.javalib.utils.Join;
import com.belvelix.javalib.utils.Lists;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.util.Dialogs;
import com.obdato.android.lib.R;

import java.util.List;

public class LeadFormValidator {

    /**
     * Despite the field name, validate checks this value as an email address.
     */
    private final String name;
    private final String phone;
    private Context context;
    private boolean requirePhone;

    public LeadFormValidator(Context context, String name, String phone) {
        this.context = context;
        this.name = name;
        this.phone = phone;
    }

    public LeadFormValidator withPhoneRequired(boolean requirePhone) {
        this.requirePhone = requirePhone;
        return this;
    }

    public boolean validate() {
        List<String> formErrors = Lists.newEmptyList();
        if (!Strings.isEmailAddress(name)) {
            formErrors.add(context.getString(R.string.invalid_email));
        }
        // The phone fails when it is required and blank, or when it is given but does not have
        // exactly 10 digits after non-digits are stripped. For example, "(555) 123-4567" passes,
        // while "1 555 123 4567" has 11 digits and fails.
        if ((requirePhone && Strings.isBlank(phone)) || (!Strings.isBlank(phone) && Strings.digitsOnly(phone).length() != 10)) {
            formErrors.add(context.getString(R.string.invalid_phone));
        }
        // Returned after the dialog is shown, so the caller gets false only once the errors are
        // already on screen.
        boolean originalValid = formErrors.isEmpty();
        if (!originalValid) {
            String message = Join.joinNonEmpty("\n", formErrors);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.leadform_invalid_input)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .create();
            Dialogs.prepare(dialog);
            dialog.show();
        }
        return originalValid;
    }
}
