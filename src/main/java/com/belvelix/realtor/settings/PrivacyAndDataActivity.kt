/*
 * Lets the user turn the opt-out for selling personal info on or off. The switch listener branches
 * on the view model's isSellPersonalInfoActivated flag. The view model's view-state stream
 * delivers three kinds of state: Yes and No confirmations, which show the warning and record
 * tracking, and an opt-in value, which sets the switch and the flag. Every tracking call passes
 * the same guid literal.
 */
package com.belvelix.realtor.settings

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.realtor.R
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.settings.viewmodel.PrivacyAndDataViewModel
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.network.tracking.enums.Action
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyAndDataActivity : Hilt_PrivacyAndDataActivity() {
    companion object {
        private const val BOTTOM_SHEET_FRAGMENT_TAG = "INFO_FRAGMENT"
        private const val PRIVACY_NOTICE_URL = "https://www.homesite.example/privacy-policy/"
    }

    private val viewModel: PrivacyAndDataViewModel by viewModels()
    private lateinit var killAppWarning: RelativeLayout
    private lateinit var optOutSwitchBtn: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_and_data)
        EdgeToEdgeHelper.applyOnAppCompatActivity(this, window.decorView, R.color.white)
        setUpToolbar()
        // setUI must run before setUpObserver. The observer's branches read killAppWarning and
        // optOutSwitchBtn, which are lateinit and throw if they are read before setUI assigns
        // them.
        setUI()
        setUpObserver()
    }

    private fun setUpToolbar(){
        val toolbar = findViewById<Toolbar>(R.id.top_toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
            toolbar.navigationContentDescription = toolbar.resources.getString(R.string.back)
        }
    }

    private fun setUI() {
        killAppWarning = findViewById(R.id.warning_container)
        // The warning starts hidden. onYesClick shows it, and unchecking the switch hides it
        // again.
        killAppWarning.hide()

        optOutSwitchBtn = findViewById(R.id.opt_out_switch_btn)
        // This listener also fires when the code changes the checked state, for example the
        // isChecked assignment in setUpObserver. It does not fire only for taps.
        optOutSwitchBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // When the switch becomes checked and the flag is false, a bottom sheet opens to
                // ask for confirmation. The switch stays checked, and nothing is tracked until a
                // Yes or No view state arrives.
                if (!viewModel.isSellPersonalInfoActivated) {
                    PrivacyAndDataBottomSheetDialogFragment().show(supportFragmentManager, BOTTOM_SHEET_FRAGMENT_TAG)
                } else {
                    // When the switch becomes checked and the flag is already true, the flag is
                    // only cleared: no sheet opens and nothing is tracked.
                    viewModel.isSellPersonalInfoActivated = false
                }
            } else {
                // Unchecking the switch hides the warning, records an opt-out-off event with
                // isOptIn false, and clears the flag.
                killAppWarning.hide()
                viewModel.trackEventsAndSetUserDataTracking(
                    isOptIn = false,
                    action = Action.SETTINGS_PRIVACY_DATA_OPT_OUT_OFF,
                    guid = "6036093"
                )
                viewModel.isSellPersonalInfoActivated = false
            }
        }

        findViewById<RelativeLayout>(R.id.privacy_notice_container).setOnClickListener {
            WebLink.openWebLink(it.context, PRIVACY_NOTICE_URL, null)
        }
    }

    private fun setUpObserver() {
        // Observing with this activity as owner ties delivery to the activity's lifecycle.
        viewModel.getViewState().observe(this) {
            when (it) {
                is PrivacyAndDataViewModel.ViewState.OnYesClick -> {
                    this.onYesClick()
                }
                is PrivacyAndDataViewModel.ViewState.OnNoClick -> {
                    this.onNoClick()
                }
                is PrivacyAndDataViewModel.ViewState.UserDataTrackingOptIn -> {
                    // When the value changes, this assignment runs the checked-change listener
                    // above before the next line updates the flag. The listener therefore branches
                    // on the flag's previous value.
                    optOutSwitchBtn.isChecked = it.isOptIn
                    viewModel.isSellPersonalInfoActivated = it.isOptIn
                }
            }
        }
    }

    private fun onYesClick() {
        // Yes shows the warning and records the do-not-sell opt-out-on action with isOptIn true.
        killAppWarning.show()
        viewModel.trackEventsAndSetUserDataTracking(
            isOptIn = true,
            action = Action.SETTINGS_DO_NOT_SELL_OPT_OUT_ON,
            guid = "6036093"
        )
    }

    private fun onNoClick() {
        // No records the opt-out-off action with isOptIn false and leaves the switch and the
        // warning as they are.
        viewModel.trackEventsAndSetUserDataTracking(
            isOptIn = false,
            action = Action.SETTINGS_DO_NOT_SELL_OPT_OUT_OFF,
            guid = "6036093"
        )
    }
}
