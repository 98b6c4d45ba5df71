/*
 * Draws the More tab from the view model's LiveData and flows and from the user store.
 * onCreateView inflates the header stub and fills the version fields. onViewCreated wires the
 * agent row and collects view-model events and auth refresh triggers while the view is started.
 * showAccount then rebuilds the header, the co-buyer header and the whole menu from the current
 * signed-in state. It runs on every resume, on each refresh trigger, after log out and after a
 * successful deletion, so each call must leave the same result however often it runs.
 */
package com.belvelix.realtor.bottombarnavigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvelix.androidlib.webview.WebViewActivity
import com.belvelix.feedback.FeedbackIntents
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.realtor.R
import com.belvelix.realtor.bottombarnavigation.ui.model.AccountFragmentEvent
import com.belvelix.realtor.collaborator.InviteCollaboratorActivityUplift
import com.belvelix.realtor.databinding.AccountHeaderBinding
import com.belvelix.realtor.databinding.FragmentAccountBinding
import com.belvelix.realtor.pcx.PostConnectionActivity
import com.belvelix.realtor.settings.NotificationSettingsDialogFragment
import com.belvelix.realtor.settings.PrivacyAndDataActivity
import com.belvelix.realtor.ui.AccountsRowView
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.IUserStore
import com.melrirex.leadforms.ui.R as LeadFormsR
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The More tab: the account header (sign in and sign up, or the signed-in email and log out), a
 * signed-in member's add co-buyer button (which the collaborators link presses once), the
 * assigned agent, the menu rows (about the app, disclaimers, benefits for veterans, notification
 * settings, privacy and data, feedback, rate this app, terms of use, and delete account for a
 * signed-in user) and the app's version.
 */
