/*
 * Builds a developer-only settings screen as a full dialog fragment, where each row or button
 * reads or flips a value in the injected settings store, the auth token bridge, the analytics
 * registry or the environment manager. onCreateView wires every control: toggle rows write the
 * negated setting and mirror it into a non-clickable switch, and some of them then show a restart
 * notice. Token, Firebase and test-push actions run in coroutines on the fragment's
 * lifecycleScope. The inner listener classes share getAnalyticFiles to list, view, zip and share
 * analytics JSON dumps, and toggle a recording consumer registered under one fixed name. mCallback
 * supplies the member-id and deeplink actions, with a local fallback.
 */
package com.belvelix.hiddensettings

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.braze.Braze
import com.belvelix.androidlib.dialog.ISelectorCallback
import com.belvelix.androidlib.dialog.SelectorDialogFragment
import com.belvelix.androidlib.dialog.SelectorStyle
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.hiddensettings.brazeTesting.BrazePushTest
import com.belvelix.hiddensettings.databinding.HiddenSettingsBinding
import com.belvelix.legacyAnalytics.LegacyAnalytics
import com.belvelix.legacyAnalytics.RecordingAnalyticsConsumer
import com.belvelix.legacyAnalytics.activity.RecordedAnalyticsViewingActivity
import com.belvelix.legacyAnalytics.androidlogging.AndroidLoggingAnalyticsConsumer
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository
import com.belvelix.shared.token.MockAuthTokenProvider
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

/**
 * Hilt injects the fields marked with Inject, and most handlers then dereference the nullable ones
 * with !!. The class is open, and deviceInfo, environmentInformation and mCallback are open or
 * protected, so a subclass can change the header text and the callback actions.
 */
@AndroidEntryPoint
open class HiddenSettingsDialog : Hilt_HiddenSettingsDialog() {
    /**
     * Set only in onCreateView. Every click handler and the coroutines started there use it, so
     * nothing may touch it before the view is created.
     */
    private lateinit var binding: HiddenSettingsBinding

    /**
     * Defaults to the inner fallback callback, which copies the member id itself and answers the
     * deeplink helper with a notice. A subclass can assign its own implementation.
     */
    @JvmField
    protected var mCallback: IHiddenSettingsCallback = StubHiddenSettingsCallback()

    @Inject
    @JvmField
    var braze: Braze? = null

    @Inject
    @JvmField
    var networkManager: RDCNetworking? = null

    @Inject
    @JvmField
    var userManagement: IUserManagement? = null

    /**
     * Read with !! throughout onCreateView and its handlers. The clear-check-in handler alone uses
     * ?., so that handler does nothing if the store is missing.
     */
    @Inject
    @JvmField
    var settings: ISettings? = null

    @Inject
    @JvmField
    var userStore: AuthenticationSettings? = null

    @Inject
    lateinit var brazePushTest: BrazePushTest

    @Inject
    lateinit var rdcNetworking: RDCNetworking

    /**
     * Used only by the test-push button, whose coroutine runs on this dispatcher instead of the
     * main one.
     */
    @Inject
    @field:IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var firebaseTokenRepository: FirebaseTokenRepository

    /**
     * The single gateway for every token action here: the expiry check, reads, cacheTokens and
     * clearTokens. All of its calls happen inside lifecycleScope coroutines.
     */
    @Inject
    lateinit var bridge: TempAuthRewriteTokenManagerBridge

    /**
     * Builds HTML with bold labels and a br after each value, which Html.fromHtml renders in
     * deviceInfoTextView. If braze is null, Kotlin string concatenation inserts the text "null"
     * for its device id.
     */
    protected open val deviceInfo: String
        get() {
            val context = context
            val deviceInfo = StringBuilder()
            deviceInfo.append(
                "<b>client_id:</b> " +
                    AppConfig(requireContext()).versionedHeader +
                    "<br>",
            )
            deviceInfo.append("<b>visitor_id:</b> " + settings!!.trackingVisitorId + "<br>")
            deviceInfo.append("<b>device_id:</b> " + settings!!.deviceId + "<br>")
            deviceInfo.append(
                "<b>google_advertiser_id:</b> " +
                    settings!!.googleAdvertisingId + "<br>",
            )
            deviceInfo.append("<b>braze_device_id:</b> " + braze?.deviceId + "<br>")
            return deviceInfo.toString()
        }

