/*
 * Inflates small layouts without a parent and fills in their text: a label/value row, a title-only
 * row, and a single view taken out of its inflated container. Every factory returns null when the
 * context is null, so callers must check the result before adding it.
 */
package com.belvelix.ldplib.helpers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvelix.ldplib.R;
import com.belvelix.realtor_core.utils.Strings;

public abstract class LdpViewHelpers {

    public static View createLabeledView(Context context, String label, String value) {
        // Delegates with sentence case on, so only createLabeledViewWithCase can show the label
        // exactly as passed.
        return createLabeledViewWithCase(context, label, value, true);
    }

    public static View createLabeledViewWithCase(Context context, String label, String value, boolean convertToSentenceCase) {
        if (context == null) {
            return null;
        }

        // The cast requires the layout's root to be a ConstraintLayout. @SuppressLint silences the
        // lint warning about inflating with a null parent.
        @SuppressLint("InflateParams") ConstraintLayout rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.ldp_labeled_view, null);

        TextView titleLabel = rootView.findViewById(R.id.labeled_view_title);
        TextView contentLabel = rootView.findViewById(R.id.labeled_view_content);

        // Only the label may be case-converted. The value is always shown unchanged.
        titleLabel.setText(convertToSentenceCase ? Strings.convertToSentenceCase(label) : label);
        contentLabel.setText(value);

        return rootView;
    }

    public static LinearLayout createTitleView(Context context,
                                               String label) {
        if (context == null) {
            return null;
        }

        @SuppressLint("InflateParams") LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ldp_title_view, null);

        TextView titleLabel = rootView.findViewById(R.id.title_view_text);
        // Unlike the labeled view, the title offers no flag and is always converted.
        titleLabel.setText(Strings.convertToSentenceCase(label));

        return rootView;
    }

    @Nullable
    public static View inflateDetachedView(Context context) {
        if (context == null) {
            return null;
        }

        @SuppressLint("InflateParams")
        ViewGroup v = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ldp_detached_view_container, null);
        // Looked up before removeAllViews, because the emptied container could no longer find it.
        View view = v.findViewById(R.id.detached_view);
        // Detach the child from its inflated parent so callers can add it elsewhere.
        v.removeAllViews();
        return view;
    }
}