@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    /**
     * showAccount reads isActiveUser and signInEmail from here directly, not through the view
     * model. Hilt fills the field when the fragment attaches, before any view callback reads it.
     */
    @Inject
    lateinit var userStore: IUserStore

    /**
     * Scoped to this fragment, so it outlives a view recreation but not the fragment.
     */
    private val viewModel: AccountViewModel by viewModels()

    /**
     * Both bindings are nullable and cleared in onDestroyView, so the destroyed views are not
     * kept. Every later use goes through a null check or an early return.
     */
    private var binding: FragmentAccountBinding? = null
    private var header: AccountHeaderBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentAccountBinding.inflate(inflater, container, false)
        binding.accountHeaderViewStub.layoutResource = R.layout.account_header
        // The stub's layout is set in code before inflating. inflate() swaps the stub for that
        // layout and returns its root, which is bound here as the header.
        header = AccountHeaderBinding.bind(binding.accountHeaderViewStub.inflate())
        val appConfig = AppConfig(requireContext())
        binding.version.text = appConfig.versionName
        binding.versionCode.text = appConfig.versionCode
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The LiveData is typed LiveData<*>, so only an exact true shows the agent row. Null or
        // any other value hides it.
        viewModel.isAgentAssigned.observe(viewLifecycleOwner) { assigned ->
            binding?.accountAgent?.visibility = if (assigned == true) View.VISIBLE else View.GONE
        }
        viewModel.assignedAgentFullName.observe(viewLifecycleOwner) { name ->
            binding?.accountAgentName?.text = name.orEmpty()
        }
        // The member's agent row opens the agent's full profile (the my-agent screen).
        binding?.accountAgent?.setOnClickListener { startActivity(Intent(requireContext(), PostConnectionActivity::class.java)) }
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and starts
        // them again on the next start. refreshTrigger replays its last value, so each restart
        // after any auth event runs showAccount once more. events keeps no replay, so an event
        // emitted while no collector is active is lost.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.events.collect { onEvent(it) } }
                launch { viewModel.refreshTrigger.collect { showAccount() } }
            }
        }
    }

    /** The member may have signed in or out on another screen meanwhile. */
    override fun onResume() {
        super.onResume()
        // onStart comes before onResume, so a replayed trigger may already have run showAccount.
        // This second run only repeats the same rebuild.
        showAccount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        header = null
    }

    private fun showAccount() {
        // Returns early once the view is gone, for example when a log-out or deletion callback
        // arrives after onDestroyView.
        val binding = binding ?: return
        val header = header ?: return
        // A single read drives every branch below, so the header, the co-buyer header and the
        // delete row always agree.
        val signedIn = userStore.isActiveUser
        header.accountSignIn.visibility = if (signedIn) View.GONE else View.VISIBLE
        header.signUpButton.visibility = if (signedIn) View.GONE else View.VISIBLE
        header.accountPreLoginHeader.visibility = if (signedIn) View.GONE else View.VISIBLE
        header.accountPreLoginDescription.visibility = if (signedIn) View.GONE else View.VISIBLE
        header.accountWelcomeTitle.visibility = if (signedIn) View.VISIBLE else View.GONE
        header.accountUserEmail.visibility = if (signedIn) View.VISIBLE else View.GONE
        header.accountLogOutButton.visibility = if (signedIn) View.VISIBLE else View.GONE
        header.accountUserEmail.text = userStore.signInEmail.orEmpty()
        // The listeners are set again on each call. setOnClickListener replaces the previous
        // listener, so repeated calls do not stack them.
        header.accountSignIn.setOnClickListener { viewModel.navigate(Uri.parse(LOGIN_ROUTE)) }
        header.signUpButton.setOnClickListener { viewModel.navigate(Uri.parse(SIGN_UP_ROUTE)) }
        header.accountLogOutButton.setOnClickListener { confirmLogOut() }

        // The added-co-buyer header is always hidden here. Only the add header can show, and only
        // when signed in.
        binding.addedCoBuyerHeader.visibility = View.GONE
        binding.coBuyerHeader.visibility = if (signedIn) View.VISIBLE else View.GONE
        binding.coBuyerHeader.findViewById<View>(R.id.co_buyer_header_add_button).setOnClickListener { inviteCoBuyer() }
        // takeCoBuyerDeepLink clears the flag as it reads it, so a pending collaborators link
        // opens the invite screen once. While signed out, && short-circuits, so the flag stays set
        // until a signed-in refresh.
        if (signedIn && viewModel.takeCoBuyerDeepLink()) inviteCoBuyer()
        binding.progressBar.visibility = View.GONE

        val menu = binding.menuItemContainer
        // Clearing first keeps repeated calls from duplicating rows. A third call still leaves
        // eight rows when signed out and nine when signed in.
        menu.removeAllViews()
        addRow(menu, R.id.tv_about_the_app, R.string.about_the_app) {
            startActivity(Intent(requireContext(), AboutTheAppActivity::class.java))
        }
        addRow(menu, R.id.tv_disclaimers, R.string.disclaimers) {
            startActivity(Intent(requireContext(), DisclaimerActivity::class.java))
        }
        addRow(menu, R.id.tv_benefits_for_veterans, R.string.find_benefits_for_veterans) {
            // The view model fetches the URL and emits an event, and onEvent opens it later, so
            // nothing opens while the collector is stopped.
            viewModel.onVeteranBenefitsClicked()
        }
        addRow(menu, R.id.tv_notifications, R.string.notifications) {
            NotificationSettingsDialogFragment().show(childFragmentManager, null)
        }
        addRow(menu, R.id.tv_privacy_and_data, R.string.privacy_and_data) {
            startActivity(Intent(requireContext(), PrivacyAndDataActivity::class.java))
        }
        addRow(menu, R.id.tv_feedback, R.string.feedback) {
            startActivity(FeedbackIntents(requireActivity().application).createFeedbackIntent())
        }
        addRow(menu, R.id.tv_rate_this_app, R.string.rate_this_app) { viewModel.navigate(Uri.parse(RATE_THIS_APP_ROUTE)) }
        addRow(menu, R.id.tv_terms_of_use, R.string.terms_of_use_account) {
            // Opens the lead-forms terms link in the in-app web view, titled with this app's terms
            // label.
            val terms = getString(LeadFormsR.string.terms_of_use_link)
            startActivity(WebViewActivity.createInAppIntent(requireContext(), terms, getString(R.string.terms_of_use_account)))
        }
        // Delete account is the last row and is added only for a signed-in user.
        if (signedIn) {
            addRow(menu, R.id.tv_delete_account, R.string.delete_account) { confirmDeleteAccount() }
        }
    }

    /**
     * Used both by the add button and by the one-time deep link in showAccount.
     */
    private fun inviteCoBuyer() = startActivity(Intent(requireContext(), InviteCollaboratorActivityUplift::class.java))

    /**
     * Builds one row per call with a fixed view id and a string-resource title. The click is
     * wrapped, so the caller's lambda never gets the View.
     */
    private fun addRow(menu: ViewGroup, id: Int, title: Int, onClick: () -> Unit) {
        val row = AccountsRowView(requireContext())
        row.id = id
        row.setTitle(getString(title))
        row.setOnClickListener { onClick() }
        menu.addView(row)
    }

    private fun onEvent(event: AccountFragmentEvent) {
        // The only handled event opens its redirect URL, with the veterans benefits title.
        when (event) {
            is AccountFragmentEvent.HandleNextStepRedirection ->
                WebLink.openWebLink(
                    requireContext(),
                    event.redirectUrl,
                    getString(R.string.find_benefits_for_veterans),
                )
        }
    }

    /**
     * Logging out happens only on the positive button. The view model then calls showAccount,
     * which flips the header to its signed-out state. Cancel just dismisses.
     */
    private fun confirmLogOut() {
        AlertDialog.Builder(requireContext(), R.style.RealtorDialog)
            .setTitle(R.string.more_menu_logout_dialog_title)
            .setMessage(R.string.more_menu_logout_dialog_description)
            .setPositiveButton(R.string.more_menu_logout_dialog_logout_button) { _, _ ->
                viewModel.logOut { showAccount() }
            }
            .setNegativeButton(R.string.more_menu_logout_dialog_cancel_button, null)
            .show()
    }

    private fun confirmDeleteAccount() {
        // Deletion starts only on the positive button. Cancel dismisses with no action.
        AlertDialog.Builder(requireContext(), R.style.RealtorDialog)
            .setMessage(R.string.confirm_delete_account)
            .setPositiveButton(R.string.delete_account) { _, _ -> deleteAccount() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun deleteAccount() {
        // Deleting needs the network; without it the error shows at once.
        if (!viewModel.isNetworkConnected()) {
            Toast.makeText(requireContext(), R.string.delete_account_error, Toast.LENGTH_SHORT).show()
            return
        }
        // The bar is hidden again in the result callback, and also by showAccount.
        binding?.progressBar?.visibility = View.VISIBLE
        // The callback may come after the view is gone, so it reaches the bar through the nullable
        // binding and the toast through context, which is null once the fragment is detached.
        viewModel.deleteAccount { deleted ->
            binding?.progressBar?.visibility = View.GONE
            if (deleted) {
                showAccount()
            } else {
                context?.let { Toast.makeText(it, R.string.delete_account_error, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    companion object {
        /**
         * Plain route names, parsed into URIs on each click and handed to viewModel.navigate.
         */
        private const val LOGIN_ROUTE = "login"
        private const val SIGN_UP_ROUTE = "signup"
        private const val RATE_THIS_APP_ROUTE = "userRating"
    }
}
