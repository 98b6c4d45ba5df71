/*
 * Shows a full-screen settings screen with the account state, agent and friend email shortcuts,
 * high-resolution image options, links and a version line. onCreate binds the views and routes
 * clicks to onClick and checkbox changes to onCheckedChanged. It then calls updateUiState, which
 * sets visibility from the signed-in user and connection role; the connection and agent-provider
 * listeners rerun it on change. Leaving by back or through the action bar goes through
 * isDismissable, which saves the email shortcuts only when every field is valid. A shake on real
 * devices, or always on emulators, adds an environment-settings button, and onStop undoes the
 * sensor and listener registrations.
 */
package com.belvelix.realtorlib.prefs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.markupartist.android.widget.ActionBar;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.AccountGateway;
import com.belvelix.realtorlib.account.AgentFeaturesActivity;
import com.belvelix.realtorlib.account.RegisterDialog;
import com.belvelix.realtorlib.account.SignInDialog;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.connect.SelectAnAgentDialog;
import com.belvelix.realtorlib.environment.EnvironmentSettingsDialog;
import com.belvelix.realtorlib.environment.ShakeEventListener;
import com.belvelix.realtorlib.feedback.FeedbackDialog;
import com.belvelix.realtorlib.help.TipsActivity;
import com.belvelix.realtorlib.listing.ListingImageInfo;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.Omniture;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.AppInfo;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.view.BasicActionBar;
import com.belvelix.realtorlib.view.RealtorImageButtonAction;

/**
 * The dialog is itself the environment-setting listener, the click handler and the checkbox
 * handler; each callback dispatches on the setting name or the view id.
 */
public class SettingsDialog extends Dialog implements OnChange.Listener<String>, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener
{
    TextView privacyPolicy;

    TextView aboutRealtor, termsOfUse, sendUsFeedBack, pendingInviteCount, tipsAndHelp, aboutMaps;

    LinearLayout signedInLayout, signInJoinLayout, emailNotificationLayout, myAgentLayout, highResolutionSettingsLayout;

    CheckBox wifi, mobileInternet;

    RelativeLayout pendingInviteCell, signoutButton;

    Button signIn, join, agentFeatures;

    private EditText agentEmailEditText, friend1EmailEditText, friend2EmailEditText,
            friend3EmailEditText;

    TextView deliveryOptions;

    Button mEnvButton;

    /**
     * Built on the first call to addEnvironmentButtonAction and reused afterwards; when it is
     * non-null, onStop also clears the action bar.
     */
    ActionBar.Action environmentButtonAction;

    private ShakeEventListener mSensorListener;

    private SensorManager mSensorManager;

    /**
     * True only when the device is not detected as an emulator and it reports an accelerometer;
     * onStop checks it before unregistering the sensor listener.
     */
    private boolean mSensorPresent = false;

    private Connection mConnection;

    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();

    EmailStore emailStore = EmailStore.getInstance();

    AccountGateway accountGateway = AccountGateway.getInstance();

    AppInfo appInfo = AndroidAppInfo.getInstance();
    SettingStore settingStore = SettingStore.getInstance();

    /**
     * Receives this dialog's onCreate and onStop calls and is also handed to the action bar.
     */
    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

