/*
 * Wraps an inflated notification settings layout and keeps a typed, non-null reference to each
 * view it needs: an email radio group and a push radio group with their option rows, a toolbar and
 * app bar, a scroll view, titles and a button. Either inflate overload loads the layout and hands
 * its root to bind. bind finds every required view by id under that root and passes them all to
 * the private constructor. If any lookup fails, bind throws instead of returning, so a binding
 * that exists always has every field set. The object holds no other state.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.realtor.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the view references never change after construction.
 */
public final class LegacyDialogFragmentNotificationSettingsBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout. getRoot returns it, and
     * outerConstraintLayout refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The email options come as three sets of layout, radio button and text view (as they come in,
     * none, once a day), and each view is found by its own id in bind.
     */
    @NonNull
    public final LinearLayout emailAsTheyComeInLayout;
    @NonNull
    public final RadioButton emailAsTheyComeInRadioButton;
    @NonNull
    public final TextView emailAsTheyComeInTextView;
    @NonNull
    public final LinearLayout emailNoneLayout;
    @NonNull
    public final RadioButton emailNoneRadioButton;
    @NonNull
    public final TextView emailNoneTextView;
    @NonNull
    public final LinearLayout emailOnceADayLayout;
    @NonNull
    public final RadioButton emailOnceADayRadioButton;
    @NonNull
    public final TextView emailOnceADayTextView;
    @NonNull
    public final RadioGroup emailRadioGroup;
    @NonNull
    public final TextView emailTextView;
    @NonNull
    public final Button hiddenSettingsBtn;
    @NonNull
    public final ConstraintLayout innerConstraintLayout;
    @NonNull
    public final ScrollView notificationSettingsScrollView;
    @NonNull
    public final TextView notificationSettingsTitle;
    /**
     * Refers to the same object as rootView. bind takes it from the root rather than searching by
     * id, so it can never cause the missing-view error.
     */
    @NonNull
    public final ConstraintLayout outerConstraintLayout;
    @NonNull
    public final TextView propertyUpdatesSubTextView;
    @NonNull
    public final TextView propertyUpdatesTextView;
    /**
     * The push options have a layout and a radio button for all three choices, but text views only
     * for "as they come in" and "none". bind looks up no text view for the push once-a-day option.
     */
    @NonNull
    public final LinearLayout pushAsTheyComeInLayout;
    @NonNull
    public final RadioButton pushAsTheyComeInRadioButton;
    @NonNull
    public final TextView pushAsTheyComeInTextView;
    @NonNull
    public final LinearLayout pushNoneLayout;
    @NonNull
    public final RadioButton pushNoneRadioButton;
    @NonNull
    public final TextView pushNoneTextView;
    @NonNull
    public final RadioGroup pushNotificationRadioGroup;
    @NonNull
    public final TextView pushNotificationTextView;
    @NonNull
    public final LinearLayout pushOnceADayLayout;
    @NonNull
    public final RadioButton pushOnceADayRadioButton;
    @NonNull
    public final AppBarLayout topAppbarLayout;
    @NonNull
    public final Toolbar topToolbar;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Many
     * neighbouring parameters share a type, such as TextView or LinearLayout. Swapping two
     * arguments in the call would still compile but would wire the wrong view to a field.
     */
    private LegacyDialogFragmentNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout emailAsTheyComeInLayout,
            @NonNull RadioButton emailAsTheyComeInRadioButton,
            @NonNull TextView emailAsTheyComeInTextView,
            @NonNull LinearLayout emailNoneLayout, @NonNull RadioButton emailNoneRadioButton,
            @NonNull TextView emailNoneTextView,
            @NonNull LinearLayout emailOnceADayLayout,
            @NonNull RadioButton emailOnceADayRadioButton,
            @NonNull TextView emailOnceADayTextView, @NonNull RadioGroup emailRadioGroup,
            @NonNull TextView emailTextView,
            @NonNull Button hiddenSettingsBtn, @NonNull ConstraintLayout innerConstraintLayout,
            @NonNull ScrollView notificationSettingsScrollView,
            @NonNull TextView notificationSettingsTitle,
            @NonNull ConstraintLayout outerConstraintLayout,
            @NonNull TextView propertyUpdatesSubTextView,
            @NonNull TextView propertyUpdatesTextView,
            @NonNull LinearLayout pushAsTheyComeInLayout,
            @NonNull RadioButton pushAsTheyComeInRadioButton,
            @NonNull TextView pushAsTheyComeInTextView,
            @NonNull LinearLayout pushNoneLayout, @NonNull RadioButton pushNoneRadioButton,
            @NonNull TextView pushNoneTextView, @NonNull RadioGroup pushNotificationRadioGroup,
            @NonNull TextView pushNotificationTextView,
            @NonNull LinearLayout pushOnceADayLayout,
            @NonNull RadioButton pushOnceADayRadioButton,
            @NonNull AppBarLayout topAppbarLayout,
            @NonNull Toolbar topToolbar) {
        this.rootView = rootView;
        this.emailAsTheyComeInLayout = emailAsTheyComeInLayout;
        this.emailAsTheyComeInRadioButton = emailAsTheyComeInRadioButton;
        this.emailAsTheyComeInTextView = emailAsTheyComeInTextView;
        this.emailNoneLayout = emailNoneLayout;
        this.emailNoneRadioButton = emailNoneRadioButton;
        this.emailNoneTextView = emailNoneTextView;
        this.emailOnceADayLayout = emailOnceADayLayout;
        this.emailOnceADayRadioButton = emailOnceADayRadioButton;
        this.emailOnceADayTextView = emailOnceADayTextView;
        this.emailRadioGroup = emailRadioGroup;
        this.emailTextView = emailTextView;
        this.hiddenSettingsBtn = hiddenSettingsBtn;
        this.innerConstraintLayout = innerConstraintLayout;
        this.notificationSettingsScrollView = notificationSettingsScrollView;
        this.notificationSettingsTitle = notificationSettingsTitle;
        this.outerConstraintLayout = outerConstraintLayout;
        this.propertyUpdatesSubTextView = propertyUpdatesSubTextView;
        this.propertyUpdatesTextView = propertyUpdatesTextView;
        this.pushAsTheyComeInLayout = pushAsTheyComeInLayout;
        this.pushAsTheyComeInRadioButton = pushAsTheyComeInRadioButton;
        this.pushAsTheyComeInTextView = pushAsTheyComeInTextView;
        this.pushNoneLayout = pushNoneLayout;
        this.pushNoneRadioButton = pushNoneRadioButton;
        this.pushNoneTextView = pushNoneTextView;
        this.pushNotificationRadioGroup = pushNotificationRadioGroup;
        this.pushNotificationTextView = pushNotificationTextView;
        this.pushOnceADayLayout = pushOnceADayLayout;
        this.pushOnceADayRadioButton = pushOnceADayRadioButton;
        this.topAppbarLayout = topAppbarLayout;
        this.topToolbar = topToolbar;
    }

    /**
     * Returns the same root on every call, which is the whole inflated tree that contains every
     * bound view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root therefore gets no layout params from a
     * parent container.
     */
    @NonNull
    public static LegacyDialogFragmentNotificationSettingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When it is true, parent.addView is
     * called, and a null parent throws NullPointerException.
     */
    @NonNull
    public static LegacyDialogFragmentNotificationSettingsBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when the caller wants attaching. Passing parent
        // still lets the inflater build layout params for the root. With attach set to true,
        // LayoutInflater.inflate would return the parent instead of the layout's own root, and
        // bind needs the root.
        View root = inflater.inflate(R.layout.legacy_dialog_fragment_notification_settings, parent, false);
        if (attachToParent) {
            // Attaching by hand here keeps root as the layout's own top view while it still ends
            // up inside parent.
            parent.addView(root);
        }
        // Either returns a complete binding or throws. A caller that attached the view above still
        // gets the exception if a view is missing, with the root already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the casts below throw ClassCastException. This
     * happens only after every id lookup has succeeded, because the casts come after the lookups.
     */
    @NonNull
    public static LegacyDialogFragmentNotificationSettingsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id it was
        // looking for. That skips the later lookups and the constructor. Control reaches the code
        // after the block only through such a break, because success returns from inside the
        // block.
        missingId: {
            // Example: suppose the first four ids are found but no view has
            // email_none_radio_button. Then id holds R.id.email_none_radio_button at the break,
            // the message names that resource, and none of the later lookups run.
            id = R.id.email_as_they_come_in_layout;
            // findChildViewById searches the views under rootView. The result type is inferred
            // from the variable, so a view that has this id but is of another class throws
            // ClassCastException here instead of producing the missing-view message.
            LinearLayout emailAsTheyComeInLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailAsTheyComeInLayout == null) {
                break missingId;
            }

            id = R.id.email_as_they_come_in_radio_button;
            RadioButton emailAsTheyComeInRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (emailAsTheyComeInRadioButton == null) {
                break missingId;
            }

            id = R.id.email_as_they_come_in_text_view;
            TextView emailAsTheyComeInTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailAsTheyComeInTextView == null) {
                break missingId;
            }

            id = R.id.email_none_layout;
            LinearLayout emailNoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailNoneLayout == null) {
                break missingId;
            }

            id = R.id.email_none_radio_button;
            RadioButton emailNoneRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (emailNoneRadioButton == null) {
                break missingId;
            }

            id = R.id.email_none_text_view;
            TextView emailNoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailNoneTextView == null) {
                break missingId;
            }

            id = R.id.email_once_a_day_layout;
            LinearLayout emailOnceADayLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailOnceADayLayout == null) {
                break missingId;
            }

            id = R.id.email_once_a_day_radio_button;
            RadioButton emailOnceADayRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (emailOnceADayRadioButton == null) {
                break missingId;
            }

            id = R.id.email_once_a_day_text_view;
            TextView emailOnceADayTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailOnceADayTextView == null) {
                break missingId;
            }

            id = R.id.email_radio_group;
            RadioGroup emailRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (emailRadioGroup == null) {
                break missingId;
            }

            id = R.id.email_text_view;
            TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailTextView == null) {
                break missingId;
            }

            // Looked up and required like every other view. If it is absent, binding fails with
            // its name even though nothing else in this class uses it.
            id = R.id.hidden_settings_btn;
            Button hiddenSettingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsBtn == null) {
                break missingId;
            }

            id = R.id.inner_constraint_layout;
            ConstraintLayout innerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerConstraintLayout == null) {
                break missingId;
            }

            id = R.id.notification_settings_scroll_view;
            ScrollView notificationSettingsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettingsScrollView == null) {
                break missingId;
            }

            id = R.id.notification_settings_title;
            TextView notificationSettingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettingsTitle == null) {
                break missingId;
            }

            // The outer layout is the root itself, so it is cast rather than searched. id is not
            // set here, but the next statement overwrites it before any break can read it.
            ConstraintLayout outerConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.property_updates_sub_text_view;
            TextView propertyUpdatesSubTextView = ViewBindings.findChildViewById(rootView, id);
            if (propertyUpdatesSubTextView == null) {
                break missingId;
            }

            id = R.id.property_updates_text_view;
            TextView propertyUpdatesTextView = ViewBindings.findChildViewById(rootView, id);
            if (propertyUpdatesTextView == null) {
                break missingId;
            }

            id = R.id.push_as_they_come_in_layout;
            LinearLayout pushAsTheyComeInLayout = ViewBindings.findChildViewById(rootView, id);
            if (pushAsTheyComeInLayout == null) {
                break missingId;
            }

            id = R.id.push_as_they_come_in_radio_button;
            RadioButton pushAsTheyComeInRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (pushAsTheyComeInRadioButton == null) {
                break missingId;
            }

            id = R.id.push_as_they_come_in_text_view;
            TextView pushAsTheyComeInTextView = ViewBindings.findChildViewById(rootView, id);
            if (pushAsTheyComeInTextView == null) {
                break missingId;
            }

            id = R.id.push_none_layout;
            LinearLayout pushNoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (pushNoneLayout == null) {
                break missingId;
            }

            id = R.id.push_none_radio_button;
            RadioButton pushNoneRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (pushNoneRadioButton == null) {
                break missingId;
            }

            id = R.id.push_none_text_view;
            TextView pushNoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (pushNoneTextView == null) {
                break missingId;
            }

            id = R.id.push_notification_radio_group;
            RadioGroup pushNotificationRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationRadioGroup == null) {
                break missingId;
            }

            id = R.id.push_notification_text_view;
            TextView pushNotificationTextView = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationTextView == null) {
                break missingId;
            }

            id = R.id.push_once_a_day_layout;
            LinearLayout pushOnceADayLayout = ViewBindings.findChildViewById(rootView, id);
            if (pushOnceADayLayout == null) {
                break missingId;
            }

            id = R.id.push_once_a_day_radio_button;
            RadioButton pushOnceADayRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (pushOnceADayRadioButton == null) {
                break missingId;
            }

            // The app bar and toolbar are looked up last. A missing one is reported only when all
            // the earlier ids were found, because the first failure stops the search.
            id = R.id.top_appbar_layout;
            AppBarLayout topAppbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (topAppbarLayout == null) {
                break missingId;
            }

            id = R.id.top_toolbar;
            Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
            if (topToolbar == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly. rootView is
            // cast again here for the root field, and that cast matches the one used for
            // outerConstraintLayout.
            return new LegacyDialogFragmentNotificationSettingsBinding((ConstraintLayout) rootView,
                    emailAsTheyComeInLayout, emailAsTheyComeInRadioButton,
                    emailAsTheyComeInTextView,
                    emailNoneLayout, emailNoneRadioButton, emailNoneTextView, emailOnceADayLayout,
                    emailOnceADayRadioButton, emailOnceADayTextView,
                    emailRadioGroup, emailTextView, hiddenSettingsBtn, innerConstraintLayout,
                    notificationSettingsScrollView, notificationSettingsTitle,
                    outerConstraintLayout,
                    propertyUpdatesSubTextView, propertyUpdatesTextView, pushAsTheyComeInLayout,
                    pushAsTheyComeInRadioButton, pushAsTheyComeInTextView,
                    pushNoneLayout, pushNoneRadioButton, pushNoneTextView,
                    pushNotificationRadioGroup, pushNotificationTextView, pushOnceADayLayout,
                    pushOnceADayRadioButton, topAppbarLayout, topToolbar);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // "package:type/entry" name, so the message names the view instead of giving a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, while binding, means no caller ever receives a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
