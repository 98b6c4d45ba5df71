/*
 * Shows and edits the user's notification preferences in a dialog fragment that reads and writes
 * every value through its view model. Each radio choice writes the new preference and then
 * re-reads it from the view model to check the buttons, so the screen shows the stored state. The
 * view binding exists only between onCreateView and onDestroyView, and the helpers that touch
 * views return early when it is null. The disabled-notifications banner follows a view model flow
 * while the view is started. Each resume passes the current OS notification status back to the
 * view model, including after a return from the system settings page.
 */
package com.belvelix.realtor.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvelix.realtor.databinding.DialogFragmentNotificationSettingsBinding
import com.belvelix.realtor.settings.viewmodel.NotificationSettingsViewModel
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAlertEmailFrequency
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Notification settings: how often push notifications and home alert emails come (as they come
 * in, once a day or none), marketing emails on or off, and a banner with a link to the system
 * settings while the OS has the app's notifications turned off.
 */
@AndroidEntryPoint
class NotificationSettingsDialogFragment : Hilt_NotificationSettingsDialogFragment() {

    /**
     * Scoped to this fragment by the viewModels delegate, so preference state survives a view
     * being rebuilt.
     */
    private val viewModel: NotificationSettingsViewModel by viewModels()

    /**
     * Nulled in onDestroyView, so the view tree of a destroyed view is not held and late calls
     * find no binding.
     */
    private var binding: DialogFragmentNotificationSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is created without attaching to the container; the fragment adds the
        // returned root itself.
        val binding = DialogFragmentNotificationSettingsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below needs the views, so nothing is wired if the binding is gone.
        val binding = binding ?: return
        // The refresh runs before the show methods below read preferences, so the first checked
        // states come from the refreshed data.
        viewModel.refreshDataFromDatabase()
        viewModel.trackNotificationsSettingsScreen()

        binding.topToolbar.setNavigationOnClickListener { dismiss() }
        binding.hiddenSettingsBtn.visibility = View.GONE

        // Each group is drawn from stored values first and then wired. Picking None passes enabled
        // false, while the other two choices pass true.
        showPushFrequency()
        binding.pushAsTheyComeInLayout.setOnClickListener { onPushFrequencyPicked(NotificationFrequency.realtime, true) }
        binding.pushOnceADayLayout.setOnClickListener { onPushFrequencyPicked(NotificationFrequency.daily, true) }
        binding.pushNoneLayout.setOnClickListener { onPushFrequencyPicked(NotificationFrequency.NONE, false) }

        showEmailFrequency()
        binding.emailAsTheyComeInLayout.setOnClickListener { onEmailFrequencyPicked(HomeAlertEmailFrequency.REALTIME, true) }
        binding.emailOnceADayLayout.setOnClickListener { onEmailFrequencyPicked(HomeAlertEmailFrequency.DAILY, true) }
        binding.emailNoneLayout.setOnClickListener { onEmailFrequencyPicked(HomeAlertEmailFrequency.NONE, false) }

        // Marketing visibility is decided once, when the view is created. The buttons are still
        // set and wired when the section is hidden.
        val marketingShown = viewModel.isMarketingEmailSettingsEnabled()
        binding.marketingEmailsHeader.visibility = if (marketingShown) View.VISIBLE else View.GONE
        binding.marketingEmailsRadioGroup.visibility = if (marketingShown) View.VISIBLE else View.GONE
        showMarketingEmails()
        binding.marketingEmailsOnLayout.setOnClickListener { onMarketingEmailsPicked(true) }
        binding.marketingEmailsOffLayout.setOnClickListener { onMarketingEmailsPicked(false) }

        binding.closeBannerButton.setOnClickListener { viewModel.dismissNotificationsDisabledMessage() }
        binding.goToSettingsLink.setOnClickListener { openSystemNotificationSettings() }

        // Collection runs only while the view is at least STARTED and restarts on each start. The
        // binding is read again inside the collector because it can be gone by the time a value
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isNotificationsDisabledMessageVisible.collect { visible ->
                    this@NotificationSettingsDialogFragment.binding?.notificationsDisabledBanner?.visibility =
                        if (visible) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The OS setting may have changed while the system settings were open.
        val osNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        // The status is stored before it is logged, so both calls see the same value read once on
        // this resume.
        viewModel.updateOsNotificationsStatus(osNotificationsEnabled)
        viewModel.logPushOptStatusOnSystemSettingsChange(osNotificationsEnabled)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onPushFrequencyPicked(frequency: NotificationFrequency, enabled: Boolean) {
        // The third argument passes the OS notification status the view model last recorded along
        // with the user's choice.
        viewModel.updateNotificationPreference(
            frequency,
            enabled,
            viewModel.areOSNotificationsEnabled.value,
        )
        // The buttons are re-drawn from the view model rather than from the tap, so a preference
        // that did not change stays checked.
        showPushFrequency()
    }

    private fun onEmailFrequencyPicked(frequency: HomeAlertEmailFrequency, enabled: Boolean) {
        viewModel.updateEmailAlertPreference(frequency, enabled)
        showEmailFrequency()
    }

    private fun onMarketingEmailsPicked(enabled: Boolean) {
        viewModel.updateMarketingEmailsPreference(enabled)
        showMarketingEmails()
    }

    private fun showPushFrequency() {
        val binding = binding ?: return
        val enabled = viewModel.getNotificationEnabled()
        val frequency = viewModel.getNotificationFrequency()
        // Enabled false with a daily frequency checks only None. Enabled true with frequency NONE
        // also checks only None, so exactly one button ends up checked for these enum values.
        binding.pushAsTheyComeInRadioButton.isChecked = enabled && frequency == NotificationFrequency.realtime
        binding.pushOnceADayRadioButton.isChecked = enabled && frequency == NotificationFrequency.daily
        binding.pushNoneRadioButton.isChecked = !enabled || frequency == NotificationFrequency.NONE
    }

    private fun showEmailFrequency() {
        val binding = binding ?: return
        val enabled = viewModel.getEmailAlertEnabled()
        val frequency = viewModel.getHomeAlertEmailFrequency()
        // The email group follows the same rule as the push group: a disabled preference or a NONE
        // frequency checks only None.
        binding.emailAsTheyComeInRadioButton.isChecked = enabled && frequency == HomeAlertEmailFrequency.REALTIME
        binding.emailOnceADayRadioButton.isChecked = enabled && frequency == HomeAlertEmailFrequency.DAILY
        binding.emailNoneRadioButton.isChecked = !enabled || frequency == HomeAlertEmailFrequency.NONE
    }

    private fun showMarketingEmails() {
        val binding = binding ?: return
        val enabled = viewModel.getMarketingEmailsEnabled()
        // The two buttons always get opposite states, so one of them is always checked.
        binding.marketingEmailsOnRadioButton.isChecked = enabled
        binding.marketingEmailsOffRadioButton.isChecked = !enabled
    }

    private fun openSystemNotificationSettings() {
        // The flag is set before the activity starts, so it is already true when onResume runs
        // after the user comes back.
        viewModel.userOpenedSystemSettings = true
        // The package extra makes the system open this app's own notification settings page, not a
        // general settings list.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        startActivity(intent)
    }
}