    /**
     * The layout is set here, before onCreate runs, so the findViewById calls there can resolve
     * views; the environment listener added here is removed again in onStop.
     */
    public SettingsDialog(Context context)
    {
        super(context, Dialogs.FULL_SCREEN);

        setContentView(R.layout.settings_dialog);

        EnvSettingStore.getInstance().addListener(this);
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Assigned first because updateUiState and the listener registrations further down read
        // it.
        mConnection = Connection.getInstance();

        lifecycleHandler.onCreate();

        signInJoinLayout = (LinearLayout) findViewById(R.id.sign_in_join_layout);

        signInJoinLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        // Hidden until updateUiState chooses between the signed-in layout and the sign-in/join
        // layout.
        signInJoinLayout.setVisibility(View.GONE);

        signIn = (Button) findViewById(R.id.sign_in_button);

        join = (Button) findViewById(R.id.register_button);

        signedInLayout = (LinearLayout) findViewById(R.id.signed_in_layout);

        signoutButton = (RelativeLayout) findViewById(R.id.sign_out);

        myAgentLayout = (LinearLayout) findViewById(R.id.my_agent_section_layout);

        emailNotificationLayout = (LinearLayout) findViewById(R.id.email_notification_layout);

        agentFeatures = (Button) findViewById(R.id.agent_features);

        deliveryOptions = (TextView) findViewById(R.id.delivery_options);

        sendUsFeedBack = (TextView) findViewById(R.id.send_us_feedback);

        tipsAndHelp = (TextView) findViewById(R.id.tips_help);

        aboutRealtor = (TextView) findViewById(R.id.about_realtor);

        termsOfUse = (TextView) findViewById(R.id.terms_of_use);

        privacyPolicy = (TextView) findViewById(R.id.privacy_policy);

        aboutMaps = (TextView) findViewById(R.id.about_maps);

        pendingInviteCell = (RelativeLayout) findViewById(R.id.pending_invite_layout);
        pendingInviteCount = (TextView) findViewById(R.id.pending_count);

        friend1EmailEditText = (EditText) findViewById(R.id.friend1_email_field);
        friend2EmailEditText = (EditText) findViewById(R.id.friend2_email_field);
        friend3EmailEditText = (EditText) findViewById(R.id.friend3_email_field);

        pendingInviteCell.setOnClickListener(this);

        aboutRealtor.setOnClickListener(this);
        termsOfUse.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        tipsAndHelp.setOnClickListener(this);
        sendUsFeedBack.setOnClickListener(this);
        deliveryOptions.setOnClickListener(this);
        agentFeatures.setOnClickListener(this);
        signIn.setOnClickListener(this);
        join.setOnClickListener(this);

        // In the find application the sign-out row is hidden and never gets the click handler.
        if (RealtorBaseApplication.getInstance().isFindApplication())
        {
            signoutButton.setVisibility(View.GONE);
        }
        else
        {
            signoutButton.setOnClickListener(this);
        }

        // The maps entry appears only when Google Play Services returns non-blank license text.
        if (!Strings.isEmptyOrWhiteSpace(GooglePlayServicesUtil.getOpenSourceSoftwareLicenseInfo(getContext())))
        {
            aboutMaps.setVisibility(View.VISIBLE);
            aboutMaps.setOnClickListener(this);
        }

        // HDPI and up may have high resolution setting
        highResolutionSettingsLayout = (LinearLayout) findViewById(R.id.high_resolution_image_settings_section);

        wifi = (CheckBox) findViewById(R.id.wifi_check_box);

        mobileInternet = (CheckBox) findViewById(R.id.mobile_network_check_box);

        // Listeners are attached before the saved values are applied, so a setChecked below that
        // changes a box's state also runs onCheckedChanged, which writes the same value back and
        // refreshes the listing high-resolution flag.
        wifi.setOnCheckedChangeListener(this);

        mobileInternet.setOnCheckedChangeListener(this);

        highResolutionSettingsLayout.setVisibility(AndroidPhoneInfo.isHdpiOrHigherDevice(getContext()) ? View.VISIBLE : View.GONE);

        // Saved values are loaded only when the section is visible, which means on HDPI-or-higher
        // devices; otherwise both boxes keep their layout defaults.
        if (highResolutionSettingsLayout.getVisibility() == View.VISIBLE)
        {
            wifi.setChecked(settingStore.isHiResOnWifiEnabled());

            mobileInternet.setChecked(settingStore.isHiResOnCellularEnabled());
        }

        BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);

        actionBar.setTitle(R.string.action_bar_settings);

        actionBar.setDialogLifecycleHandler(lifecycleHandler);

        actionBar.setListener(new BasicActionBar.Listener()
        {

            public boolean isDismissable()
            {
                // Goes through _this because a bare isDismissable() here would resolve to this
                // listener's own method and call itself.
                return _this().isDismissable();
            }

        });

