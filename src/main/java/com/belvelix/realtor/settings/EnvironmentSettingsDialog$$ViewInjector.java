/*
 * Binds the settings dialog's widgets to its fields and wires its one listener. inject looks up
 * each required view by id in the source and assigns it to the matching field of the target. It
 * also attaches a checked-change listener to the beta-features check box, which passes the new
 * state to setBetaFeaturesEnabled. reset sets the same fifteen fields back to null. inject has to
 * run once the layout holding all these ids exists, and reset is its counterpart for when those
 * views go away.
 */
package com.belvelix.realtor.settings;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class EnvironmentSettingsDialog$$ViewInjector<T extends EnvironmentSettingsDialog> implements ButterKnife.Injector<T> {
  /**
   * Each field costs two findRequiredView calls. The first searches the source; the second runs
   * against the view just found and gives the value stored in the field. The description string
   * names the field, and for the check box also the method, so a missing id fails with a message
   * saying what the lookup was for.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rradio_btn_prod, "field 'mCheckedTextViewProd'");
    target.prodCheckedTextView = finder.findRequiredView(view, R.id.rradio_btn_prod, "field 'mCheckedTextViewProd'");
    view = finder.findRequiredView(source, R.id.rradio_btn_qa, "field 'mCheckedTextViewQa'");
    target.qaCheckedTextView = finder.findRequiredView(view, R.id.rradio_btn_qa, "field 'mCheckedTextViewQa'");
    view = finder.findRequiredView(source, R.id.rradio_btn_dev, "field 'mCheckedTextViewDev'");
    target.devCheckedTextView = finder.findRequiredView(view, R.id.rradio_btn_dev, "field 'mCheckedTextViewDev'");
    view = finder.findRequiredView(source, R.id.tv_device_info, "field 'mDeviceInfoTextView'");
    target.deviceInfoTextView = finder.findRequiredView(view, R.id.tv_device_info, "field 'mDeviceInfoTextView'");
    view = finder.findRequiredView(source, R.id.btn_redisplay_notifications, "field 'mRedisplayNoficationsBtn'");
    target.redisplayNotificationsButton = finder.findRequiredView(view, R.id.btn_redisplay_notifications, "field 'mRedisplayNoficationsBtn'");
    view = finder.findRequiredView(source, R.id.btn_generate_gcm_ping, "field 'mGenerateGcmPingButton'");
    target.gcmPingButton = finder.findRequiredView(view, R.id.btn_generate_gcm_ping, "field 'mGenerateGcmPingButton'");
    view = finder.findRequiredView(source, R.id.btn_generate_price_reduced_notification, "field 'mGeneratePriceReducedNotificationBtn'");
    target.priceReducedButton = finder.findRequiredView(view, R.id.btn_generate_price_reduced_notification, "field 'mGeneratePriceReducedNotificationBtn'");
    view = finder.findRequiredView(source, R.id.btn_generate_new_listing_notification, "field 'mGenerateNewListingNotificationBtn'");
    target.newListingButton = finder.findRequiredView(view, R.id.btn_generate_new_listing_notification, "field 'mGenerateNewListingNotificationBtn'");
    view = finder.findRequiredView(source, R.id.btn_load_mock_data, "field 'mLoadMockNotificationsBtn'");
    target.mockNotificationsButton = finder.findRequiredView(view, R.id.btn_load_mock_data, "field 'mLoadMockNotificationsBtn'");
    view = finder.findRequiredView(source, R.id.btn_reset_notifications, "field 'mResetNotificationsBtn'");
    target.resetNotificationsButton = finder.findRequiredView(view, R.id.btn_reset_notifications, "field 'mResetNotificationsBtn'");
    view = finder.findRequiredView(source, R.id.btn_dump_analytics, "field 'mDumpAnalytics'");
    target.dumpAnalyticsButton = finder.findRequiredView(view, R.id.btn_dump_analytics, "field 'mDumpAnalytics'");
    view = finder.findRequiredView(source, R.id.btn_analytics_event_tracking, "field 'mAnalyticsTrackingButton'");
    target.analyticsTrackingButton = finder.findRequiredView(view, R.id.btn_analytics_event_tracking, "field 'mAnalyticsTrackingButton'");
    view = finder.findRequiredView(source, R.id.btn_analytics_view_dumps, "field 'mAnalyticsViewDumps'");
    target.analyticsViewDumpsButton = finder.findRequiredView(view, R.id.btn_analytics_view_dumps, "field 'mAnalyticsViewDumps'");
    view = finder.findRequiredView(source, R.id.btn_analytics_view_recent, "field 'mAnalyticsRecent'");
    target.analyticsRecentButton = finder.findRequiredView(view, R.id.btn_analytics_view_recent, "field 'mAnalyticsRecent'");
    // The check box is the only view here that also gets a listener. The cast to CompoundButton
    // relies on the view with this id being a compound button, such as a CheckBox, in the layout.
    view = finder.findRequiredView(source, R.id.cb_beta_features, "field 'mBetaFeaturesEnabled' and method 'onBetaFeatureCheckedChanged'");
    target.betaFeaturesCheckBox = finder.findRequiredView(view, R.id.cb_beta_features, "field 'mBetaFeaturesEnabled'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Every change of the box goes straight to the dialog. That includes the setChecked in
          // onCreateView that restores the stored value, so when that call changes the box it
          // writes the same value back to the store.
          target.setBetaFeaturesEnabled(isChecked);
        }
      });
  }

  /**
   * Drops the references assigned in inject so the target stops pointing at old views. The
   * listener set on the check box is not removed here.
   */
  @Override
  public void reset(T target) {
    target.prodCheckedTextView = null;
    target.qaCheckedTextView = null;
    target.devCheckedTextView = null;
    target.deviceInfoTextView = null;
    target.redisplayNotificationsButton = null;
    target.gcmPingButton = null;
    target.priceReducedButton = null;
    target.newListingButton = null;
    target.mockNotificationsButton = null;
    target.resetNotificationsButton = null;
    target.dumpAnalyticsButton = null;
    target.analyticsTrackingButton = null;
    target.analyticsViewDumpsButton = null;
    target.analyticsRecentButton = null;
    target.betaFeaturesCheckBox = null;
  }
}
