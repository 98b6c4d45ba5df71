/*
 * Dialog with no title bar whose fixed layout is set in its injected constructor; it has no other
 * behaviour.
 */
package com.belvelix.realtor.search;

import android.app.Dialog;
import android.content.Context;

import com.google.inject.Inject;
import com.belvelix.realtor.R;

public class NoSavedListingsDialog extends Dialog {

    @Inject
    public NoSavedListingsDialog(Context context) {
        super(context, R.style.CustomThemeLightNoTitleBar);
        setContentView(R.layout.no_saved_listings_dialog);
    }

}
