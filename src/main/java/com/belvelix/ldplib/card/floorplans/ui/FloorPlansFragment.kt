/*
 * Shows a list of floor plans for one tab and, when there are more than four, a button that opens
 * FloorPlansActivity. The tab index and an optional cap come from the fragment arguments.
 * onViewCreated builds the list, observes FloorPlansViewModel and asks it to load the tab. Each
 * loaded or empty state goes through updateFloorPlans, which trims the list to the cap, submits it
 * to the adapter and sets up the button. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.belvelix.ldplib.card.floorplans.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.card.floorplans.FloorPlansActivity
import com.belvelix.ldplib.card.floorplans.FloorPlansViewModel
import com.belvelix.ldplib.databinding.FloorPlanListFragmentBinding
import com.belvelix.ldplib.domain.model.FloorPlanCardModel
import com.belvelix.ldplib.domain.model.RentalFloorPlanModel
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.extensions.orZero
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.android.lib.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FloorPlansFragment : Hilt_FloorPlansFragment() {
    companion object {
        private const val KEY_TAB_INDEX = "KEY_TAB_INDEX"
        private const val KEY_MAX_NUM = "KEY_MAX_NUM"

        /**
         * With more than four plans the cap wins; otherwise every plan is kept. For example, size
         * 7 with maxNum 3 gives 3, size 3 with maxNum 2 gives 3, and a null size gives 0.
         */
        fun computeVisibleCount(size: Int?, maxNum: Int): Int {
            when {
                size == null -> {
                    return 0
                }
                size > 4 -> {
                    return maxNum
                }
                else -> {
                    return size
                }
            }
        }

        fun newInstance(
            tabIndex: Int,
            maxNum: Int?
        ) = FloorPlansFragment().apply {
            this.arguments = Bundle().apply {
                putInt(KEY_TAB_INDEX, tabIndex)
                // A Bundle cannot hold a null Int, so a missing cap is stored as -1 and turned
                // back into null when the view is created.
                putInt(KEY_MAX_NUM, maxNum ?: -1)
            }
        }
    }

    data class Model(
        val floorPlans: List<RentalFloorPlanModel>?,
        val tabIndex: Int,
        val maxNum: Int?,
    )

    private var _binding: FloorPlanListFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: FloorPlansAdapter
    private var tabIndex: Int? = null
    private var maxNum: Int? = null
    private var viewAllLauncher: ActivityResultLauncher<Intent>? = null

    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var listingDetailRepository: ListingDetailRepository

    private val viewModel: FloorPlansViewModel by viewModels()

    /**
     * Sets a launcher that will be used instead of the default [floorPlanViewAllLauncher]
     * when pushing the [FloorPlansActivity].
     */
    fun setViewAllLauncher(viewAllLauncher: ActivityResultLauncher<Intent>) {
        this.viewAllLauncher = viewAllLauncher
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FloorPlanListFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EdgeToEdgeHelper.applyOnFragment(this, view, android.R.color.white)

        // With no arguments tabIndex stays null; later reads use orZero, so it acts as tab 0.
        tabIndex = arguments?.getInt(KEY_TAB_INDEX, 0)
        // Any negative value, including the -1 written for a missing cap, becomes null, meaning no
        // cap and no button.
        maxNum = (arguments?.getInt(KEY_MAX_NUM, -1) ?: -1).takeIf { it >= 0 }

        setupRecyclerView()
        // Observing through viewLifecycleOwner stops state updates once the view is destroyed.
        viewModel.getViewState().observe(viewLifecycleOwner) { handleViewState(it) }

        // Load data
        viewModel.loadFloorPlans(tabIndex.orZero())
    }

    private fun handleViewState(viewState: FloorPlansViewModel.ViewState) {
        when (viewState) {
            is FloorPlansViewModel.ViewState.FloorPlanError -> {
                // TODO Handle error?
            }
            is FloorPlansViewModel.ViewState.FloorPlanLoaded -> {
                showFloorPlans(viewState.floorPlans)
            }
            is FloorPlansViewModel.ViewState.EmptyState -> {
                showFloorPlans(emptyList())
            }
        }
    }

    private fun setupRecyclerView() {
        // Without an attached context it returns before creating the adapter.
        val context = this.context ?: return

        // When getFloorPlanRowCallback returns null, the fragment itself receives row callbacks.
        val adapter = FloorPlansAdapter(settings, tabIndex, getFloorPlanRowCallback() ?: this)
        this.adapter = adapter
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun showFloorPlans(floorPlans: List<RentalFloorPlanModel>) {
        updateFloorPlans(Model(floorPlans, tabIndex.orZero(), maxNum))
    }

    /**
     * Public, so a caller can also push a Model directly. It rebuilds the adapter on each call, so
     * the adapter always gets the current tabIndex.
     */
    fun updateFloorPlans(model: Model?) {
        setupRecyclerView()

        val floorPlans: List<RentalFloorPlanModel>? = when {
            // Only a non-null cap trims the list. For example, 10 plans with maxNum 3 keeps the
            // first 3, while 4 plans are all kept.
            model?.maxNum != null -> {
                val visibleCount = computeVisibleCount(model.floorPlans?.size, model.maxNum)
                model.floorPlans?.take(visibleCount)
            }
            else -> {
                model?.floorPlans
            }
        }

        adapter.submit(floorPlans)

        updateShowMoreButton(model)
    }

    private fun updateShowMoreButton(
        model: Model?,
    ) {
        if (model == null) return
        // Show the "show more" button, which opens the FloorPlansActivity
        val maxNum = model.maxNum
        // The button needs both a non-negative cap and more than four plans in the untrimmed list.
        // This method only ever shows it and never hides it.
        if (maxNum != null && maxNum >= 0) {
            val button = binding.button
            if (model.floorPlans?.size ?: 0 > 4) {
                // The card model is read from the repository when the button is set up, and the
                // click handler captures that value.
                val listingDetail = listingDetailRepository.getListingDetailModel()
                val model = listingDetail?.floorPlanCardModel
                button.show()
                button.setOnClickListener { view ->
                    onShowMoreClicked(model, view)
                }
            }
        }
    }

    private fun onShowMoreClicked(model: FloorPlanCardModel?, view: View) {
        // Tracking runs before the activity check, so the click is recorded even when no host
        // activity is attached.
        viewModel.trackFloorPlansShown()
        val hostActivity = activity ?: return

        // A launcher passed to setViewAllLauncher takes priority over floorPlanViewAllLauncher.
        val launcher = viewAllLauncher ?: floorPlanViewAllLauncher

        launcher.launch(FloorPlansActivity.createIntent(
            hostActivity,
            resources.getString(R.string.floor_plans),
            null,
            tabIndex.orZero()
        ))
    }
}
