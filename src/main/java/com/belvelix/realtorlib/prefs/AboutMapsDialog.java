/*
 * Full-screen dialog that shows the open-source license text reported by Google Play services. The
 * constructor inflates the layout and fills the text view, and onCreate sets the action bar's
 * title and passes it the dialog's lifecycle handler.
 */
package com.belvelix.realtorlib.prefs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.view.BasicActionBar;

public class AboutMapsDialog extends Dialog {
    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);
    TextView textView;
    public AboutMapsDialog(Context context) {
        super(context, Dialogs.FULL_SCREEN);
        setContentView(R.layout.about_maps_dialog);
        textView = (TextView)findViewById(R.id.about_maps_text);
        // The license text is fetched and set once, at construction, so showing the same dialog
        // again does not refresh it.
        String text = GooglePlayServicesUtil.getOpenSourceSoftwareLicenseInfo(context);
        textView.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasicActionBar actionBar = (BasicActionBar)findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.action_bar_about_maps);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);
    }
}
