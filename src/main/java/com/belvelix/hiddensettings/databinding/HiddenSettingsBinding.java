/*
 * Inflates or wraps the hidden settings screen's layout and exposes each of its required child
 * views as a typed, final field, so callers can reach buttons, switches, rows and text views
 * without repeated lookups. Both inflate overloads end in bind, which looks up every id in a fixed
 * order and only builds an instance once all of them are found. If any lookup fails, bind throws
 * with the resource name of the first absent id instead of returning a partly filled object. Once
 * built, an instance holds only references set by its private constructor and shares no other
 * state.
 */
package com.belvelix.hiddensettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.hiddensettings.R;

/**
 * Instances come only from the static factories, because the constructor is private; each instance
 * is tied to one inflated view tree and stays valid as long as that tree is in use.
 */
public final class HiddenSettingsBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy; bind casts the view it is given to LinearLayout, so a layout whose
   * root is another type fails there with a ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The NonNull marks on these fields hold because bind returns early with a NullPointerException
   * whenever a lookup yields null, so every field of a constructed binding refers to a real view.
   */
  @NonNull
  public final Button analyticsDump;

  @NonNull
  public final Button analyticsManualStart;

  @NonNull
  public final Button analyticsRecent;

  @NonNull
  public final Button analyticsViewDumps;

  @NonNull
  public final Button buttonClearAuthenticationTokens;

  @NonNull
  public final Button buttonCopyMemberId;

  @NonNull
  public final Button buttonEnableMovingLeadTesting;

  @NonNull
  public final Button buttonExpireAccessToken;

  @NonNull
  public final Button buttonExpireRefreshToken;

  @NonNull
  public final Button buttonProxyIpAddress;

  @NonNull
  public final Button buttonRestartOnboarding;

  @NonNull
  public final Button buttonTestFatalCrash;

  @NonNull
  public final Button buttonTestHandledException;

  @NonNull
  public final Button buttonViewSharedPreferences;

  @NonNull
  public final Button causeCrash;

  @NonNull
  public final Button clearPreferenceCheckinCache;

  @NonNull
  public final Button deeplinkHelper;

  @NonNull
  public final TextView deviceInfoTextView;

  /**
   * Each settings toggle is bound as two views, a RelativeLayout row and the Switch inside it, so
   * callers can handle the row and the switch separately.
   */
  @NonNull
  public final RelativeLayout enableDebugLogsRow;

  @NonNull
  public final Switch enableDebugLogsSwitch;

  @NonNull
  public final RelativeLayout enableSearchByIdRow;

  @NonNull
  public final Switch enableSearchByIdSwitch;

  @NonNull
  public final TextView environmentInformation;

  @NonNull
  public final TextView firebaseInstanceId;

  @NonNull
  public final RelativeLayout httpCachingRow;

  @NonNull
  public final Switch httpCachingSwitch;

  @NonNull
  public final Button overrideEnvironmentButton;

  @NonNull
  public final Button sendTestPushNotification;

  /**
   * The app bar and the toolbar are bound separately, which lets a caller hand the toolbar to an
   * activity as its action bar while the app bar container stays addressable.
   */
  @NonNull
  public final AppBarLayout topAppbarLayout;

  @NonNull
  public final Toolbar topToolbar;

  @NonNull
  public final RelativeLayout wildfireRow;

  @NonNull
  public final Switch wildfireSwitch;

  /**
   * Only stores references in the order bind passes them; argument order must match the field list
   * exactly, since many parameters share the type Button and a swap would compile but bind the
   * wrong views.
   */
  private HiddenSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button analyticsDump,
      @NonNull Button analyticsManualStart, @NonNull Button analyticsRecent,
      @NonNull Button analyticsViewDumps, @NonNull Button buttonClearAuthenticationTokens,
      @NonNull Button buttonCopyMemberId, @NonNull Button buttonEnableMovingLeadTesting,
      @NonNull Button buttonExpireAccessToken, @NonNull Button buttonExpireRefreshToken,
      @NonNull Button buttonProxyIpAddress, @NonNull Button buttonRestartOnboarding,
      @NonNull Button buttonTestFatalCrash, @NonNull Button buttonTestHandledException,
      @NonNull Button buttonViewSharedPreferences, @NonNull Button causeCrash,
      @NonNull Button clearPreferenceCheckinCache, @NonNull Button deeplinkHelper,
      @NonNull TextView deviceInfoTextView, @NonNull RelativeLayout enableDebugLogsRow,
      @NonNull Switch enableDebugLogsSwitch, @NonNull RelativeLayout enableSearchByIdRow,
      @NonNull Switch enableSearchByIdSwitch, @NonNull TextView environmentInformation,
      @NonNull TextView firebaseInstanceId, @NonNull RelativeLayout httpCachingRow,
      @NonNull Switch httpCachingSwitch, @NonNull Button overrideEnvironmentButton,
      @NonNull Button sendTestPushNotification, @NonNull AppBarLayout topAppbarLayout,
      @NonNull Toolbar topToolbar, @NonNull RelativeLayout wildfireRow,
      @NonNull Switch wildfireSwitch) {
    this.rootView = rootView;
    this.analyticsDump = analyticsDump;
    this.analyticsManualStart = analyticsManualStart;
    this.analyticsRecent = analyticsRecent;
    this.analyticsViewDumps = analyticsViewDumps;
    this.buttonClearAuthenticationTokens = buttonClearAuthenticationTokens;
    this.buttonCopyMemberId = buttonCopyMemberId;
    this.buttonEnableMovingLeadTesting = buttonEnableMovingLeadTesting;
    this.buttonExpireAccessToken = buttonExpireAccessToken;
    this.buttonExpireRefreshToken = buttonExpireRefreshToken;
    this.buttonProxyIpAddress = buttonProxyIpAddress;
    this.buttonRestartOnboarding = buttonRestartOnboarding;
    this.buttonTestFatalCrash = buttonTestFatalCrash;
    this.buttonTestHandledException = buttonTestHandledException;
    this.buttonViewSharedPreferences = buttonViewSharedPreferences;
    this.causeCrash = causeCrash;
    this.clearPreferenceCheckinCache = clearPreferenceCheckinCache;
    this.deeplinkHelper = deeplinkHelper;
    this.deviceInfoTextView = deviceInfoTextView;
    this.enableDebugLogsRow = enableDebugLogsRow;
    this.enableDebugLogsSwitch = enableDebugLogsSwitch;
    this.enableSearchByIdRow = enableSearchByIdRow;
    this.enableSearchByIdSwitch = enableSearchByIdSwitch;
    this.environmentInformation = environmentInformation;
    this.firebaseInstanceId = firebaseInstanceId;
    this.httpCachingRow = httpCachingRow;
    this.httpCachingSwitch = httpCachingSwitch;
    this.overrideEnvironmentButton = overrideEnvironmentButton;
    this.sendTestPushNotification = sendTestPushNotification;
    this.topAppbarLayout = topAppbarLayout;
    this.topToolbar = topToolbar;
    this.wildfireRow = wildfireRow;
    this.wildfireSwitch = wildfireSwitch;
  }

  /**
   * Returns the same LinearLayout passed to bind, typically handed to setContentView or returned
   * from a fragment's view creation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment, so layout parameters on the
   * root from the XML are not resolved against any container.
   */
  @NonNull
  public static HiddenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given but attachToParent is false, parent is still used to build the root's
   * layout parameters, and the caller must add the root itself later.
   */
  @NonNull
  public static HiddenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the root view itself is returned; with true the
    // inflater would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.hidden_settings, parent, false);
    // Attaching here, after inflation, gives the same result as inflating with attachment while
    // keeping the root in hand; this branch expects a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, for example one produced by a fragment or an adapter, as
   * long as its root is a LinearLayout and it holds all the ids below.
   */
  @NonNull
  public static HiddenSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The labeled block lets each failed lookup exit with a single break, so the throw after the
    // block has only one place and id always holds the value that failed.
    missingId: {
      // id is set before each lookup rather than after, so at the moment of a break it names
      // exactly the view that was not found.
      id = R.id.analytics_dump;
      // The lookup searches the views under rootView and yields null when no view with that id is
      // present; the generic return type takes the local variable's type, so a view of another
      // class under this id would fail with a ClassCastException.
      Button analyticsDump = ViewBindings.findChildViewById(rootView, id);
      if (analyticsDump == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported: if both analytics_manual_start and
      // wildfire_switch are absent, the exception names analytics_manual_start, and
      // wildfire_switch is never looked up.
      id = R.id.analytics_manual_start;
      Button analyticsManualStart = ViewBindings.findChildViewById(rootView, id);
      if (analyticsManualStart == null) {
        break missingId;
      }

      id = R.id.analytics_recent;
      Button analyticsRecent = ViewBindings.findChildViewById(rootView, id);
      if (analyticsRecent == null) {
        break missingId;
      }

      id = R.id.analytics_view_dumps;
      Button analyticsViewDumps = ViewBindings.findChildViewById(rootView, id);
      if (analyticsViewDumps == null) {
        break missingId;
      }

      id = R.id.button_clear_authentication_tokens;
      Button buttonClearAuthenticationTokens = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearAuthenticationTokens == null) {
        break missingId;
      }

      id = R.id.button_copy_member_id;
      Button buttonCopyMemberId = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyMemberId == null) {
        break missingId;
      }

      id = R.id.button_enable_moving_lead_testing;
      Button buttonEnableMovingLeadTesting = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnableMovingLeadTesting == null) {
        break missingId;
      }

      id = R.id.button_expire_access_token;
      Button buttonExpireAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpireAccessToken == null) {
        break missingId;
      }

      id = R.id.button_expire_refresh_token;
      Button buttonExpireRefreshToken = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpireRefreshToken == null) {
        break missingId;
      }

      id = R.id.button_proxy_ip_address;
      Button buttonProxyIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProxyIpAddress == null) {
        break missingId;
      }

      id = R.id.button_restart_onboarding;
      Button buttonRestartOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestartOnboarding == null) {
        break missingId;
      }

      id = R.id.button_test_fatal_crash;
      Button buttonTestFatalCrash = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestFatalCrash == null) {
        break missingId;
      }

      id = R.id.button_test_handled_exception;
      Button buttonTestHandledException = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestHandledException == null) {
        break missingId;
      }

      id = R.id.button_view_shared_preferences;
      Button buttonViewSharedPreferences = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewSharedPreferences == null) {
        break missingId;
      }

      id = R.id.cause_crash;
      Button causeCrash = ViewBindings.findChildViewById(rootView, id);
      if (causeCrash == null) {
        break missingId;
      }

      id = R.id.clear_preference_checkin_cache;
      Button clearPreferenceCheckinCache = ViewBindings.findChildViewById(rootView, id);
      if (clearPreferenceCheckinCache == null) {
        break missingId;
      }

      id = R.id.deeplink_helper;
      Button deeplinkHelper = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkHelper == null) {
        break missingId;
      }

      // Text views are required just like buttons; a layout variant that drops any of these text
      // views makes bind throw even if every control is present.
      id = R.id.device_info_text_view;
      TextView deviceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTextView == null) {
        break missingId;
      }

      id = R.id.enable_debug_logs_row;
      RelativeLayout enableDebugLogsRow = ViewBindings.findChildViewById(rootView, id);
      if (enableDebugLogsRow == null) {
        break missingId;
      }

      id = R.id.enable_debug_logs_switch;
      Switch enableDebugLogsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableDebugLogsSwitch == null) {
        break missingId;
      }

      id = R.id.enable_search_by_id_row;
      RelativeLayout enableSearchByIdRow = ViewBindings.findChildViewById(rootView, id);
      if (enableSearchByIdRow == null) {
        break missingId;
      }

      id = R.id.enable_search_by_id_switch;
      Switch enableSearchByIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSearchByIdSwitch == null) {
        break missingId;
      }

      id = R.id.environment_information;
      TextView environmentInformation = ViewBindings.findChildViewById(rootView, id);
      if (environmentInformation == null) {
        break missingId;
      }

      id = R.id.firebase_instance_id;
      TextView firebaseInstanceId = ViewBindings.findChildViewById(rootView, id);
      if (firebaseInstanceId == null) {
        break missingId;
      }

      id = R.id.http_caching_row;
      RelativeLayout httpCachingRow = ViewBindings.findChildViewById(rootView, id);
      if (httpCachingRow == null) {
        break missingId;
      }

      id = R.id.http_caching_switch;
      Switch httpCachingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (httpCachingSwitch == null) {
        break missingId;
      }

      id = R.id.override_environment_button;
      Button overrideEnvironmentButton = ViewBindings.findChildViewById(rootView, id);
      if (overrideEnvironmentButton == null) {
        break missingId;
      }

      id = R.id.send_test_push_notification;
      Button sendTestPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (sendTestPushNotification == null) {
        break missingId;
      }

      // Views from the Material and AppCompat libraries are found the same way as framework
      // widgets, so their ids must be declared in this same layout tree.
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

      id = R.id.wildfire_row;
      RelativeLayout wildfireRow = ViewBindings.findChildViewById(rootView, id);
      if (wildfireRow == null) {
        break missingId;
      }

      id = R.id.wildfire_switch;
      Switch wildfireSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wildfireSwitch == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast of rootView happens here, after the child
      // searches, so a non-LinearLayout root still costs the full set of lookups before failing.
      return new HiddenSettingsBinding((LinearLayout) rootView, analyticsDump, analyticsManualStart,
          analyticsRecent, analyticsViewDumps, buttonClearAuthenticationTokens,
          buttonCopyMemberId, buttonEnableMovingLeadTesting, buttonExpireAccessToken,
          buttonExpireRefreshToken, buttonProxyIpAddress, buttonRestartOnboarding,
          buttonTestFatalCrash, buttonTestHandledException, buttonViewSharedPreferences, causeCrash,
          clearPreferenceCheckinCache, deeplinkHelper, deviceInfoTextView, enableDebugLogsRow,
          enableDebugLogsSwitch, enableSearchByIdRow, enableSearchByIdSwitch, environmentInformation,
          firebaseInstanceId, httpCachingRow, httpCachingSwitch, overrideEnvironmentButton,
          sendTestPushNotification, topAppbarLayout, topToolbar, wildfireRow, wildfireSwitch);
    }
    // getResourceName turns the numeric id into a readable name in the form package:id/entry, for
    // example ending in id/wildfire_switch, and throws its own exception if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a binding with absent views; the
    // message gives the resource name so the layout that lacks it can be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
