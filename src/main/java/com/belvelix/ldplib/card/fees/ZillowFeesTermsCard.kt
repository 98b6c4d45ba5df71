/*
 * Hosts the rental fees and terms section as a card. initializeViews installs Compose content that
 * renders the injected view model's uiState. Binding a model asks the view model to load fee
 * details. "See more" opens a dialog fragment seeded with the currently selected tab and unit.
 * Lead-form requests from the inline content or the dialog go to the callback the host supplies
 * through setCallback; until it is set, they do nothing.
 */
package com.belvelix.ldplib.card.fees

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.rentalzillowfeesandterms.presentation.model.actions.RentalsZillowFeesAndTermsContentCallbacks
import com.quararo.rentalzillowfeesandterms.presentation.ui.RentalsZillowFeesAndTermsDialogFragment
import com.quararo.rentalzillowfeesandterms.presentation.ui.screen.RentalZillowFeesAndTermsContainer
import com.quararo.rentalzillowfeesandterms.presentation.vm.RentalsZillowFeesViewModel
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.ZillowFeesTermsCardModel
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsSeeMoreClickAnalyticUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ZillowFeesTermsCard : Hilt_ZillowFeesTermsCard {

    /**
     * Injected by Hilt; the Compose content reads its state, and unit and tab selections are sent
     * to it.
     */
    @Inject
    lateinit var viewModel: RentalsZillowFeesViewModel

    @Inject
    lateinit var sendRentalFeesTermsSeeMoreClickAnalyticUseCase: SendRentalFeesTermsSeeMoreClickAnalyticUseCase

    /**
     * Null until setCallback runs; lead-form requests arriving before then are ignored.
     */
    private var callback: IFeesTermsCardCallback? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId() = R.layout.zillow_fees_terms_card

    override fun getKeyName(): String? {
        return null
    }

    override fun getMockObject(): Nothing? {
        return null
    }

    override fun isExpandable(): Boolean = false

    override fun bindDataToViews() {
        loadModel(model as ZillowFeesTermsCardModel?)
    }

    /**
     * Does nothing, so previously loaded fee content stays on screen.
     */
    override fun bindNullDataToViews() {
    }

    override fun initializeViews() {
        // If the layout lacks this ComposeView, no content is installed.
        findViewById<ComposeView>(R.id.zillow_fees_terms_compose_view)?.apply {
            // Keeps the composition alive across detach and disposes it only when the view tree's
            // lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes on each uiState emission while the lifecycle is at least started.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                RentalZillowFeesAndTermsContainer(
                    uiState,
                    RentalsZillowFeesAndTermsContentCallbacks(
                        ::showDialog,
                        viewModel::selectUnit,
                        viewModel::selectTab,
                        ::showLeadForm
                    ),
                    Modifier.padding(horizontal = 20.dp)
                )
            }
        }
    }

    private fun loadModel(model: ZillowFeesTermsCardModel?) {
        // The lambda's return exits loadModel because requireNotNull is inline, so a null model
        // skips loading instead of throwing.
        requireNotNull(model) { return }
        viewModel.getFeeDetails(model.listingAlias, model.propertyId)
    }

    private fun showDialog() {
        // Stops silently when either id is null or the context is not a FragmentActivity;
        // analytics is sent only after all three checks pass.
        val listingAlias = (model as ZillowFeesTermsCardModel).listingAlias ?: return
        val propertyId = (model as ZillowFeesTermsCardModel).propertyId ?: return
        val activity = context as? FragmentActivity ?: return
        sendRentalFeesTermsSeeMoreClickAnalyticUseCase()
        // Passes the current tab and unit from uiState so the dialog opens on the same selection
        // the card shows.
        RentalsZillowFeesAndTermsDialogFragment.newInstance(
            listingAlias,
            propertyId,
            selectedTabIndex = viewModel.uiState.value.selectedTabIndex,
            selectedUnitId = viewModel.uiState.value.selectedUnitId,
            fromFloorPlan = false,
            (object :
                RentalsZillowFeesAndTermsDialogFragment.Companion.RentalFeesTermsLeadFormCallback {
                // Reads callback when the dialog fires, so a callback set after the dialog opened
                // is still used.
                override fun showLeadFormCard(fragment: RentalsZillowFeesAndTermsDialogFragment) {
                    callback?.invoke()
                }
            })
        ).show(activity.supportFragmentManager, "RentalsZillowFeesAndTermsDialog")
    }

    private fun showLeadForm() {
        this.callback?.invoke()
    }

    /**
     * Declared as a fun interface so hosts can pass a lambda to setCallback.
     */
    fun interface IFeesTermsCardCallback {
        operator fun invoke()
    }

    fun setCallback(callback: IFeesTermsCardCallback) {
        this.callback = callback
    }
}
