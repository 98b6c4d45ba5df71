/*
 * Dialog telling the user that a typed location matched nothing. onCreate sets its layout and
 * makes its button dismiss it. show(String) puts the typed text into both the body and the header,
 * and the no-argument show throws so that text is always supplied.
 */
package com.belvelix.realtor.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belvelix.realtor.R;

public class NoSuchLocationDialog extends Dialog {

    @Inject
    public NoSuchLocationDialog(Context context) {
        super(context, R.style.CustomThemeLightNoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_such_location_dialog);

        findViewById(R.id.enter_a_different_location_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(String locationText) {
        // super.show() runs onCreate on the first show, which sets the content view; the text
        // views can't be found until that has happened.
        super.show();
        ((TextView)findViewById(R.id.location_text)).setText(locationText);
        ((TextView)findViewById(R.id.header_title)).setText(locationText);
    }

    /**
     * Call the other "show" method instead
     */
    @Override
    @Deprecated
    public void show() {
        throw new IllegalStateException("Call show(String) instead");
    }
}
