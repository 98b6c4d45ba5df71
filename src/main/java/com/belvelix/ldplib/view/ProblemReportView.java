/*
 * A CoordinatorLayout that exposes its scroll view, inner constraint layout and the email and
 * detail text inputs through getters. It reports focus from the constraint layout rather than from
 * itself. The three constructors only forward to the matching superclass constructors.
 */
package com.belvelix.ldplib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

public class ProblemReportView extends CoordinatorLayout {

    private NestedScrollView scrollView;
    private ConstraintLayout constraintLayout;
    private TextInputEditText emailEditText;
    private TextInputEditText detailEditText;



    public ProblemReportView(Context context) {
        super(context);
    }

    public ProblemReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProblemReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }

    public TextInputEditText getDetailEditText() {
        return detailEditText;
    }

    public TextInputEditText getEmailEditText() {
        return emailEditText;
    }

    @Override
    public View getFocusedChild() {
        return constraintLayout.getFocusedChild();
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }
}
