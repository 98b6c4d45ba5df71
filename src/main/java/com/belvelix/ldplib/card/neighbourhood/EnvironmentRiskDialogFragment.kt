/*
 * Shows one property's environmental risk details in a dialog. newInstance packs a risk factor and
 * a property index into the arguments, and onCreate reads them back. onCreateView inflates the
 * layout and binds every view, and onViewCreated subscribes to the view model before asking it to
 * load a model for the property index. Each loaded state fills the views through renderModel, and
 * link states open an in-app web view. Every click handler hands the same property index back to
 * the view model.
 */
package com.belvelix.ldplib.card.neighbourhood

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.belvelix.androidlib.presentation.ui.util.ViewUtil
import com.belvelix.androidlib.webview.WebViewActivity
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.EnvironmentRiskModel
import com.belvelix.ldplib.model.EnvironmentRiskFactor
import com.belvelix.leadform.R as LeadformR
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnvironmentRiskDialogFragment : Hilt_EnvironmentRiskDialogFragment() {

    /**
     * Set in onCreate only when the arguments hold the matching key, and stays null otherwise.
     */
    private var riskFactor: EnvironmentRiskFactor? = null

    /**
     * Forwarded unchanged, even when null, to every view model call this fragment makes.
     */
    private var propertyIndex: PropertyIndex? = null

    /**
     * Through viewModels the instance belongs to this fragment, so it outlives configuration
     * changes that recreate the views.
     */
    private val viewModel by viewModels<EnvironmentRiskFragmentViewModel>()

    /**
     * These views are assigned in onCreateView, and reading any of them earlier throws.
     * renderModel only runs from the observer set up in onViewCreated, which comes after
     * onCreateView.
     */
    private lateinit var toolbar: Toolbar
    private lateinit var severityImageView: ImageView
    private lateinit var factorTitleTextView: TextView
    private lateinit var factorDescriptionTextView: TextView
    private lateinit var viewFactorButton: Button
    private lateinit var agencyIcon: ImageView
    private lateinit var ratingAssessmentTextView: TextView
    private lateinit var learnMoreAboutDataTextView: TextView
    private lateinit var insuranceDataLayout: ConstraintLayout
    private lateinit var budgetTitleTextView: TextView
    private lateinit var budgetDescriptionTextView: TextView
    private lateinit var compareQuotesTextView: TextView
    private lateinit var disclaimerTextView: TextView

    /**
     * Loaded in onCreateView and passed to every applyBoldTags call. getFont can return null, so
     * this stays nullable.
     */
    private var typeface: Typeface? = null

    companion object {
        /**
         * The values are stored as Serializable arguments so they are restored when the system
         * recreates the fragment. The keys must match the ones onCreate reads.
         */
        fun newInstance(
            environmentRiskFactor: EnvironmentRiskFactor,
            propertyIndex: PropertyIndex,
        ): EnvironmentRiskDialogFragment = EnvironmentRiskDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable("ENVIRONMENT_RISK_FACTOR", environmentRiskFactor)
                putSerializable("LDP_PROPERTY_INDEX", propertyIndex)
            }
        }
    }

    /**
     * Each argument is checked for separately, so a bundle missing one key still yields the other.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("ENVIRONMENT_RISK_FACTOR")) {
                riskFactor =
                    it.getSerializable("ENVIRONMENT_RISK_FACTOR") as EnvironmentRiskFactor
            }
        }
        arguments?.let {
            if (it.containsKey("LDP_PROPERTY_INDEX")) {
                // The nullable cast turns a stored null into null instead of throwing.
                propertyIndex = it.getSerializable("LDP_PROPERTY_INDEX") as PropertyIndex?
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(R.layout.n, container, false)
        toolbar = view.findViewById<Toolbar>(R.id.Q1).apply {
            setNavigationContentDescription(resources.getString(R.string.i))
            setNavigationOnClickListener {
                // The toolbar's navigation action closes the dialog rather than navigating
                // anywhere.
                dismiss()
            }
            setTitleTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    LeadformR.color.gray_1200
                )
            )
        }
        severityImageView = view.findViewById(R.id.N8)
        factorTitleTextView = view.findViewById(R.id.T1)
        factorDescriptionTextView = view.findViewById(R.id.S1)
        viewFactorButton = view.findViewById(R.id.sa)
        agencyIcon = view.findViewById(R.id.P1)
        ratingAssessmentTextView = view.findViewById(R.id.U1)
        learnMoreAboutDataTextView = view.findViewById<TextView>(R.id.w4).apply {
            // Without LinkMovementMethod, clickable spans such as the one from createLearnMoreSpan
            // would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        insuranceDataLayout = view.findViewById(R.id.L3)
        budgetTitleTextView = view.findViewById(R.id.S7)
        budgetDescriptionTextView = view.findViewById(R.id.R7)
        compareQuotesTextView = view.findViewById<TextView>(R.id.q1).apply {
            // This assignment adds the underline flag to any paint flags the view already had.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        disclaimerTextView = view.findViewById(R.id.R1)
        typeface = ResourcesCompat.getFont(requireContext(), R.font.c)
        return view
    }

    /**
     * Supplies the style the dialog is built with.
     */
    override fun getTheme(): Int {
        return R.style.h
    }

    override fun onStart() {
        super.onStart()
        view?.let {
            // By onStart the dialog has been shown, so its window exists for edge-to-edge setup.
            // The null check skips this when there is no view.
            EdgeToEdgeHelper.applyOnDialogFragment(this, it, R.color.m)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached first, and then the load is requested, so its results arrive
        // through viewState.
        setupObservers()
        viewModel.loadEnvironmentRiskModel(propertyIndex)
    }

    private fun setupObservers() {
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is EnvironmentRiskFragmentViewModel.ViewState.EnvironmentRiskModelLoaded -> {
                    renderModel(state.environmentRiskModel)
                }

                is EnvironmentRiskFragmentViewModel.ViewState.OpenWebLink -> {
                    // Opens the URL carried by the state in the in-app web view, passing null as
                    // the third argument.
                    startActivity(WebViewActivity.createInAppIntent(requireContext(), state.url, null))
                }
            }
        }
    }

    private fun renderModel(model: EnvironmentRiskModel) {
        toolbar.title = model.environmentRiskTitle

        // Visibility follows the load result: a created bitmap shows the view, and an error hides
        // it. onBitmapCreated returns the bitmap unchanged.
        RxImageLoader
            .load(model.severityFactorImageUrl)
            .with(requireContext())
            .onBitmapCreated {
                severityImageView.isVisible = true
                it
            }
            .onError {
                severityImageView.isVisible = false
            }
            .animate(false)
            .into(severityImageView)

        // Title and description are hidden together whenever the description is empty. For
        // example, a title of "Flood" with an empty description leaves both hidden.
        if (model.riskFactorDescription.isEmpty()) {
            factorTitleTextView.isVisible = false
            factorDescriptionTextView.isVisible = false
        } else {
            factorTitleTextView.isVisible = true
            factorTitleTextView.text = model.riskFactorTitle
            factorDescriptionTextView.isVisible = true
            factorDescriptionTextView.text = ViewUtil.applyBoldTags(model.riskFactorDescription, typeface)
        }

        viewFactorButton.text = model.viewFactorReportText
        viewFactorButton.setOnClickListener {
            viewModel.onViewFactorReportClicked(propertyIndex)
        }
        // Visibility depends on the URL, not the label: an empty URL hides the button even when
        // its text was set.
        viewFactorButton.isVisible = model.viewFactorReportUrl.isNotEmpty()

        agencyIcon.setImageResource(model.agencyIconResource)

        ratingAssessmentTextView.text = ViewUtil.applyBoldTags(model.ratingAssessmentText, typeface)

        // Uses the nullable context property, unlike the requireContext calls elsewhere. The
        // lambda forwards the property index when the span is tapped.
        learnMoreAboutDataTextView.text =
            ViewUtil.createLearnMoreSpan(
                context,
                model.learnMoreAboutDataText,
                { viewModel.onLearnMoreAboutDataClicked(propertyIndex) },
            )

        // An empty budget description hides the whole insurance section. The click listener is
        // only attached when the section is shown.
        if (model.budgetDescriptionText.isEmpty()) {
            insuranceDataLayout.isVisible = false
        } else {
            insuranceDataLayout.isVisible = true

            budgetTitleTextView.text = model.budgetTitleText
            budgetDescriptionTextView.text = ViewUtil.applyBoldTags(model.budgetDescriptionText, typeface)

            compareQuotesTextView.setOnClickListener {
                viewModel.onCompareQuotesClicked(propertyIndex)
            }
        }

        // The disclaimer is set as plain text, without the bold-tag processing used for the other
        // texts.
        disclaimerTextView.text = model.disclaimerText
    }

}