        // Setup environment settings
        boolean isEmulator = Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator");

        // Emulator detection rests only on the model string containing one of the two markers;
        // every other device takes the shake path.
        if (isEmulator)
        {
            // Always show environment button for emulator
            addEnvironmentButtonAction();
        }
        else
        {
            // Need to shake device to enter environment settings.
            mSensorPresent = getContext().getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_SENSOR_ACCELEROMETER);

            // Without an accelerometer the sensor manager stays null, and on a real device the
            // environment button never appears.
            if (mSensorPresent)
            {
                mSensorListener = new ShakeEventListener();

                mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);

                // The registration lasts until onStop, and SENSOR_DELAY_UI sets how often readings
                // arrive.
                mSensorManager.registerListener(mSensorListener,
                        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);

                mSensorListener.setOnShakeListener(new ShakeEventListener.OnShakeListener()
                {

                    public void onShake()
                    {
                        // Each shake rebuilds the action list, so repeated shakes still leave a
                        // single environment button.
                        addEnvironmentButtonAction();
                    }

                });
            }
        }

        // Set version text
        String versionText = getContext().getString(R.string.version_text, appInfo.getAppVersionLong(),
                appInfo.getRdcApiVersion(), appInfo.getRdcConnectApiVersion());

        // The version line combines the long app version with the two API versions reported by
        // appInfo.
        TextView version = (TextView) findViewById(R.id.version);

        version.setText(versionText);

        agentEmailEditText = (EditText) findViewById(R.id.agent_email_field);

        // Registered only after mConnection and every view exist, because both callbacks run
        // updateUiState.
        mConnection.addListener(connectionListener);
        mConnection.getClientRdcAgentProvider().addListener(rdcAgentListener);

        // First UI pass; later passes come from the listeners, from sign-in changes and from the
        // pending-invite dialog.
        updateUiState();

        // Records the settings state for analytics each time the dialog is created.
        Omniture.trackState(Omniture.AppStateName.SETTINGS, null);
    }

    /**
     * Skips the refresh while the connection reports a bad state, so the last shown state stays in
     * place.
     */
    private OnChange.Listener<Connection> connectionListener = new OnChange.Listener<Connection>() {
        @Override
        public void onChange(Connection t)
        {
            // Only refresh when the connection is not in a bad state
            if (!t.isBad())
            {
                updateUiState();
            }
        }
    };

    /**
     * Refreshes on any agent-provider change so that the locked agent email shows the current
     * agent.
     */
    private OnChange.Listener<Connection.RdcAgentProvider> rdcAgentListener = new OnChange.Listener<Connection.RdcAgentProvider>() {
        @Override
        public void onChange(Connection.RdcAgentProvider t)
        {
            updateUiState();
        }
    };

    /**
     * Gives the inner classes a reference to the dialog that their own methods of the same name
     * cannot shadow.
     */
    SettingsDialog _this()
    {
        return this;
    }

    /**
     * Clears every action-bar action before adding the cached environment action, so there is one
     * copy however often this runs.
     */
    void addEnvironmentButtonAction()
    {
        BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);

        actionBar.removeAllActions();

        if (environmentButtonAction == null)
        {
            environmentButtonAction = new RealtorImageButtonAction(R.drawable.environment_button,
                    R.id.environment_button)
            {

                @Override
                public void performAction(View view)
                {
                    // Each tap opens a new environment dialog and registers it with Dialogs before
                    // showing it.
                    EnvironmentSettingsDialog dialog = new EnvironmentSettingsDialog(SettingsDialog.this.getContext());

                    Dialogs.registerDialog(dialog);

                    dialog.show();
                }
            };
        }

        actionBar.addAction(environmentButtonAction);
    }

    /**
     * Removes all actions, not only the environment one, which leaves the bar empty.
     */
    void removeEnvironmentButtonAction()
    {
        BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);

        actionBar.removeAllActions();
    }

    @Override
    public void onStop()
    {
        super.onStop();

        lifecycleHandler.onStop();

        // mSensorManager is set only on the accelerometer path, so both checks guard the
        // unregister call.
        if (mSensorPresent && mSensorManager != null)
        {
            mSensorManager.unregisterListener(mSensorListener);
        }

        if (environmentButtonAction != null)
        {
            removeEnvironmentButtonAction();
        }

        // Pairs with the registrations in onCreate and the constructor so the shared connection
        // and environment store stop calling back into this dialog.
        mConnection.removeListener(connectionListener);
        mConnection.getClientRdcAgentProvider().removeListener(rdcAgentListener);

        EnvSettingStore.getInstance().removeListener(this);
    }

    @Override
    public void onBackPressed()
    {
        // Back closes the dialog only when the email fields pass validation.
        if (isDismissable())
        {
            super.onBackPressed();
        }
    }

    /**
     * Returns true and saves the email shortcuts when all fields are valid; otherwise it shows a
     * modal error and returns false, leaving the edits in place. Both the back key and the action
     * bar use it, so every successful exit through them saves.
     */
    boolean isDismissable()
    {
        if (validEmailShortcut())
        {
            saveEmailShortcut();

            return true;
        }
        else
        {
            Dialogs.showModalAlert(getContext(), R.string.error, R.string.email_not_valid, new EmptyOnClickListener());

            return false;
        }
    }

    /**
     * Called after sign-in, sign-out and server-setting sign-outs; it reruns updateUiState.
     */
    void signInStateChanged()
    {
        updateUiState();
    }

    /**
     * Resets the sections to defaults (agent section shown, pending cell hidden, agent email
     * editable), reloads the stored emails, then narrows them by state. Example: a signed-in
     * connected client sees the pending cell when invites are waiting, the agent's email locked in
     * the field, and no agent-features button.
     */
    void updateUiState()
    {
        TextView userNameTextView = (TextView) findViewById(R.id.user_name);
        myAgentLayout.setVisibility(View.VISIBLE);
        pendingInviteCell.setVisibility(View.GONE);

        agentFeatures.setVisibility(View.VISIBLE);
        enableAgentEmailTextView(true);
        agentEmailEditText.setText("");

        loadEmailShortcut();

        if (currentUserStore.isSignedIn())
        {
            // Agents get no my-agent section at all.
            if (mConnection.isAgent())
            {
                myAgentLayout.setVisibility(View.GONE);
            }
            else if (mConnection.isConnectedClient())
            {
                // A connected client's agent email comes from the agent provider and replaces the
                // stored shortcut; it is locked so that validation skips it.
                populatePendingClientCell();
                populateAgentEmailTextView();
                enableAgentEmailTextView(false);
            }
            else if (mConnection.isUnconnectedClient())
            {
                // An unconnected client keeps the stored agent email editable and only gains the
                // pending-invite cell.
                populatePendingClientCell();
            }

            signedInLayout.setVisibility(View.VISIBLE);
            signInJoinLayout.setVisibility(View.GONE);

            userNameTextView.setText(currentUserStore.getUserEmail());
        }
        else
        {
            signInJoinLayout.setVisibility(View.VISIBLE);
            signedInLayout.setVisibility(View.GONE);
        }

        if (RealtorBaseApplication.getInstance().isFindApplication())
        {
            agentFeatures.setVisibility(View.GONE);
        }
        else
        {
            // Outside the find application the button shows only for users who are neither agents
            // nor connected clients, and that includes signed-out users.
            agentFeatures.setVisibility((Connection.getInstance().isAgent() || Connection.getInstance()
                    .isConnectedClient()) ? View.GONE : View.VISIBLE);
        }

        // Email delivery options appear only for signed-in users.
        emailNotificationLayout.setVisibility(!(currentUserStore.isSignedIn()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the cell with its count only when the client has at least one received invite; with no
     * invites or no client the cell keeps the GONE that updateUiState set.
     */
    void populatePendingClientCell()
    {
        Member client = mConnection.getClient();

        if (client != null && client.getPendingInviteReceived() > 0)
        {
            pendingInviteCell.setVisibility(View.VISIBLE);
            int numberPendingInvitesReceived = client.getPendingInviteReceived();
            pendingInviteCount.setText(String.valueOf(numberPendingInvitesReceived));
        }
    }

    /**
     * Focus, enabled and clickable are toggled together; validEmailShortcut skips the agent field
     * while it is disabled.
     */
    void enableAgentEmailTextView(boolean enable)
    {
        agentEmailEditText.setFocusable(enable);
        agentEmailEditText.setEnabled(enable);
        agentEmailEditText.setClickable(enable);
    }

    void populateAgentEmailTextView()
    {
        // With no agent yet, the field keeps the stored shortcut that was loaded earlier.
        RdcAgent agent = mConnection.getClientRdcAgentProvider().get();

        if (agent != null)
            agentEmailEditText.setText(agent.getEmail());
    }

    /**
     * Copies the four stored shortcuts into their fields and overwrites any unsaved edits.
     */
    private void loadEmailShortcut()
    {
        agentEmailEditText.setText(emailStore.getAgentEmail());
        friend1EmailEditText.setText(emailStore.getFriend1Email());
        friend2EmailEditText.setText(emailStore.getFriend2Email());
        friend3EmailEditText.setText(emailStore.getFriend3Email());
    }

    private void saveEmailShortcut()
    {
        // Don't save Agent email after connection/link is established
        if (!mConnection.isAgent() && !mConnection.isConnectedClient())
        {
            emailStore.setAgentEmail(agentEmailEditText.getText().toString());
        }

        // Friend emails are written back as typed, including blank text.
        emailStore.setFriend1Email(friend1EmailEditText.getText().toString());
        emailStore.setFriend2Email(friend2EmailEditText.getText().toString());
        emailStore.setFriend3Email(friend3EmailEditText.getText().toString());
    }

    /**
     * A field passes when it is blank, whitespace-only or accepted by isEmailAddress; the agent
     * field also passes while disabled. Example: with the agent field disabled, friend1 holding
     * "x" and the others empty, the result is false if "x" fails isEmailAddress.
     */
    private boolean validEmailShortcut()
    {
        String agentEmail = agentEmailEditText.getText().toString();
        String friend1Email = friend1EmailEditText.getText().toString();
        String friend2Email = friend2EmailEditText.getText().toString();
        String friend3Email = friend3EmailEditText.getText().toString();

        return (!agentEmailEditText.isEnabled() || Strings.isEmptyOrWhiteSpace(agentEmail) || Strings
                .isEmailAddress(agentEmail))
                && (Strings.isEmptyOrWhiteSpace(friend1Email) || Strings.isEmailAddress(friend1Email))
                && (Strings.isEmptyOrWhiteSpace(friend2Email) || Strings.isEmailAddress(friend2Email))
                && (Strings.isEmptyOrWhiteSpace(friend3Email) || Strings.isEmailAddress(friend3Email));
    }

    /**
     * Receives the name of a changed environment setting. Changing any of the three server
     * settings signs out a signed-in user and refreshes the UI; changing the tracking account name
     * calls the tracking getInstance with true.
     */
    public void onChange(String envSettingName)
    {
        if (envSettingName.equals("api_service_host")
                || envSettingName.equals("mapi_service_ssl_url")
                || envSettingName.equals("connect_service_url"))
        {
            // User need to sign out/sign in after changing to a different server
            if (currentUserStore.isSignedIn())
            {
                _this().accountGateway.signOut();

                signInStateChanged();
            }
        }

        if (envSettingName.equals("omniture_account_name"))
        {
            Omniture.getInstance(true);
        }
    }

    /**
     * Dispatches on the view id; each of the three web links opens an ACTION_VIEW intent, and the
     * other rows open an activity or a dialog.
     */
    public void onClick(View v)
    {
        Intent intent;

        int viewId = v.getId();

        if (viewId == R.id.about_realtor)
        {
            Uri uri = Uri.parse("http://www.corp.example/company/corporateinfo.aspx");

            intent = new Intent(Intent.ACTION_VIEW, uri);

            getContext().startActivity(intent);
        }
        else if (viewId == R.id.terms_of_use)
        {
            Uri uri = Uri.parse("http://www.corp.example/company/terms.aspx");

            intent = new Intent(Intent.ACTION_VIEW, uri);

            getContext().startActivity(intent);
        }
        else if (viewId == R.id.privacy_policy)
        {
            Uri uri = Uri.parse("http://www.corp.example/company/privacy.aspx");

            intent = new Intent(Intent.ACTION_VIEW, uri);

            getContext().startActivity(intent);
        }
        else if (viewId == R.id.tips_help)
        {
            getContext().startActivity(TipsActivity.intentFor());
        }
        else if (viewId == R.id.send_us_feedback)
        {
            FeedbackDialog feedback = new FeedbackDialog(getContext(), false);

            Dialogs.registerDialog(feedback);

            feedback.show();
        }
        else if (viewId == R.id.delivery_options)
        {
            SettingEmailNotificationDialog emailNotificationDialog = new SettingEmailNotificationDialog(getContext());

            Dialogs.registerDialog(emailNotificationDialog);

            emailNotificationDialog.show();
        }
        else if (viewId == R.id.sign_out)
        {
            // Refreshes right away so the sign-in/join layout replaces the account section.
            _this().accountGateway.signOut();

            signInStateChanged();
        }
        else if (viewId == R.id.agent_features)
        {
            getContext().startActivity(AgentFeaturesActivity.intentFor());

            // Dismisses directly, so on this path the email shortcuts are neither validated nor
            // saved.
            dismiss();
        }
        else if (viewId == R.id.sign_in_button)
        {
            SignInDialog signInDialog = new SignInDialog(getContext());
            signInDialog.setOnSignInFinishedListener(new SignInDialog.OnSignInFinishedListener()
            {

                public void onSignInFinished()
                {
                    // Cancelling changes nothing, so only a finished sign-in refreshes the UI.
                    signInStateChanged();
                }

                public void onSignInCancelled()
                {
                }
            });

            signInDialog.setCallerPageName(Edw.PageName.SETTINGS);
            signInDialog.show();
        }
        else if (viewId == R.id.register_button)
        {
            RegisterDialog joinDialog = new RegisterDialog(getContext());

            Dialogs.registerDialog(joinDialog);

            joinDialog.setCallerPageName(Edw.PageName.SETTINGS);
            joinDialog.show();
        }
        else if (viewId == R.id.pending_invite_layout)
        {
            // Finishing the agent choice reruns updateUiState so the pending cell and the agent
            // email reflect it.
            SelectAnAgentDialog selectAnAgentDialog = new SelectAnAgentDialog(getContext());
            selectAnAgentDialog.setOnSelectAnAgentFinishedListener(new SelectAnAgentDialog.OnSelectAnAgentFinishedListener()
            {

                public void onSelectAnAgentFinished()
                {
                    updateUiState();
                }
            });

            Dialogs.registerDialog(selectAnAgentDialog);

            selectAnAgentDialog.show();
        }
        else if (viewId == R.id.about_maps)
        {
            AboutMapsDialog dialog = new AboutMapsDialog(getContext());

            Dialogs.registerDialog(dialog);

            dialog.show();
        }
    }

    /**
     * Stores the changed option, then sets the listing high-resolution flag from the option that
     * matches the current network. Example: on Wi-Fi, unticking mobile stores false for cellular,
     * but the flag still follows the Wi-Fi option.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (buttonView.getId() == R.id.wifi_check_box)
        {

            settingStore.setHiResOnWifiEnabled(isChecked);

        }
        else if (buttonView.getId() == R.id.mobile_network_check_box)
        {

            settingStore.setHiResOnCellularEnabled(isChecked);

        }
        else
            return;

        if (AndroidPhoneInfo.isUsingWifi(getContext()))
        {
            ListingImageInfo.setUseHighRes(settingStore.isHiResOnWifiEnabled());
        }
        else
        {
            ListingImageInfo.setUseHighRes(settingStore.isHiResOnCellularEnabled());
        }
    }

}
