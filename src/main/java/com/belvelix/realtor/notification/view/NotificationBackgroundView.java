/*
 * Inflates the notification_delete_view layout into this FrameLayout and keeps references to its
 * two text views. Callers read the delete TextView through getDeleteText and set the description
 * text through setDeleteDescription. Both fields are filled only after inflation in the
 * constructor, so the accessors rely on that layout holding both ids.
 */
package com.belvelix.realtor.notification.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvelix.realtor.R;

public class NotificationBackgroundView extends FrameLayout {

    TextView mDeleteDescription;
    TextView mDeleteText;

    public NotificationBackgroundView(Context context) {
        super(context);
        String mInflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(mInflater);
        // attachToRoot is true, so the inflated views become children of this view and the
        // findViewById calls below can reach them.
        vi.inflate(R.layout.notification_delete_view, this, true);

        mDeleteDescription = (TextView) findViewById(R.id.delete_description);
        mDeleteText = (TextView) findViewById(R.id.delete);
    }

    public TextView getDeleteText() {
        return mDeleteText;
    }

    public void setDeleteDescription(String description) {
        mDeleteDescription.setText(description);
    }
}
