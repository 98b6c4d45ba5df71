/*
 * An email field with an add-contact icon. A finger lift on it starts a contact picker activity
 * from ContactWrapperActivity.intentFor, which is given contactWrapperListener. The listener fills
 * the field from the chosen contact's addresses: one address is set directly, several are offered
 * in a dialog, and none brings up an alert.
 */
package com.belvelix.realtor.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.inject.Inject;
import com.belvelix.realtor.R;
import com.belvelix.realtor.listing.ContactWrapperActivity;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.Pair;

import java.util.List;

public class EmailEditText extends ActionEditText {

    private AlertDialog alert;

    /**
     * Consumes only ACTION_UP to open the picker; other actions return false and reach the normal
     * text field handling.
     */
    private OnTouchListener emailOnTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean ret = false;
            if(event.getAction() == MotionEvent.ACTION_UP) {
                ret = true;
                Intent intent = ContactWrapperActivity.intentFor(contactWrapperListener);
                getContext().startActivity(intent);
            }

            return ret;
        }
    };
    private ContactWrapperActivity.ContactClickListener contactWrapperListener = new ContactWrapperActivity.ContactClickListener() {

        @Override
        public void onContactEmailClick(String name, final List<Pair<String, String>> emails) {
            // With several addresses, each row shows item.b followed by item.a in parentheses. The
            // first row is pre-checked and its address is filled in at once, and choosing a row
            // replaces it.
            if(emails.size() > 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(name);
                List<String> emailListItem = Lists.newArrayList();
                for(Pair<String, String> item : emails) {
                    emailListItem.add(item.b + " (" + item.a + ")");
                }
                builder.setSingleChoiceItems(emailListItem.toArray(new String[]{}), 0, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Pair<String, String> item = emails.get(which);
                        setText(item.b);
                        dialog.dismiss();
                    }
                });
                // Keeps the dialog in a field.
                alert = builder.create();
                alert.show();
                setText(emails.get(0).b);
            } else if(emails.size() > 0){
                setText(emails.get(0).b);
            } else {
                Dialogs.showModalAlert(getContext(), R.string.no_email_found_title, R.string.no_email_found_msg, new EmptyOnClickListener());
            }
        }
    };

    @Inject
    public EmailEditText(Context context) {
        super(context);
        init();
    }

    public EmailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmailEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Puts the add-contact icon in the right-hand compound drawable slot at its intrinsic
        // size.
        super.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.ic_add_contact), null);
        setOnTouchListener(emailOnTouchListener);
    }
}
