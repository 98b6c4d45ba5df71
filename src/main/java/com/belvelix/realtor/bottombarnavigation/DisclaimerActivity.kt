/*
 * Inflates the binding, applies the edge-to-edge helper with white, and closes on the toolbar's
 * navigation click. It then observes the view model's state and asks it to load, so the disclaimer
 * text is filled when the loaded state arrives.
 */
package com.belvelix.realtor.bottombarnavigation

import android.os.Bundle
import androidx.activity.viewModels
import com.belvelix.realtor.R
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.databinding.DisclaimerActivityBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the "number one app" disclaimer that DisclaimerViewModel loads from remote config; with
 * the disclaimer switched off the text stays empty.
 */
@AndroidEntryPoint
class DisclaimerActivity : Hilt_DisclaimerActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives a configuration
     * change.
     */
    private val viewModel: DisclaimerViewModel by viewModels()

    private lateinit var binding: DisclaimerActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DisclaimerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdgeHelper.applyOnAppCompatActivity(this, window.decorView, R.color.white)
        binding.topToolbar.setNavigationOnClickListener { finish() }

        // The observer is tied to this activity's lifecycle, so it only receives states while the
        // activity is started.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is DisclaimerViewModel.ViewState.NumberOneAppDisclaimerLoaded ->
                    binding.numberOneAppDisclaimer.text = state.disclaimer
            }
        }
        // Runs on every onCreate, so a recreated activity asks for the disclaimer again.
        viewModel.onLoadDisclaimers()
    }
}
