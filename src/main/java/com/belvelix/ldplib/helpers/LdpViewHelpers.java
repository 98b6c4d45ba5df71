/*
 * Builds detached views from layout resources: a label/value row, a title row, and a child taken
 * out of a shortcuts layout. Each method returns null when the context is null, inflates with no
 * parent and sets any text before returning, so callers must attach the result themselves.
 */
package com.belvelix.ldplib.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvelix.ldplib.R;
import com.belvelix.realtor_core.utils.Strings;

public abstract class LdpViewHelpers {

  public static View createLabeledView(Context context, String label, String value) {
    // Defaults to converting the label to sentence case.
    return createLabeledView(context,label,value,true);
  }

  public static View createLabeledView(Context context, String label, String value,boolean isLabelTransformedToSentenceCase) {
    if (context == null) {
      return null;
    }
    LayoutInflater inflater = LayoutInflater.from(context);

    ConstraintLayout labeledView =
        (ConstraintLayout) inflater.inflate(R.layout.view_ldp_labeled_value, null);
    TextView labelView = labeledView.findViewById(R.id.ldp_label);
    TextView valueView = labeledView.findViewById(R.id.ldp_value);

    // Only the label can be case-converted; the value is shown as given.
    labelView.setText(isLabelTransformedToSentenceCase ? Strings.convertToSentenceCase(label) : label);
    valueView.setText(value);
    return labeledView;
  }

  public static LinearLayout createTitleView(Context context, String title) {
    if (context == null) {
      return null;
    }
    LayoutInflater inflater = LayoutInflater.from(context);
    LinearLayout titleView =
        (LinearLayout) inflater.inflate(R.layout.view_ldp_title, null);
    TextView titleText = titleView.findViewById(R.id.ldp_title);
    titleText.setText(Strings.convertToSentenceCase(title));
    return titleView;
  }

  public static View inflateDetachedChild(Context context) {
    if (context == null) {
      return null;
    }
    LayoutInflater inflater = LayoutInflater.from(context);
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.ldp_floating_shortcuts_root, null);
    View child = root.findViewById(R.id.ldp_floating_bar_parent);
    // removeAllViews detaches the root's direct children, so when the found view is one of them it
    // comes back with no parent and can be added to another ViewGroup.
    root.removeAllViews();
    return child;
  }
}
