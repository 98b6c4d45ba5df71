/*
 * Abstract data-binding class for the problem report screen, built on the androidx ViewDataBinding
 * base. It keeps a public final reference to each view a caller needs: the agent/consumer radio
 * buttons, the primary and secondary text inputs with their layouts, the issue-type drop-down, the
 * scroll and toolbar containers, and the submit button. A subclass locates these views and passes
 * them up through the constructor. The protected viewModel field is the ProblemReportViewModel
 * that the subclass reads when it pushes values into the views and writes back into when the user
 * types or taps.
 */
package com.belvelix.ldplib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.androidlib.view.AutoCompleteDropDown;
import com.belvelix.ldplib.model.ProblemReportViewModel;

public abstract class ProblemReporterBinding extends ViewDataBinding {
    public final AppCompatRadioButton agentButton;
    public final ConstraintLayout bottomToolbarScrollable;
    public final View bottomToolbarShadow;
    public final ConstraintLayout constraintLayout;
    public final AppCompatRadioButton consumerButton;
    public final TextInputEditText primaryInput;
    public final TextInputLayout primaryInputLayout;
    public final TextInputEditText secondaryInput;
    public final TextInputLayout secondaryInputLayout;
    public final AutoCompleteDropDown dropDown;
    public final TextInputLayout dropDownLayout;
    public final NestedScrollView scrollView;
    public final Button submitButton;
    public final Toolbar toolbar;
    public final RadioGroup userTypeGroup;
    public final TextView whoAreYouText;
    /**
     * Can be null; subclasses check for null before reading from or writing to it.
     */
    protected ProblemReportViewModel viewModel;

    protected ProblemReporterBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, AppCompatRadioButton agentButton,
                                     ConstraintLayout bottomToolbarScrollable, View bottomToolbarShadow,
                                     ConstraintLayout constraintLayout, AppCompatRadioButton consumerButton,
                                     TextInputEditText primaryInput, TextInputLayout primaryInputLayout,
                                     TextInputEditText secondaryInput, TextInputLayout secondaryInputLayout,
                                     AutoCompleteDropDown dropDown, TextInputLayout dropDownLayout, NestedScrollView scrollView,
                                     Button submitButton, Toolbar toolbar, RadioGroup userTypeGroup, TextView whoAreYouText) {
        // _localFieldCount tells ViewDataBinding how many observable slots to track for this
        // binding; the subclass uses each slot index with updateRegistration and onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.agentButton = agentButton;
        this.bottomToolbarScrollable = bottomToolbarScrollable;
        this.bottomToolbarShadow = bottomToolbarShadow;
        this.constraintLayout = constraintLayout;
        this.consumerButton = consumerButton;
        this.primaryInput = primaryInput;
        this.primaryInputLayout = primaryInputLayout;
        this.secondaryInput = secondaryInput;
        this.secondaryInputLayout = secondaryInputLayout;
        this.dropDown = dropDown;
        this.dropDownLayout = dropDownLayout;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.userTypeGroup = userTypeGroup;
        this.whoAreYouText = whoAreYouText;

    }

}
