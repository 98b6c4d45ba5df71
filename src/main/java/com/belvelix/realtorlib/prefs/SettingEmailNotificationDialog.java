/*
 * Shows a full-screen settings dialog for email and notification options. onCreate fills its
 * checkboxes from Connection, CurrentUserStore and PushController. When the user leaves by the
 * back key or the action bar, the dialog calls isDismissable, which runs updateSettings before
 * allowing the close. updateSettings compares each box with the state it was set from and starts
 * at most two asynchronous requests: a member update for the email and real-time listing flags,
 * and a listing alert frequency command for the daily email and generic opt-in boxes. The push
 * toggle is applied locally. The static helpers isEmailEnabled and isListingAlertEnabled supply
 * both the initial box states and the baseline for those comparisons.
 */
package com.belvelix.realtorlib.prefs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.ListingAlertFrequencyRequestBuilder;
import com.belvelix.realtorlib.connect.ACMemberService;
import com.belvelix.realtorlib.connect.Agent;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.notification.PushController;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.view.BasicActionBar;

import java.util.ArrayList;
import java.util.List;

public class SettingEmailNotificationDialog extends Dialog {

    CheckBox mDailyEmailAlert4SavedStuff;
    CheckBox mEmailCheckbox;
    CheckBox mRdcEmailCommunication;
    CheckBox mNotificationEnableCheckbox;
    CheckBox mNotificationListingCheckbox;
    RelativeLayout mNotificationHeaderLayout;
    ImageView mRecurrenceIcon;

    /**
     * Singleton reference used both to set the daily email and opt-in boxes and, in
     * updateSettings, as the baseline they are compared with.
     */
    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
    ArrayList<String> mItemList = new ArrayList<>();
    int mPosition = 0;
    /**
     * Receives this dialog's onCreate and onStop calls and is handed to the action bar, which asks
     * the listener below before closing.
     */
    DialogLifecycleHandler lifecycleHandler;


