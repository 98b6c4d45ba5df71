/*
 * Binds the listing agent's name, office name and slogan, hiding each line that is null or blank,
 * and hides the whole card when the model has nothing displayable. Its injected members come from
 * the activity's component through PhotoBrandingCardEntryPoint, but only when the host is a Hilt
 * activity. When the view model was injected, the card's visibility is left to it: each bind hands
 * it the model and collects its uiState in the view tree's lifecycle scope, replacing any earlier
 * collection.
 */
package com.belvelix.ldplib.card.photobranding

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.photobrandingcard.PhotoBrandingCardModel
import com.belvelix.ldplib.viewmodel.PhotoBrandingCardViewModel
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The listing agent's branding under the photos: agent, office and slogan. Its visibility follows
 * the view model's RMN rule once the listing has displayable branding.
 */
class PhotoBrandingCard(
    context: Context,
    attrs: AttributeSet?
) : AbstractModelCardView<PhotoBrandingCardModel>(context, attrs) {

    @Inject
    lateinit var rmnExperienceUseCase: RMNExperienceUseCase

    @Inject
    lateinit var getRmnFlagUseCase: GetRMNFlagUseCase

    /**
     * Stays unset when the host is not a Hilt activity, which is why bindDataToViews checks
     * isInitialized before using it.
     */
    @Inject
    lateinit var photoBrandingCardViewModel: PhotoBrandingCardViewModel

    // Set from initializeViews, which the base class calls during construction.
    private lateinit var agentNameView: TextView
    private lateinit var officeNameView: TextView
    private lateinit var sloganView: TextView

    /**
     * The uiState collection started by the latest bind, kept so the next bind can cancel it.
     */
    private var uiStateJob: Job? = null

    init {
        // Outside a Hilt activity (a preview, or a plain host) there is nothing to inject from.
        val activity = findActivity(context)
        if (!isInEditMode && activity is GeneratedComponentManager<*>) {
            // Kotlin runs this init block after the base constructor, so the views already exist
            // when the fields are injected.
            EntryPointAccessors.fromActivity(activity, PhotoBrandingCardEntryPoint::class.java).inject(this)
        }
    }

    override fun getKeyName(): String = "photo_branding_card_key"

    override fun getLayoutId(): Int = R.layout.photo_branding_card

    override fun isExpandable(): Boolean = false

    override fun getMockObject(): PhotoBrandingCardModel? = null

    override fun initializeViews() {
        agentNameView = findViewById(R.id.photo_branding_agent_name)
        officeNameView = findViewById(R.id.photo_branding_office_name)
        sloganView = findViewById(R.id.photo_branding_slogan)
    }

    override fun bindDataToViews() {
        val model = getModel()
        if (!model.hasDisplayableInfo()) {
            bindNullDataToViews()
            return
        }
        // The lines are filled before the card's visibility is decided, so they are ready
        // whichever way the state turns out.
        bindOptional(agentNameView, model.agentName)
        bindOptional(officeNameView, model.officeName)
        bindOptional(sloganView, model.slogan)

        // Without injection there is no RMN rule to apply, so the card shows as soon as it has
        // displayable branding.
        if (!::photoBrandingCardViewModel.isInitialized) {
            visibility = View.VISIBLE
            return
        }
        // The view model gets the model before collection starts, so the collected state reflects
        // this listing.
        photoBrandingCardViewModel.updatePhotoBrandingCardVisibility(model)
        // Without this, a rebind would leave two collections setting the card's visibility from
        // different models.
        uiStateJob?.cancel()
        // If the view has no lifecycle owner yet, no collection starts and visibility keeps its
        // current value; lifecycleScope cancels the collection when its lifecycle is destroyed.
        uiStateJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            photoBrandingCardViewModel.uiState.collect { state ->
                visibility = if (state.isPhotoBrandingCardVisible) View.VISIBLE else View.GONE
            }
        }
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }

    private fun bindOptional(view: TextView, text: String?) {
        view.text = text
        // Text that is only whitespace also hides the line; the text is still assigned, so the
        // hidden view never shows stale content.
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Walks wrapper contexts to the activity. For example, a ContextThemeWrapper around the
     * activity is unwrapped in one step, while a context that is neither an Activity nor a wrapper
     * yields null.
     */
    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
