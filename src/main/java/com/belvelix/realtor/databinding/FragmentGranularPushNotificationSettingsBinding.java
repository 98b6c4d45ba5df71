/*
 * Binds the fragment_granular_push_notification_settings layout, whose ConstraintLayout root holds
 * a radio group, three LinearLayouts, three RadioButtons, three option text views, a toolbar, a
 * title and a subtitle. inflate builds the views and delegates to bind, which resolves the
 * thirteen children by id one after another. The first one not found ends the lookup, and its
 * resource name goes into a NullPointerException. Only when all are present does the private
 * constructor store them, and the final fields are not reassigned after that.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class FragmentGranularPushNotificationSettingsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts to ConstraintLayout, so a layout with a
   * different root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding stores the row layouts, radio buttons and labels as separate fields. It sets no
   * listeners and links none of them to another, so clicks on a row and the checked state of its
   * button are not connected here.
   */
  @NonNull
  public final LinearLayout pushAsTheyComeInLayout;

  @NonNull
  public final RadioButton pushAsTheyComeInRadioButton;

  @NonNull
  public final LinearLayout pushNoneLayout;

  @NonNull
  public final RadioButton pushNoneRadioButton;

  /**
   * Found by id like every other child. Each radio button is also looked up from the root on its
   * own, so this class does not check whether the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup pushNotificationRadioGroup;

  @NonNull
  public final LinearLayout pushOnceADayLayout;

  @NonNull
  public final RadioButton pushOnceADayRadioButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPushNotificationSettingsNone;

  @NonNull
  public final TextView tvPushNotificationSettingsOnceADay;

  @NonNull
  public final TextView tvPushNotificationSettingsRightAway;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Many parameters share a type: three LinearLayouts, three RadioButtons and five TextViews.
   * Reordering arguments within one of those types would compile without error and bind the wrong
   * view to a field.
   */
  private FragmentGranularPushNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout pushAsTheyComeInLayout,
      @NonNull RadioButton pushAsTheyComeInRadioButton, @NonNull LinearLayout pushNoneLayout,
      @NonNull RadioButton pushNoneRadioButton, @NonNull RadioGroup pushNotificationRadioGroup,
      @NonNull LinearLayout pushOnceADayLayout, @NonNull RadioButton pushOnceADayRadioButton,
      @NonNull Toolbar toolbar, @NonNull TextView tvPushNotificationSettingsNone,
      @NonNull TextView tvPushNotificationSettingsOnceADay,
      @NonNull TextView tvPushNotificationSettingsRightAway, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pushAsTheyComeInLayout = pushAsTheyComeInLayout;
    this.pushAsTheyComeInRadioButton = pushAsTheyComeInRadioButton;
    this.pushNoneLayout = pushNoneLayout;
    this.pushNoneRadioButton = pushNoneRadioButton;
    this.pushNotificationRadioGroup = pushNotificationRadioGroup;
    this.pushOnceADayLayout = pushOnceADayLayout;
    this.pushOnceADayRadioButton = pushOnceADayRadioButton;
    this.toolbar = toolbar;
    this.tvPushNotificationSettingsNone = tvPushNotificationSettingsNone;
    this.tvPushNotificationSettingsOnceADay = tvPushNotificationSettingsOnceADay;
    this.tvPushNotificationSettingsRightAway = tvPushNotificationSettingsRightAway;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGranularPushNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGranularPushNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the layout's own
    // top view, which bind needs. A true attachToParent with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_granular_push_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGranularPushNotificationSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.push_as_they_come_in_layout;
      // Each lookup overwrites id first. With push_none_layout missing, the first two lookups
      // succeed, id becomes R.id.push_none_layout, and the break skips the remaining ten lookups.
      LinearLayout pushAsTheyComeInLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushAsTheyComeInLayout == null) {
        break missingId;
      }

      id = R.id.push_as_they_come_in_radio_button;
      RadioButton pushAsTheyComeInRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pushAsTheyComeInRadioButton == null) {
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

      id = R.id.push_notification_radio_group;
      RadioGroup pushNotificationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationRadioGroup == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_push_notification_settings_none;
      TextView tvPushNotificationSettingsNone = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotificationSettingsNone == null) {
        break missingId;
      }

      id = R.id.tv_push_notification_settings_once_a_day;
      TextView tvPushNotificationSettingsOnceADay = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotificationSettingsOnceADay == null) {
        break missingId;
      }

      id = R.id.tv_push_notification_settings_right_away;
      TextView tvPushNotificationSettingsRightAway = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotificationSettingsRightAway == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentGranularPushNotificationSettingsBinding((ConstraintLayout) rootView,
          pushAsTheyComeInLayout, pushAsTheyComeInRadioButton, pushNoneLayout, pushNoneRadioButton,
          pushNotificationRadioGroup, pushOnceADayLayout, pushOnceADayRadioButton, toolbar,
          tvPushNotificationSettingsNone, tvPushNotificationSettingsOnceADay,
          tvPushNotificationSettingsRightAway, tvSubtitle, tvTitle);
    }
    // id holds the first missing view's id, so the message names exactly one view, even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