    public SettingEmailNotificationDialog(Context context) {
        super(context, Dialogs.FULL_SCREEN);
        lifecycleHandler = new DialogLifecycleHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHandler.onCreate();
        View contentView = getLayoutInflater().inflate(R.layout.settings_email_and_notifications, null);
        setContentView(contentView);

        BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.action_bar_delivery_options);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);
        actionBar.setListener(new BasicActionBar.Listener() {
            @Override
            public boolean isDismissable() {
                return SettingEmailNotificationDialog.this.isDismissable();
            }
        });

        mDailyEmailAlert4SavedStuff = (CheckBox) findViewById(R.id.daily_email_alert_4_saved_stuff);
        mEmailCheckbox = (CheckBox) findViewById(R.id.enable_emails_toggle);
        mRdcEmailCommunication = (CheckBox) findViewById(R.id.rdc_email_communication);
        mNotificationHeaderLayout = (RelativeLayout) findViewById(R.id.agent_app_notification_title);
        mNotificationEnableCheckbox = (CheckBox) findViewById(R.id.notification_enable_checkbox);
        mNotificationListingCheckbox = (CheckBox) findViewById(R.id.notification_listing_checkbox);

        // Any stored frequency other than "Off" in any case, including null, checks the box. For
        // example, "Weekly" shows checked and is not rewritten if left alone, but changing only
        // the opt-in box still sends "Daily" along with it.
        mDailyEmailAlert4SavedStuff.setChecked(!"Off".equalsIgnoreCase(currentUserStore.getListingAlertFrequency()));

        Connection connection = Connection.getInstance();
        mEmailCheckbox.setChecked(isEmailEnabled());
        // Agents see a different label on the same toggle. Clients that are not connected get the
        // box hidden. It stays checked at isEmailEnabled(), which returns true for them, so
        // updateSettings sees no change.
        if (connection.isAgent()) {
            mEmailCheckbox.setText(getContext().getResources().getString(R.string.receive_client_emails));
        } else if (!connection.isConnectedClient()) {
            mEmailCheckbox.setVisibility(View.GONE);
        }

        mRdcEmailCommunication.setChecked(CurrentUserStore.getInstance().getGenericOptIn());
        mNotificationEnableCheckbox.setChecked(PushController.getInstance().isEnabled());
        mNotificationListingCheckbox.setChecked(isListingAlertEnabled());

        // With push unavailable, every view tagged "notificationDependent" under the inflated
        // layout is hidden. The push boxes were still initialized above, so they compare equal in
        // updateSettings and cause no change.
        if (!PushController.isAvailable()) {
            List<View> notificationViews = ViewUtil.getViewsByTag((ViewGroup) contentView, "notificationDependent");
            ViewUtil.setVisibility(false, notificationViews.toArray(new View[notificationViews.size()]));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
    }

    @Override
    public void onBackPressed() {
        // The back key closes the dialog only through isDismissable, so the settings are sent
        // before the dialog goes away.
        if (isDismissable()) {
            super.onBackPressed();
        }
    }

    /**
     * Always returns true; its real effect is to save the settings. Network results arrive later,
     * so the dialog may already be closed when they land.
     */
    boolean isDismissable() {
        updateSettings();
        return true;
    }

    void updateSettings() {
        // Baselines are read again from Connection at save time, not captured in onCreate, so a
        // member replaced in between changes what counts as an edit.
        boolean emailSettingUpdate = isEmailEnabled() != mEmailCheckbox.isChecked();
        boolean listingAlertUpdate = isListingAlertEnabled() != mNotificationListingCheckbox.isChecked();
        if (emailSettingUpdate || listingAlertUpdate) {
            Connection connection = Connection.getInstance();
            Member member;
            // A fresh Agent or Member is built and passed to the current one's initUpdatable when
            // that one exists. With no current agent or client, the empty object goes out carrying
            // only the changed flags set below.
            if (connection.isAgent()) {
                Agent agentUpdatable = new Agent();
                Agent agent = connection.getAgent();
                if (agent != null) {
                    agent.initUpdatable(agentUpdatable);
                }
                member = agentUpdatable;
            } else {
                Member memberUpdatable = new Member();
                Member client = connection.getClient();
                if (client != null) {
                    client.initUpdatable(memberUpdatable);
                }
                member = memberUpdatable;
            }

            // Only the flags that actually differ are set, so an unchanged flag keeps whatever
            // initUpdatable put there.
            if (emailSettingUpdate) {
                member.setSharedContentEmailAllowed(mEmailCheckbox.isChecked());
            }
            if (listingAlertUpdate) {
                member.setRealTimeAlert(mNotificationListingCheckbox.isChecked());
            }

            // On success, the runtime type of the returned member decides whether it replaces the
            // stored agent or the stored client. Later isEmailEnabled and isListingAlertEnabled
            // calls then read the new values. Failure only shows a toast and leaves Connection
            // unchanged.
            ACMemberService.getInstance().updateMember(member, new Callbacks<Member, ApiResponse>() {

                @Override
                public void onSuccess(Member memberSuccessObject) throws Exception {
                    super.onSuccess(memberSuccessObject);
                    if (memberSuccessObject instanceof Agent) {
                        Connection.getInstance().setAgent((Agent) memberSuccessObject, null, null, null);
                    } else {
                        Connection.getInstance().setClient(memberSuccessObject);
                    }
                }

                @Override
                public void onFailure(ApiResponse apiResponse) {
                    super.onFailure(apiResponse);
                    Toast.makeText(getContext(), R.string.error_something_went_wrong, Toast.LENGTH_LONG).show();
                }
            });
        }

        // Maps the checkbox to "Daily" or "Off". The frequency counts as changed only when the box
        // no longer shows what it was set from (checked unless the stored value is "Off" in any case).
        final String listingAlertFrequency = mDailyEmailAlert4SavedStuff.isChecked() ? "Daily" : "Off";
        final boolean genericOptIn = mRdcEmailCommunication.isChecked();
        if (mDailyEmailAlert4SavedStuff.isChecked() == "Off".equalsIgnoreCase(currentUserStore.getListingAlertFrequency()) || genericOptIn != currentUserStore.getGenericOptIn()) {
            // Success copies the frequency and opt-in into CurrentUserStore and then calls
            // dismiss(). Failure shows a toast and leaves the store as it was, so reopening the
            // dialog shows the old values.
            ApiGateway.getInstance(ApiGateway.Type.COMMAND).makeRequest(
                    new ListingAlertFrequencyRequestBuilder(
                            currentUserStore.getMemberId(),
                            listingAlertFrequency,
                            genericOptIn),
                    new ResponseCallbacks() {

                        @Override
                        public void onSuccess(ApiResponse apiResponse) throws Exception {
                            super.onSuccess(apiResponse);
                            currentUserStore.setListingAlertFreqency(listingAlertFrequency);
                            currentUserStore.setGenericOptIn(genericOptIn);
                            dismiss();
                        }

                        @Override
                        public void onFailure(ApiResponse apiResponse) {
                            super.onFailure(apiResponse);
                            Toast.makeText(getContext(), R.string.error_something_went_wrong, Toast.LENGTH_LONG).show();
                        }
                    });
        }

        PushController pushController = PushController.getInstance();
        // The push setting is changed synchronously, without a request, and only when the box
        // differs from PushController's current state.
        if (pushController.isEnabled() != mNotificationEnableCheckbox.isChecked()) {
            pushController.setEnabled(mNotificationEnableCheckbox.isChecked());
        }
    }

    /**
     * Reads the agent's flag for agents, else the client's flag for connected clients. A null
     * flag, or any other kind of user, counts as enabled: an agent with no stored preference
     * yields true.
     */
    private static boolean isEmailEnabled() {
        Connection connection = Connection.getInstance();
        Boolean sharedContentEmailAllowed = null;
        if (connection.isAgent() && connection.getAgent() != null) {
            sharedContentEmailAllowed = connection.getAgent().getSharedContentEmailAllowed();
        } else if (connection.isConnectedClient() && connection.getClient() != null) {
            sharedContentEmailAllowed = connection.getClient().getSharedContentEmailAllowed();
        }
        return sharedContentEmailAllowed == null || sharedContentEmailAllowed == Boolean.TRUE;
    }

    /**
     * Unlike isEmailEnabled, a null flag counts as disabled, and non-agents read the client
     * without checking isConnectedClient. A client whose getRealTimeAlert() is null therefore
     * yields false.
     */
    private static boolean isListingAlertEnabled() {
        Connection connection = Connection.getInstance();
        Boolean realTimeAlert = null;
        if (connection.isAgent() && connection.getAgent() != null) {
            realTimeAlert = connection.getAgent().getRealTimeAlert();
        } else if (connection.getClient() != null){
            realTimeAlert = connection.getClient().getRealTimeAlert();
        }
        return realTimeAlert != null && realTimeAlert == Boolean.TRUE;
    }
}
