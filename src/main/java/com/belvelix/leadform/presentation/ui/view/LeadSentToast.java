/*
 * Centred toast showing a white check mark next to a message. The constructor inflates the
 * toast_with_icon layout, fills the icon and text views, stores the message on the base Toast and
 * makes the inflated view its content.
 */
package com.belvelix.leadform.presentation.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.leadform.R;

public class LeadSentToast extends Toast {

    public LeadSentToast(Context context, int message) {
        super(context);

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.toast_with_icon, null);

        Drawable checkMark = ContextCompat.getDrawable(context, R.drawable.ic_check_mark_white);
        // ContextCompat.getDrawable can return null, and then the image view keeps whatever the
        // layout gives it.
        if (checkMark != null) {
            ImageView imageView = rootView.findViewById(R.id.listing_detail_image_view);
            imageView.setImageDrawable(checkMark);
        }
        TextView textView = rootView.findViewById(R.id.text);
        // message is a string resource id, so TextView.setText(int) resolves it from resources.
        textView.setText(message);
        setMessage(message);
        setGravity(Gravity.CENTER, 0, 0);
        setView(rootView);
    }

}
