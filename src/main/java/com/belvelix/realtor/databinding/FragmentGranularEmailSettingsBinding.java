/*
 * Binds the fragment_granular_email_settings layout, a ConstraintLayout root with thirteen
 * required children: three LinearLayout rows, three RadioButtons, a RadioGroup, a Toolbar and five
 * TextViews. inflate creates the tree and passes the root to bind, which resolves every child by
 * id in a fixed order and either returns a binding whose public final fields are all non-null or
 * throws a NullPointerException naming the first id it failed to find. Callers read the fields
 * directly afterwards; nothing is looked up again later.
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

public final class FragmentGranularEmailSettingsBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot(), typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout rows, radio buttons and labels are kept as separate fields; the binding itself does
   * not link a row to its button or label.
   */
  @NonNull
  public final LinearLayout emailAsTheyComeInLayout;

  @NonNull
  public final RadioButton emailAsTheyComeInRadioButton;

  @NonNull
  public final LinearLayout emailNoneLayout;

  @NonNull
  public final RadioButton emailNoneRadioButton;

  @NonNull
  public final LinearLayout emailOnceADayLayout;

  @NonNull
  public final RadioButton emailOnceADayRadioButton;

  @NonNull
  public final RadioGroup emailRadioGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmailNotificationSettingsNone;

  @NonNull
  public final TextView tvEmailNotificationSettingsOnceADay;

  @NonNull
  public final TextView tvEmailNotificationSettingsRightAway;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after all
   * thirteen lookups succeed.
   */
  private FragmentGranularEmailSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emailAsTheyComeInLayout,
      @NonNull RadioButton emailAsTheyComeInRadioButton, @NonNull LinearLayout emailNoneLayout,
      @NonNull RadioButton emailNoneRadioButton, @NonNull LinearLayout emailOnceADayLayout,
      @NonNull RadioButton emailOnceADayRadioButton, @NonNull RadioGroup emailRadioGroup,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmailNotificationSettingsNone,
      @NonNull TextView tvEmailNotificationSettingsOnceADay,
      @NonNull TextView tvEmailNotificationSettingsRightAway, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emailAsTheyComeInLayout = emailAsTheyComeInLayout;
    this.emailAsTheyComeInRadioButton = emailAsTheyComeInRadioButton;
    this.emailNoneLayout = emailNoneLayout;
    this.emailNoneRadioButton = emailNoneRadioButton;
    this.emailOnceADayLayout = emailOnceADayLayout;
    this.emailOnceADayRadioButton = emailOnceADayRadioButton;
    this.emailRadioGroup = emailRadioGroup;
    this.toolbar = toolbar;
    this.tvEmailNotificationSettingsNone = tvEmailNotificationSettingsNone;
    this.tvEmailNotificationSettingsOnceADay = tvEmailNotificationSettingsOnceADay;
    this.tvEmailNotificationSettingsRightAway = tvEmailNotificationSettingsRightAway;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGranularEmailSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root gets no parent layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGranularEmailSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching is handled by the addView call;
    // parent must not be null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_granular_email_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGranularEmailSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Lookups stop at the first null: if email_none_layout is missing, only the first two children
    // have been checked and none of the later ids are tried.
    missingId: {
      id = R.id.email_as_they_come_in_layout;
      LinearLayout emailAsTheyComeInLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailAsTheyComeInLayout == null) {
        break missingId;
      }

      id = R.id.email_as_they_come_in_radio_button;
      RadioButton emailAsTheyComeInRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (emailAsTheyComeInRadioButton == null) {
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

      id = R.id.email_radio_group;
      RadioGroup emailRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailRadioGroup == null) {
        break missingId;
      }

      // If the view with this id is not a Toolbar of this class, the assignment throws
      // ClassCastException rather than taking the missing-view path, since only a null result
      // breaks out.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_email_notification_settings_none;
      TextView tvEmailNotificationSettingsNone = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotificationSettingsNone == null) {
        break missingId;
      }

      id = R.id.tv_email_notification_settings_once_a_day;
      TextView tvEmailNotificationSettingsOnceADay = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotificationSettingsOnceADay == null) {
        break missingId;
      }

      id = R.id.tv_email_notification_settings_right_away;
      TextView tvEmailNotificationSettingsRightAway = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotificationSettingsRightAway == null) {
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

      // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException after every child was found.
      return new FragmentGranularEmailSettingsBinding((ConstraintLayout) rootView,
          emailAsTheyComeInLayout, emailAsTheyComeInRadioButton, emailNoneLayout,
          emailNoneRadioButton, emailOnceADayLayout, emailOnceADayRadioButton, emailRadioGroup,
          toolbar, tvEmailNotificationSettingsNone, tvEmailNotificationSettingsOnceADay,
          tvEmailNotificationSettingsRightAway, tvSubtitle, tvTitle);
    }
    // Example: with every view present except tv_title, the last lookup fails, id is
    // R.id.tv_title, and the message reads "Missing required view with ID: " followed by its full
    // name, such as <package>:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
