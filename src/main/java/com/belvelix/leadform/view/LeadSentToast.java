/*
 * Toast for a sent lead that shows a white check mark beside a message from a string resource,
 * centred on screen. The constructor builds the custom view, fills it and installs it with
 * setView.
 */
package com.belvelix.leadform.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.leadform.R;

public class LeadSentToast extends Toast {

  public LeadSentToast(Context context, @StringRes int resId) {
    super(context);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The root is null because a toast view has no parent. The icon is set only when the drawable
    // resolves; otherwise the image view is left unchanged.
    @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.toast_with_icon, null);
    Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_check_mark_white);

    if (icon != null) {
      ((ImageView) view.findViewById(R.id.listing_detail_image_view)).setImageDrawable(icon);
    }
    ((TextView) view.findViewById(R.id.text)).setText(resId);
    setMessage(resId);
    setGravity(Gravity.CENTER, 0, 0);
    setView(view);
  }

}