    /**
     * Open, so a subclass can replace the environment summary shown under the override button.
     */
    protected open val environmentInformation: String
        get() = EnvironmentManager.describeEnvironments(requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts this fragment into options-menu callbacks.
        setHasOptionsMenu(true)
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HiddenSettingsBinding.inflate(inflater, container, false)
        binding.deeplinkHelper.setOnClickListener {
            mCallback.launchSrpDeeplinkHelper()
        }
        val wildfireSwitch = binding.wildfireSwitch
        val wildfireRow = binding.wildfireRow
        // Read once, only to pick the initial label. The click handler re-reads the setting,
        // because saving or clearing changes it after this point.
        val proxyIpAddress = settings!!.proxyIpAddress
        binding.buttonProxyIpAddress.setText(
            if (Strings.isNullOrEmpty(proxyIpAddress)) {
                R.string.add_proxy_ip_address
            } else {
                R.string.remove_proxy_ip_address
            },
        )
        binding.buttonProxyIpAddress.setOnClickListener {
            // An empty or null address means no proxy is set, so a click opens the entry dialog.
            // Otherwise the click clears the address and resets the label, so the button
            // alternates between add and remove.
            if (Strings.isNullOrEmpty(settings!!.proxyIpAddress)) {
                showProxyDebuggingDialog()
            } else {
                showMessage("Proxy IP Address cleared")

                // Remove IP address
                settings!!.proxyIpAddress = ""
                binding.buttonProxyIpAddress.setText(R.string.add_proxy_ip_address)
            }
        }
        binding.buttonRestartOnboarding.setOnClickListener { showRestartOnboardingDialog() }
        val buttonEnableMovingLeadTesting = binding.buttonEnableMovingLeadTesting
        buttonEnableMovingLeadTesting.setText(
            if (settings!!.isMovingLeadTestingEnabled) {
                R.string.disable_moving_lead_test
            } else {
                R.string.enable_moving_lead_test
            },
        )
        // Flips the stored flag, and the label always names the opposite action. For example, when
        // testing is enabled the click stores false and relabels the button "enable".
        binding.buttonEnableMovingLeadTesting.setOnClickListener {
            if (settings!!.isMovingLeadTestingEnabled) {
                showMessage("Moving lead testing mode is disabled")
                settings!!.setMovingLeadTestingEnabled(false)
                binding.buttonEnableMovingLeadTesting.setText(R.string.enable_moving_lead_test)
            } else {
                showMessage("Moving lead testing mode is enabled")
                settings!!.setMovingLeadTestingEnabled(true)
                binding.buttonEnableMovingLeadTesting.setText(R.string.disable_moving_lead_test)
            }
        }
        binding.buttonExpireAccessToken.setOnClickListener {
            lifecycleScope.launch {
                // There are three outcomes. If the token is already expired, only a message is
                // shown. Otherwise, after a five-second wait, the token derived by
                // MockAuthTokenProvider is cached with the existing refresh token. Failure
                // messages appear when there is no access token or nothing could be derived.
                if (bridge.isAccessTokenExpired()) {
                    showMessage("Access token is already expired")
                } else {
                    // EXPIRE_TOKEN_DELAY is in milliseconds, so the wait is 5 seconds.
                    // lifecycleScope cancels the wait if the fragment is destroyed first.
                    delay(EXPIRE_TOKEN_DELAY)
                    bridge.getAccessToken()?.let { accessToken ->
                        MockAuthTokenProvider.fromAccessToken(accessToken)?.let {
                            val refreshToken = bridge.getRefreshToken()
                            if (refreshToken != null) {
                                bridge.cacheTokens(it, refreshToken)
                                showMessage("Expired Access Token Successfully")
                            }
                        } ?: showMessage("Could not expire access token")
                    } ?: showMessage("No access token to expire")
                }
            }
        }
        binding.buttonExpireRefreshToken.setOnClickListener {
            lifecycleScope.launch {
                bridge.getAccessToken()?.let {
                    // Keeps the current access token but caches an empty refresh token. The
                    // message tells the tester to relaunch before the change is seen.
                    bridge.cacheTokens(
                        it,
                        "",
                    )
                    showMessage("Expired Refresh Token Successfully.Relaunch app now.")
                }
            }
        }
        binding.buttonCopyMemberId.setOnClickListener { mCallback.copyMemberIdToClipboard() }
        binding.clearPreferenceCheckinCache.setOnClickListener {
            // Resetting both timestamps to zero makes them read as never set.
            settings?.preferencesCheckInDismissTimestamp = 0L
            settings?.lastCpsSaveTimestamp = 0L
            showMessage("Preference Check-in cache cleared")
        }
        setupCrashTestButtons()
        val topToolbar = binding.topToolbar
        topToolbar.setNavigationOnClickListener { dismiss() }
        topToolbar.navigationIcon =
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_arrow_back_black,
            )
        topToolbar.navigationContentDescription = getString(R.string.back)

