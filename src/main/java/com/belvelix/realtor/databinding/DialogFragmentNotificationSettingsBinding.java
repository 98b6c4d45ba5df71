/*
 * Gives typed access to the views of the dialog_fragment_notification_settings layout, whose views
 * include an app bar with a toolbar, a scroll view, a banner with a close button, and three radio
 * groups for email, marketing email and push options. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up 44 child views by ID in a fixed order, takes the root
 * itself as a 45th, and feeds them all to the private constructor. The first lookup that comes
 * back null stops the chain and ends in an exception naming that ID. Nothing in the class reads,
 * listens to or changes the views after binding; it only holds references to them.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.realtor.R;

public final class DialogFragmentNotificationSettingsBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and outerConstraintLayout holds the very same object,
   * since bind passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBannerButton;

  /**
   * Each email option, as they come in, none and once a day, is held as three separate views: a
   * LinearLayout row, a RadioButton and a TextView. bind finds each of them by its own ID, and
   * this class ties none of them together.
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

  /**
   * The RadioGroup is bound apart from its buttons; bind never checks that the buttons sit inside
   * it, only that each ID is found somewhere under the root.
   */
  @NonNull
  public final RadioGroup emailRadioGroup;

  @NonNull
  public final TextView emailsDescription;

  @NonNull
  public final LinearLayout emailsHeader;

  @NonNull
  public final TextView emailsSubtitle;

  @NonNull
  public final TextView emailsTitle;

  @NonNull
  public final TextView goToSettingsLink;

  @NonNull
  public final Button hiddenSettingsBtn;

  /**
   * Typed LinearLayout, so the view under inner_constraint_layout must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout innerConstraintLayout;

  @NonNull
  public final TextView marketingEmailsDescription;

  /**
   * Unlike the email and push options, the marketing options have only on and off rows, each a
   * LinearLayout with a RadioButton and no separate TextView field.
   */
  @NonNull
  public final LinearLayout marketingEmailsHeader;

  @NonNull
  public final LinearLayout marketingEmailsOffLayout;

  @NonNull
  public final RadioButton marketingEmailsOffRadioButton;

  @NonNull
  public final LinearLayout marketingEmailsOnLayout;

  @NonNull
  public final RadioButton marketingEmailsOnRadioButton;

  @NonNull
  public final RadioGroup marketingEmailsRadioGroup;

  @NonNull
  public final TextView marketingEmailsSubtitle;

  @NonNull
  public final ScrollView notificationSettingsScrollView;

  /**
   * The banner and its text are bound as plain views; this class sets no visibility on them.
   */
  @NonNull
  public final LinearLayout notificationsDisabledBanner;

  @NonNull
  public final TextView notificationsDisabledText;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout outerConstraintLayout;

  /**
   * The push options mirror the email ones, with a LinearLayout row, a RadioButton and a TextView
   * each for as they come in, none and once a day.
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
  public final TextView pushNotificationsDescription;

  @NonNull
  public final LinearLayout pushNotificationsHeader;

  @NonNull
  public final TextView pushNotificationsTitle;

  @NonNull
  public final LinearLayout pushOnceADayLayout;

  @NonNull
  public final RadioButton pushOnceADayRadioButton;

  @NonNull
  public final TextView pushOnceADayTextView;

  /**
   * Material AppBarLayout; the lookup needs the view under top_appbar_layout to be this class or a
   * subclass.
   */
  @NonNull
  public final AppBarLayout topAppbarLayout;

  /**
   * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so a platform toolbar
   * under top_toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar topToolbar;

  /**
   * Private; bind is the only caller, so every instance holds 45 views that each passed the null
   * check or the root cast. Arguments are passed by position, so reordering parameters or
   * arguments can silently swap two views of the same type, such as two TextViews, with no compile
   * error.
   */
  private DialogFragmentNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBannerButton, @NonNull LinearLayout emailAsTheyComeInLayout,
      @NonNull RadioButton emailAsTheyComeInRadioButton,
      @NonNull TextView emailAsTheyComeInTextView, @NonNull LinearLayout emailNoneLayout,
      @NonNull RadioButton emailNoneRadioButton, @NonNull TextView emailNoneTextView,
      @NonNull LinearLayout emailOnceADayLayout, @NonNull RadioButton emailOnceADayRadioButton,
      @NonNull TextView emailOnceADayTextView, @NonNull RadioGroup emailRadioGroup,
      @NonNull TextView emailsDescription, @NonNull LinearLayout emailsHeader,
      @NonNull TextView emailsSubtitle, @NonNull TextView emailsTitle,
      @NonNull TextView goToSettingsLink, @NonNull Button hiddenSettingsBtn,
      @NonNull LinearLayout innerConstraintLayout,
      @NonNull TextView marketingEmailsDescription, @NonNull LinearLayout marketingEmailsHeader,
      @NonNull LinearLayout marketingEmailsOffLayout,
      @NonNull RadioButton marketingEmailsOffRadioButton,
      @NonNull LinearLayout marketingEmailsOnLayout,
      @NonNull RadioButton marketingEmailsOnRadioButton,
      @NonNull RadioGroup marketingEmailsRadioGroup, @NonNull TextView marketingEmailsSubtitle,
      @NonNull ScrollView notificationSettingsScrollView,
      @NonNull LinearLayout notificationsDisabledBanner,
      @NonNull TextView notificationsDisabledText, @NonNull ConstraintLayout outerConstraintLayout,
      @NonNull LinearLayout pushAsTheyComeInLayout,
      @NonNull RadioButton pushAsTheyComeInRadioButton, @NonNull TextView pushAsTheyComeInTextView,
      @NonNull LinearLayout pushNoneLayout, @NonNull RadioButton pushNoneRadioButton,
      @NonNull TextView pushNoneTextView, @NonNull RadioGroup pushNotificationRadioGroup,
      @NonNull TextView pushNotificationsDescription,
      @NonNull LinearLayout pushNotificationsHeader, @NonNull TextView pushNotificationsTitle,
      @NonNull LinearLayout pushOnceADayLayout, @NonNull RadioButton pushOnceADayRadioButton,
      @NonNull TextView pushOnceADayTextView, @NonNull AppBarLayout topAppbarLayout,
      @NonNull Toolbar topToolbar) {
    // Plain reference assignments: the fields alias views inside the inflated tree rather than
    // copies, so changes made through them show on screen.
    this.rootView = rootView;
    this.closeBannerButton = closeBannerButton;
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
    this.emailsDescription = emailsDescription;
    this.emailsHeader = emailsHeader;
    this.emailsSubtitle = emailsSubtitle;
    this.emailsTitle = emailsTitle;
    this.goToSettingsLink = goToSettingsLink;
    this.hiddenSettingsBtn = hiddenSettingsBtn;
    this.innerConstraintLayout = innerConstraintLayout;
    this.marketingEmailsDescription = marketingEmailsDescription;
    this.marketingEmailsHeader = marketingEmailsHeader;
    this.marketingEmailsOffLayout = marketingEmailsOffLayout;
    this.marketingEmailsOffRadioButton = marketingEmailsOffRadioButton;
    this.marketingEmailsOnLayout = marketingEmailsOnLayout;
    this.marketingEmailsOnRadioButton = marketingEmailsOnRadioButton;
    this.marketingEmailsRadioGroup = marketingEmailsRadioGroup;
    this.marketingEmailsSubtitle = marketingEmailsSubtitle;
    this.notificationSettingsScrollView = notificationSettingsScrollView;
    this.notificationsDisabledBanner = notificationsDisabledBanner;
    this.notificationsDisabledText = notificationsDisabledText;
    this.outerConstraintLayout = outerConstraintLayout;
    this.pushAsTheyComeInLayout = pushAsTheyComeInLayout;
    this.pushAsTheyComeInRadioButton = pushAsTheyComeInRadioButton;
    this.pushAsTheyComeInTextView = pushAsTheyComeInTextView;
    this.pushNoneLayout = pushNoneLayout;
    this.pushNoneRadioButton = pushNoneRadioButton;
    this.pushNoneTextView = pushNoneTextView;
    this.pushNotificationRadioGroup = pushNotificationRadioGroup;
    this.pushNotificationsDescription = pushNotificationsDescription;
    this.pushNotificationsHeader = pushNotificationsHeader;
    this.pushNotificationsTitle = pushNotificationsTitle;
    this.pushOnceADayLayout = pushOnceADayLayout;
    this.pushOnceADayRadioButton = pushOnceADayRadioButton;
    this.pushOnceADayTextView = pushOnceADayTextView;
    this.topAppbarLayout = topAppbarLayout;
    this.topToolbar = topToolbar;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout; the result is the same object
   * as outerConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets default layout params and is attached
   * nowhere; the caller must add it to a container itself.
   */
  @NonNull
  public static DialogFragmentNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the binding can call bind on the layout's own root; the
    // parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_fragment_notification_settings, parent, false);
    // Adding by hand keeps the returned root equal to the layout root; with attachToParent true,
    // parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field declaration order, alphabetical by name, so that order decides which ID
   * is reported. For example, with both email_none_layout and push_none_layout absent, the error
   * names email_none_layout and push_none_layout is never looked up.
   */
  @NonNull
  public static DialogFragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the constructor and lands on the throw below, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.close_banner_button;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view of another class under the ID throws ClassCastException instead of the
      // missing-ID error.
      ImageButton closeBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBannerButton == null) {
        break missingId;
      }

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

      // The group is looked up after its buttons, so a missing button ID is reported before a
      // missing group ID.
      id = R.id.email_radio_group;
      RadioGroup emailRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailRadioGroup == null) {
        break missingId;
      }

      id = R.id.emails_description;
      TextView emailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (emailsDescription == null) {
        break missingId;
      }

      id = R.id.emails_header;
      LinearLayout emailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (emailsHeader == null) {
        break missingId;
      }

      id = R.id.emails_subtitle;
      TextView emailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emailsSubtitle == null) {
        break missingId;
      }

      id = R.id.emails_title;
      TextView emailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailsTitle == null) {
        break missingId;
      }

      id = R.id.go_to_settings_link;
      TextView goToSettingsLink = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsLink == null) {
        break missingId;
      }

      // Bound like every other view and kept as a required field, so the layout must still contain
      // it even though the name marks it hidden.
      id = R.id.hidden_settings_btn;
      Button hiddenSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (hiddenSettingsBtn == null) {
        break missingId;
      }

      id = R.id.inner_constraint_layout;
      LinearLayout innerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.marketing_emails_description;
      TextView marketingEmailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (marketingEmailsDescription == null) {
        break missingId;
      }

      id = R.id.marketing_emails_header;
      LinearLayout marketingEmailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (marketingEmailsHeader == null) {
        break missingId;
      }

      id = R.id.marketing_emails_off_layout;
      LinearLayout marketingEmailsOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingEmailsOffLayout == null) {
        break missingId;
      }

      id = R.id.marketing_emails_off_radio_button;
      RadioButton marketingEmailsOffRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (marketingEmailsOffRadioButton == null) {
        break missingId;
      }

      id = R.id.marketing_emails_on_layout;
      LinearLayout marketingEmailsOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingEmailsOnLayout == null) {
        break missingId;
      }

      id = R.id.marketing_emails_on_radio_button;
      RadioButton marketingEmailsOnRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (marketingEmailsOnRadioButton == null) {
        break missingId;
      }

      id = R.id.marketing_emails_radio_group;
      RadioGroup marketingEmailsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (marketingEmailsRadioGroup == null) {
        break missingId;
      }

      id = R.id.marketing_emails_subtitle;
      TextView marketingEmailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingEmailsSubtitle == null) {
        break missingId;
      }

      id = R.id.notification_settings_scroll_view;
      ScrollView notificationSettingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsScrollView == null) {
        break missingId;
      }

      // The banner is required too: a layout missing it fails binding entirely rather than leaving
      // the field empty.
      id = R.id.notifications_disabled_banner;
      LinearLayout notificationsDisabledBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDisabledBanner == null) {
        break missingId;
      }

      id = R.id.notifications_disabled_text;
      TextView notificationsDisabledText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDisabledText == null) {
        break missingId;
      }

      // The root cast sits midway through the chain; a root that is not a ConstraintLayout passes
      // the 29 lookups above and then throws ClassCastException here, before any push or toolbar
      // view is looked up.
      ConstraintLayout outerConstraintLayout = (ConstraintLayout) rootView;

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

      // This field is pushNotificationRadioGroup while the push header and description use
      // pushNotifications; the field names follow their IDs exactly, so renaming an ID renames the
      // field.
      id = R.id.push_notification_radio_group;
      RadioGroup pushNotificationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationRadioGroup == null) {
        break missingId;
      }

      id = R.id.push_notifications_description;
      TextView pushNotificationsDescription = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsDescription == null) {
        break missingId;
      }

      id = R.id.push_notifications_header;
      LinearLayout pushNotificationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsHeader == null) {
        break missingId;
      }

      id = R.id.push_notifications_title;
      TextView pushNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsTitle == null) {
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

      id = R.id.push_once_a_day_text_view;
      TextView pushOnceADayTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushOnceADayTextView == null) {
        break missingId;
      }

      id = R.id.top_appbar_layout;
      AppBarLayout topAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAppbarLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all 44 IDs were found.
      id = R.id.top_toolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // The root is cast again here, but it already passed the same cast above, so this cast
      // cannot fail at this point.
      return new DialogFragmentNotificationSettingsBinding((ConstraintLayout) rootView,
          closeBannerButton, emailAsTheyComeInLayout, emailAsTheyComeInRadioButton,
          emailAsTheyComeInTextView, emailNoneLayout, emailNoneRadioButton, emailNoneTextView,
          emailOnceADayLayout, emailOnceADayRadioButton, emailOnceADayTextView, emailRadioGroup,
          emailsDescription, emailsHeader, emailsSubtitle, emailsTitle, goToSettingsLink,
          hiddenSettingsBtn, innerConstraintLayout, marketingEmailsDescription,
          marketingEmailsHeader, marketingEmailsOffLayout, marketingEmailsOffRadioButton,
          marketingEmailsOnLayout, marketingEmailsOnRadioButton, marketingEmailsRadioGroup,
          marketingEmailsSubtitle, notificationSettingsScrollView, notificationsDisabledBanner,
          notificationsDisabledText, outerConstraintLayout, pushAsTheyComeInLayout,
          pushAsTheyComeInRadioButton, pushAsTheyComeInTextView, pushNoneLayout,
          pushNoneRadioButton, pushNoneTextView, pushNotificationRadioGroup,
          pushNotificationsDescription, pushNotificationsHeader, pushNotificationsTitle,
          pushOnceADayLayout, pushOnceADayRadioButton, pushOnceADayTextView, topAppbarLayout,
          topToolbar);
    }
    // getResourceName gives the full package:type/entry form, for example ending in id/top_toolbar
    // when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate overloads; a missing view shows up when binding
    // rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
