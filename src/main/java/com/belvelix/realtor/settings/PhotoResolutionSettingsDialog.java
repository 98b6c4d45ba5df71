/*
 * Shows a dialog with two check boxes that choose whether high-resolution listing photos are used
 * on Wi-Fi and on cellular connections. initialize sets both boxes from the shared SettingStore
 * and then attaches the click listeners. Each click goes through onCheckedChanged, which saves the
 * matching setting. It then recomputes the global ListingImageInfo high-res flag for the network
 * the device is using at that moment. The user store is assigned while onAttach runs injection,
 * and it must be present before getSettingsRecord or getNotificationFrequency is called.
 */
package com.belvelix.realtor.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.belvelix.androidlib.util.Phone;
import com.belvelix.database.room.datasource.NotificationRoomDataSource;
import com.belvelix.database.table.INotificationSettingsRow;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.R;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor_core.javalib.model.ListingImageInfo;
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.android.support.AndroidSupportInjection;

public class PhotoResolutionSettingsDialog extends DialogFragment {
    private CheckBox mMobileInternet;
    private CheckBox mWifi;
    /**
     * This field is package-private and has no annotation.
     * PhotoResolutionSettingsDialog_MembersInjector assigns it when onAttach runs the injection,
     * and it stays null until then.
     */
    IUserStore mUserStore;
    private Toolbar toolbar;

    static SettingStore sSettingStore = SettingStore.getInstance();

    public PhotoResolutionSettingsDialog() {

    }

    private void onBackClicked(View view) {
        dismiss();
    }

    public interface ISettingsActivityListener {
        void onEmailNotificationOptionsDialogDismiss();
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so isChecked already holds the new
     * value here.
     */
    private void onWifiCheckClicked(View view) {
        onCheckedChanged((CompoundButton) view, mWifi.isChecked());
    }

    private void onMobileInternetCheckClicked(View view) {
        onCheckedChanged((CompoundButton) view, mMobileInternet.isChecked());
    }

    /**
     * Click listeners do not fire on programmatic setChecked calls, so restoring the saved values
     * below does not save them again.
     */
    private void initialize(View v) {
        toolbar = v.findViewById(R.id.photo_resolution_top_toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
        toolbar.setNavigationContentDescription(getResources().getString(R.string.back));
        mWifi = v.findViewById(R.id.photo_resolution_wifi_check_box);
        mMobileInternet = v.findViewById(R.id.photo_resolution_mobile_network_check_box);

        boolean isWifiChecked = sSettingStore.isHiResOnWifiEnabled();
        mWifi.setChecked(isWifiChecked);
        boolean isInternetChecked = sSettingStore.isHiResOnCellularEnabled();
        mMobileInternet.setChecked(isInternetChecked);
        mWifi.setOnClickListener(view -> onWifiCheckClicked(view));
        mMobileInternet.setOnClickListener(view -> onMobileInternetCheckClicked(view));
    }

    /**
     * Example: the Wi-Fi box is on, the cellular box is off and the device is on a cellular
     * network. The Wi-Fi setting is saved, and then the flag becomes false because the cellular
     * setting is the one that applies. A view that is neither box returns early and leaves both
     * the settings and the flag unchanged.
     */
    private void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (view == mWifi) {
            sSettingStore.setHiResOnWifiEnabled(getContext(), isChecked);
        } else if (view == mMobileInternet) {
            sSettingStore.setHiResOnCellularEnabled(getContext(), isChecked);
        } else {
            return;
        }

        if (Phone.isUsingWifi(getContext())) {
            ListingImageInfo.Companion.setUseHighRes(sSettingStore.isHiResOnWifiEnabled());
        } else {
            ListingImageInfo.Companion.setUseHighRes(sSettingStore.isHiResOnCellularEnabled());
        }
    }

    private void trackUserPreferenceSettings(Action action) {
        new AnalyticEventBuilder()
                .setAction(action)
                .send();
    }

    /**
     * The row is read again on every call, and NotificationFrequency.getEnumFromString maps its
     * stored frequency string to the enum.
     */
    public NotificationFrequency getNotificationFrequency() {
        return NotificationFrequency.getEnumFromString(getSettingsRecord().getFrequency());
    }

    public INotificationSettingsRow getSettingsRecord() {
        INotificationSettingsRow settingsRow = NotificationRoomDataSource
                .getInstance()
                .getNotificationSettingsRow(mUserStore.getMemberId());
        return settingsRow;
    }


    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so mUserStore is set before any later lifecycle
        // step uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called here, before the dialog is built, for the theme to take
        // effect.
        final int style = R.style.AccountDialogTheme;
        setStyle(DialogFragment.STYLE_NORMAL, style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_photo_resolution_settings, container, false);
        initialize(v);
        return v;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