        // Debug logs switch
        val enableDebugLogsSwitch = binding.enableDebugLogsSwitch
        enableDebugLogsSwitch.isChecked = settings!!.isDebugLogsEnabled
        // The switch only displays state: taps go to the row listener, which writes the setting
        // first and then sets the switch to the same value.
        enableDebugLogsSwitch.isClickable = false
        binding.enableDebugLogsRow.setOnClickListener {
            val isDebugLogsEnabled = settings!!.isDebugLogsEnabled
            // Negates the value read a moment before. For example, if it was false, true is stored
            // and the switch becomes checked, and then the restart notice appears.
            settings!!.isDebugLogsEnabled = !isDebugLogsEnabled
            enableDebugLogsSwitch.isChecked = !isDebugLogsEnabled
            showAppRestartDialog()
        }

        // Enable Search By ID switch
        val enableSearchByIdSwitch = binding.enableSearchByIdSwitch
        enableSearchByIdSwitch.isChecked = settings!!.isSearchByIdsEnabled
        enableSearchByIdSwitch.isClickable = false
        // Same toggle pattern, but no restart dialog is shown, unlike the debug-log, HTTP-caching
        // and wildfire rows.
        binding.enableSearchByIdRow.setOnClickListener {
            val enabledSearchById = settings!!.isSearchByIdsEnabled
            settings!!.isSearchByIdsEnabled = !enabledSearchById
            enableSearchByIdSwitch.isChecked = !enabledSearchById
        }

        // HTTP Caching switch
        val httpCachingSwitch = binding.httpCachingSwitch
        httpCachingSwitch.isChecked = settings!!.isHttpCachingEnabled
        httpCachingSwitch.isClickable = false
        binding.httpCachingRow.setOnClickListener {
            val enabledHttpCaching = settings!!.isHttpCachingEnabled
            settings!!.isHttpCachingEnabled = !enabledHttpCaching
            httpCachingSwitch.isChecked = !enabledHttpCaching
            showAppRestartDialog()
        }

        // Wildfire switch
        wildfireSwitch.isChecked = settings!!.hiddenSettingsWildfire
        wildfireSwitch.isClickable = false
        wildfireRow.setOnClickListener {
            // Computes the new value once and uses it for both the store and the switch, so the
            // two cannot disagree.
            val newWildfireSetting = !settings!!.hiddenSettingsWildfire
            settings!!.hiddenSettingsWildfire = newWildfireSetting
            wildfireSwitch.isChecked = newWildfireSetting
            showAppRestartDialog()
        }

