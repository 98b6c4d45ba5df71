/*
 * Helps the listing-detail activity's lead form and holds the activity only weakly.
 * requestPhonePermission asks for READ_PHONE_STATE only when the given text is blank and the
 * permission is not yet granted. If the platform says a rationale is due, it first shows an
 * explanation dialog whose OK button starts the request. setActivityFlag writes the activity's
 * leadFormFlag. Both methods return early when the activity has been collected or is finishing.
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.listingdetail.activity.listingdetail.ListingDetailActivity;
import com.obdato.android.lib.R;

import java.lang.ref.WeakReference;

public class LeadFormCardListener {

    WeakReference<ListingDetailActivity> activityRef;
    public LeadFormCardListener(ListingDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Request code passed to requestPermissions; the permission result comes back to the activity
     * carrying this value.
     */
    private static final int PHONE_PERMISSION_REQUEST_CODE = 1;
    public void requestPhonePermission(String text) {
        final ListingDetailActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Nothing is asked when the text is non-blank or the permission is already granted.
        if (Strings.isBlank(text)
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.b(R.string.phone_permission_dialog_message);
                builder.a(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The request is made only when the user taps OK; closing the dialog any
                        // other way asks for nothing.
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_PHONE_STATE},
                                PHONE_PERMISSION_REQUEST_CODE);
                    }
                });
                AlertDialog dialog = builder.b();
                dialog.show();
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        PHONE_PERMISSION_REQUEST_CODE);
            }
        }
    }

    public void setActivityFlag(boolean value) {
        ListingDetailActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.leadFormFlag = value;
    }
}
