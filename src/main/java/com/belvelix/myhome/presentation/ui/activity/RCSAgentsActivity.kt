/*
 * Runs the agent-comparison screen by collecting the view model's navigation states and turning
 * each one into a UI action: showing the selling-agents sheet, showing a modular lead form dialog,
 * dismissing that dialog, or finishing with a result string. An activity launched from the lead
 * form reports back through resultLauncher to handleActivityResult. If the view model then has a
 * suggested location, it pushes ClaimHomeConfirmation, which finishes with "open_claim_home". The
 * lead form reference is kept between states so that a later DismissPastFragmentDialogs can close
 * it.
 */
package com.belvelix.myhome.presentation.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment
import com.belvelix.myhome.presentation.model.states.RCSAgentsNavigationState
import com.belvelix.myhome.presentation.model.states.RealChoiceNavigationState
import com.belvelix.myhome.presentation.ui.fragment.ModularLeadFormDisplay
import com.belvelix.myhome.presentation.ui.fragment.SellingAgentsFragment
import com.belvelix.myhome.presentation.vm.RCSAgentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RCSAgentsActivity : Hilt_RCSAgentsActivity() {

    private val viewModel by viewModels<RCSAgentsViewModel>()
    private lateinit var modularLeadFormDialogFragment: ModularLeadFormDialogFragment
    /**
     * Registered as a property initializer so that registration happens during construction,
     * before the activity is started, which the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleActivityResult
    )

    companion object {
        /** The agents to compare for the home a seller picked, read back by RCSAgentsViewModel. */
        fun createIntent(context: Context, state: RealChoiceNavigationState.NavigateRCSAgentsScreen): Intent =
            Intent(context, RCSAgentsActivity::class.java)
                .putExtra("key_agent_profile_on_pdp_model", state.agentProfileOnPdpModel as Parcelable)
                .putExtra("key_suggested_location", state.suggestedLocation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        collectRealChoiceNavigationState()
    }

    private fun collectRealChoiceNavigationState() {
        // lifecycleScope keeps this collection running until the activity is destroyed, not only
        // while it is visible.
        lifecycleScope.launch {
            viewModel.navigationState.collect { navigationState ->
                when (navigationState) {
                    is RCSAgentsNavigationState.ClaimHomeConfirmation -> {
                        // finish() only schedules the activity's end, so this coroutine keeps
                        // running and can still handle the dismiss state sent next.
                        setResultAndFinish("open_claim_home")

                        // Dismiss any dialogs still open from the lead form.
                        viewModel.navigateTo(RCSAgentsNavigationState.DismissPastFragmentDialogs)
                    }
                    is RCSAgentsNavigationState.DismissSellingAgents -> {
                        // The caller receives whatever source string the state carries as its
                        // result value.
                        setResultAndFinish(navigationState.source)
                    }
                    is RCSAgentsNavigationState.ModularLeadForm -> navigationState.run {
                        // If no dialog is returned, the lambda returns for this state only, and
                        // any earlier fragment reference stays in place.
                        modularLeadFormDialogFragment = ModularLeadFormDisplay.showModularLeadForm(
                            userStore,
                            savedListingsManager,
                            supportFragmentManager,
                            modularLeadFormParamsModel,
                            resultLauncher
                        ) ?: return@collect
                    }
                    RCSAgentsNavigationState.DismissPastFragmentDialogs -> {
                        viewModel.triggerEvent()
                        // Only dismissed when a lead form has been shown by this activity
                        // instance, since the lateinit property is otherwise unset.
                        if (::modularLeadFormDialogFragment.isInitialized) modularLeadFormDialogFragment.dismiss()
                    }
                    RCSAgentsNavigationState.SellingAgents -> {
                        SellingAgentsFragment.newInstance().show(supportFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * The caller reads the value back under "key_result". It is either "open_claim_home" or a
     * DismissSellingAgents source.
     */
    private fun setResultAndFinish(resultValue: String) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtras(
                bundleOf("key_result" to resultValue)
            )
        )
        finish()
    }

    /**
     * The result's code and data are not read, so every returned result leads to the same location
     * check.
     */
    private fun handleActivityResult(result: ActivityResult) {
        viewModel.apply {
            // When there is no suggested location, nothing is navigated and the activity stays
            // open.
            getSuggestedLocation()?.run {
                navigateTo(RCSAgentsNavigationState.ClaimHomeConfirmation(suggestedLocation = this))
            }
        }
    }
}