        binding.deviceInfoTextView.text =
            Html.fromHtml(
                deviceInfo,
                Html.FROM_HTML_MODE_LEGACY,
            )
        initializeOverrideEnvironmentButton()
        binding.environmentInformation.text = environmentInformation
        binding.analyticsRecent.setOnClickListener {
            // Wraps the events already logged by the Android logging consumer in a new
            // RecordingAnalyticsConsumer, so the viewer activity can show recent events without
            // any manual recording.
            val recordingConsumer =
                RecordingAnalyticsConsumer(
                    (
                        LegacyAnalytics.get()
                            .getConsumerByClass(
                                AndroidLoggingAnalyticsConsumer::class.java,
                            )
                        as AndroidLoggingAnalyticsConsumer
                    )
                        .loggedEvents,
                )
            RecordedAnalyticsViewingActivity.start(context, recordingConsumer)
        }
        binding.analyticsDump.setOnClickListener(DumpAnalyticsListener())
        binding.analyticsManualStart.setOnClickListener(ManualTrackingOnClickListener())
        binding.analyticsViewDumps.setOnClickListener(ViewAnalyticDumpsOnClickListener())
        // Throws from the click handler with no catch, so the app crashes on purpose.
        binding.causeCrash.setOnClickListener { throwNpe() }
        binding.buttonViewSharedPreferences.setOnClickListener { showSharedPreferencesDialog() }
        binding.buttonClearAuthenticationTokens.setOnClickListener {
            lifecycleScope.launch {
                // Clears tokens with no on-screen confirmation.
                bridge.clearTokens()
            }
        }
        setupTestPushNotificationButton()
        setupFirebaseInstanceIdText()
        // Sets the initial label from whether a "ManualLogger" consumer is registered right now,
        // so the label matches recording that is already running.
        updateManualAnalyticsTrackingButtonText()
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        // Runs only when the fragment has a view, and applies the edge-to-edge treatment with a
        // white colour each time the dialog starts.
        view?.let { EdgeToEdgeHelper.applyOnDialogFragment(this, it, android.R.color.white) }
    }

    private fun throwNpe() {
        // Deliberately uncaught, for the cause-crash button.
        throw RuntimeException("This is a manually thrown exception.")
    }

    private fun setupCrashTestButtons() {
        // Both buttons share one helper and the same type picker. They differ only in whether the
        // chosen crash is left to crash the app or is caught and logged.
        val crashTestHelper = CrashTestHelper()

        // Fatal Crash button - shows dialog to select crash type
        binding.buttonTestFatalCrash.setOnClickListener {
            showCrashTypeSelector { crashType ->
                crashTestHelper.triggerFatalCrash(crashType)
            }
        }

        // Handled Exception button - shows dialog to select crash type, logs the exception
        binding.buttonTestHandledException.setOnClickListener {
            showCrashTypeSelector { crashType ->
                try {
                    // The helper returns an exception for the chosen type. Throwing it here and
                    // catching it at once keeps the app alive, while RealtorLog and the toast
                    // record it.
                    throw crashTestHelper.triggerHandledException(crashType)
                } catch (e: Exception) {
                    // Log without crashing
                    RealtorLog.e(e)
                    Toast.makeText(
                        context,
                        "Handled exception logged: ${e.message}",
                        1,
                    ).show()
                }
            }
        }
    }

    private fun setupFirebaseInstanceIdText() {
        lifecycleScope.launch {
            try {
                // The text view is only updated for a non-null, non-empty token. Any exception is
                // logged and the layout's default text stays.
                firebaseTokenRepository.getFirebaseToken()?.let { firebaseId ->
                    if (!TextUtils.isEmpty(firebaseId)){
                        LogInstrumentation.d("Firebase ID: ", firebaseId)
                        binding.firebaseInstanceId.text = "Firebase Instance ID: $firebaseId"
                    }
                }
            } catch (e: Exception) {
                RealtorLog.e(e)
            }
        }
    }

    private fun setupTestPushNotificationButton() {
        binding.sendTestPushNotification.setOnClickListener {
            lifecycleScope.launch(ioDispatcher) {
                // Runs on ioDispatcher, and the !! calls throw if userStore or its member id is
                // null.
                val memberId = userStore!!.memberId!!
                try {
                    throw Exception("Test push notification is only available in debug builds")
                } catch (e: Exception) {
                    RealtorLog.e(e)
                    Toast.makeText(
                        context,
                        e.message,
                        1,
                    ).show()
                }
            }
        }
    }

    private fun showAppRestartDialog() {
        // A plain notice: the stored setting has already changed, and nothing here restarts the
        // app.
        AlertDialog.Builder(activity, R.style.RealtorDialog)
            .setTitle("App Restart Required")
            .setMessage("You must kill and restart the app for this change to take effect")
            .setNeutralButton(R.string.ok, null)
            .show()
    }

    private fun showCrashTypeSelector(onCrashTypeSelected: (CrashType) -> Unit) {
        // The names are mapped from the same array in the same order, so the tapped index which
        // selects the matching CrashType. For example, tapping the second name passes
        // crashTypes[1].
        val crashTypes = CrashType.entries.toTypedArray()
        val crashTypeNames = crashTypes.map { it.displayName }.toTypedArray()

        AlertDialog.Builder(activity, R.style.RealtorDialog)
            .setTitle("Select Crash Type")
            .setItems(crashTypeNames) { dialog, which ->
                dialog.dismiss()
                onCrashTypeSelected(crashTypes[which])
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showProxyDebuggingDialog() {
        val builder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        // The layout is inflated with no parent because the dialog supplies its own container
        // through setView.
        val dialogLayout = inflater.inflate(R.layout.add_proxy_ip_address_dialog_layout, null)
        builder.setView(dialogLayout)
        builder.setPositiveButton(R.string.save) { dialog, _ ->
            val inputText =
                dialogLayout.findViewById<EditText>(R.id.ip_address_edit_text).text.toString()
            val isValid = Patterns.IP_ADDRESS.matcher(inputText).matches()
            if (isValid) {
                // IP address valid, so save it
                settings!!.proxyIpAddress = inputText
                // Switches the label to "remove" so the next click clears the address instead of
                // asking again.
                binding.buttonProxyIpAddress.setText(R.string.remove_proxy_ip_address)
                showAppRestartDialog()
                dialog.dismiss()
            } else {
                // Invalid IP, didn't meet regex requirements
                binding.buttonProxyIpAddress.setText(R.string.add_proxy_ip_address)
                Toast.makeText(context, "Enter valid IP address", 0).show()
            }
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        // The dialog cannot be closed by back or by an outside tap, only by its buttons.
        builder.setCancelable(false)
        builder.show()
    }

    protected fun showMessage(msg: String?) {
        Toast.makeText(context, msg, 1).show()
    }

    private fun showRestartOnboardingDialog() {
        AlertDialog.Builder(activity, R.style.RealtorDialog)
            .setMessage("This will clear your recent searches. Continue?")
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                // Runs only after OK, because the message warns that recent searches are cleared.
                OnboardingManager.triggerEvent()
            }
            .show()
    }

    private fun showSharedPreferencesDialog() {
        try {
            val intent =
                Intent(
                    context,
                    SharedPreferencesMenuActivity::class.java,
                )
            // Any exception while starting the activity is caught, and its message is shown in a
            // fallback dialog instead of crashing.
            startActivity(intent)
        } catch (e: Exception) {
            AlertDialog.Builder(activity, R.style.RealtorDialog)
                .setTitle("View Shared Preferences")
                .setMessage(
                    """
                    Not available.
                    ${e.message}
                                        """.trimIndent(),
                )
                .setNeutralButton(R.string.ok, null)
                .show()
        }
    }

    private fun updateManualAnalyticsTrackingButtonText() {
        val legacyAnalytics = LegacyAnalytics.get()
        // The name must match the one that ManualTrackingOnClickListener registers and
        // unregisters, or the label and the real state diverge.
        val hasConsumer = legacyAnalytics.hasConsumerWithName("ManualLogger")
        if (hasConsumer) {
            binding.analyticsManualStart.setText("Stop Tracking Analytics")
        } else {
            binding.analyticsManualStart.setText("Start Tracking Analytics")
        }
    }

    /**
     * Lists the app's internal files directory and keeps names that start with "analytics" and end
     * with "json". For example, analytics_run.json is kept, while analytics.txt and
     * report_analytics.json are not. An empty list is a valid result.
     */
    private fun getAnalyticFiles(ctx: Context): List<File> {
        val ourDir = ctx.filesDir
        val files = ArrayList<File>()
        for (file in ourDir.listFiles()!!) {
            val name = file.name
            if (name.startsWith("analytics")) {
                if (name.endsWith("json")) {
                    files.add(file)
                }
            }
        }
        return files
    }

    private fun initializeOverrideEnvironmentButton() {
        // Each click builds a new radio selector. It preselects the current environment, attaches
        // as a child of this dialog, and reports the choice back through the callback.
        binding.overrideEnvironmentButton.setOnClickListener { v ->
            val mFragment = SelectorDialogFragment()
            mFragment.setSelectorCallback(
                object : ISelectorCallback {
                    override fun saveSelection(
                        selectorOptionsEnum:
                            Class<out
                                SelectorEnum?>?,
                        selectedOptions: List<SelectorEnum?>?,
                    ) {
                        if (selectorOptionsEnum != null) {
                            val enumConstants = selectorOptionsEnum.enumConstants
                            // Acts only when the enum has constants and something was chosen. The
                            // first selected option is taken as the environment.
                            if (enumConstants != null && enumConstants[0] != null && !selectedOptions.isNullOrEmpty()) {
                                val environment = selectedOptions[0] as EnvironmentManager.Environment?
                                environment?.let {
                                    val oldEnvironment =
                                        EnvironmentManager
                                            .getCurrentEnvironment(v.context)
                                    // The new environment is always written. The user refresh and
                                    // the notice only run when it differs from the one read just
                                    // before, so reselecting the current environment changes
                                    // nothing visible.
                                    EnvironmentManager.setEnvironment(v.context, it)
                                    if (oldEnvironment != it) {
                                        userManagement!!.refreshUser(false, true, null)
                                        val context = activity
                                        val message =
                                            v.context.getString(
                                                R.string.environment_settings_changed_description,
                                                environment,
                                            )
                                        AlertDialog.Builder(context, R.style.RealtorDialog)
                                            .setTitle(R.string.environment_settings_changed_title)
                                            .setMessage(message)
                                            .setPositiveButton(R.string.ok, null)
                                            .show()
                                    }
                                }
                            }
                        }
                    }
                },
            )
            val currentEnvironment =
                EnvironmentManager
                    .getCurrentEnvironment(v.context)
            val selectedOptions: MutableList<SelectorEnum?> = ArrayList()
            selectedOptions.add(currentEnvironment)
            mFragment.setTitle(R.string.environment)
            mFragment.setSelectorOptionsEnum(
                EnvironmentManager.Environment::class.java,
                false,
            )
            mFragment.setSelectedOptions(selectedOptions)
            mFragment.setSelectorStyle(SelectorStyle.RADIO)
            // Lets the first radio option count as a valid choice in the selector.
            mFragment.setFirstRadioButtonIsValid(true)
            mFragment.show(childFragmentManager, null)
        }
    }

    private inner class ManualTrackingOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Acts as a toggle keyed on the "ManualLogger" name. Stopping unregisters the consumer
            // and opens its events, or says none were captured. Starting registers a new, empty
            // RecordingAnalyticsConsumer, so each run records from scratch.
            if (LegacyAnalytics.get().hasConsumerWithName("ManualLogger")) {
                val consumer = LegacyAnalytics.get().getConsumerByName("ManualLogger")
                LegacyAnalytics.get().unregisterConsumer("ManualLogger")
                // The events are shown only when the registered consumer is a
                // RecordingAnalyticsConsumer. Other types are just unregistered.
                if (consumer is RecordingAnalyticsConsumer) {
                    val consumerEvents =
                        consumer.analyticEventList
                    if (!consumerEvents.isEmpty()) {
                        RecordedAnalyticsViewingActivity.start(context, consumer)
                    } else {
                        showMessage("No events captured")
                    }
                }
            } else {
                LegacyAnalytics.get().registerConsumer("ManualLogger", RecordingAnalyticsConsumer())
            }
            // Refreshes the label after either branch so it names the next action.
            updateManualAnalyticsTrackingButtonText()
        }
    }

    private inner class ViewAnalyticDumpsOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val reportFiles = getAnalyticFiles(v.context)
            if (reportFiles.isEmpty()) {
                Toast.makeText(context, "No Analytics Files, run tests on device first", 0)
                    .show()
                return
            }
            // The names keep the order of reportFiles, so the index which reaches the same file.
            val files = Array(reportFiles.size) { index -> reportFiles[index].name }
            val builder = AlertDialog.Builder(v.context, R.style.RealtorDialog)
            builder.setTitle("Pick a file")
            builder.setItems(
                files as Array<out CharSequence>?,
            ) { _, which ->
                try {
                    val file = reportFiles[which]
                    val br =
                        BufferedReader(FileReader(file))
                    var line: String?
                    val contents = StringBuilder()
                    // Reads line by line and adds a newline after each line, so the text passed to
                    // the viewer ends with a newline.
                    while (br.readLine().also { line = it } != null) {
                        contents.append(line)
                        contents.append("\n")
                    }
                    RecordedAnalyticsViewingActivity.start(context, contents.toString())
                    br.close()
                } catch (e: IOException) {
                    RealtorLog.e(e)
                }
            }
            builder.show()
        }
    }

    private inner class DumpAnalyticsListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Uses the same file filter as the viewer. The share sheet opens only after zip
            // succeeds.
            val reportFiles = getAnalyticFiles(v.context)
            if (reportFiles.isEmpty()) {
                showMessage("Could not find analytics reports on the device")
                return
            }
            showMessage("Found some files: " + reportFiles.size)
            val f = zip(reportFiles)
            if (f != null) {
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                // The chooser is shown only when zip returned a file, shared through the app's
                // FileProvider: a file-scheme link may not leave the app.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(v.context, v.context.packageName, f))
                intent.setType("application/zip")
                startActivity(Intent.createChooser(intent, "Send Analytics File"))
            }
        }

        /**
         * Offload analytics file to device, so we can access it
         */
        fun zip(files: List<File>): File? {
            return try {
                // The archive goes in the app's external files directory, named analytics_report_
                // followed by the current time in milliseconds, so each dump gets a new name.
                var zipName = context?.getExternalFilesDir(null).toString() + "/"
                zipName += "analytics_report_" + System.currentTimeMillis() + ".zip"
                File(zipName).createNewFile()
                val buffer = ByteArray(2048)
                val f = FileOutputStream(zipName)
                val out = ZipOutputStream(BufferedOutputStream(f))
                // Each source file becomes one entry named after the file. It is copied in
                // 2048-byte chunks until read returns -1.
                for (file in files) {
                    val fi =
                        FileInputStream(file)
                    val origin = BufferedInputStream(fi, 2048)
                    val entry = ZipEntry(file.name)
                    out.putNextEntry(entry)
                    var count: Int
                    while (origin.read(buffer, 0, 2048).also { count = it } != -1) {
                        out.write(buffer, 0, count)
                    }
                    origin.close()
                }
                // Closing the zip stream writes the archive's end records, so the file is only
                // complete after this call.
                out.close()
                File(zipName)
            } catch (e: Exception) {
                RealtorLog.e(e)
                null
            }
        }
    }

    private inner class StubHiddenSettingsCallback : IHiddenSettingsCallback {
        override fun copyMemberIdToClipboard() {
            // Copies the member id to the clipboard as plain text under the "memberId" label.
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    LABEL_MEMBER_ID,
                    userStore!!.memberId
                )
            )
        }

        override fun launchSrpDeeplinkHelper() {
            // This fallback has no deeplink helper, so it only shows a notice.
            showNotImplementedDialog()
        }

        private fun showNotImplementedDialog() {
            AlertDialog.Builder(activity, R.style.RealtorDialog)
                .setTitle("Not Implemented")
                .setMessage("Not all hidden settings menu features are enabled in the instant app splits")
                .setNeutralButton(R.string.ok, null)
                .show()
        }
    }

    companion object {
        private const val LABEL_MEMBER_ID = "memberId"

        /**
         * In milliseconds, read by delay in the expire-access-token handler.
         */
        const val EXPIRE_TOKEN_DELAY = 5_000L
    }
}
