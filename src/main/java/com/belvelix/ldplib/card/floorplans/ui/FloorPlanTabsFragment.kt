package com.belvelix.ldplib.card.floorplans.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belvelix.ldplib.card.floorplans.FloorPlanTabsViewModel
import com.belvelix.ldplib.databinding.FloorPlanTabsFragmentBinding
import com.belvelix.ldplib.domain.model.FloorPlanCardModel
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The listing's floor plans in tabs, one [FloorPlansFragment] page a tab. Row taps go to the
 * callback set on this fragment, or to its own fallback.
 */
@AndroidEntryPoint
class FloorPlanTabsFragment : Hilt_FloorPlanTabsFragment() {
    companion object {
        private const val KEY_TAB_INDEX = "KEY_TAB_INDEX"
        private const val KEY_MAX_NUM = "KEY_MAX_NUM"

        fun newInstance(
            tabIndex: Int,
            maxNum: Int?
        ) = FloorPlanTabsFragment().apply {
            this.arguments = Bundle().apply {
                putInt(KEY_TAB_INDEX, tabIndex)
                // A Bundle cannot hold a null Int, so a null maxNum is stored as -1.
                putInt(KEY_MAX_NUM, maxNum ?: -1)
            }
        }
    }

    data class Model(
        val listingId: String?,
        val initialBedroomCount: Int,
        val initialFloorPlanId: String?,
    )

    @Inject
    lateinit var sendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCase: SendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCase

    private var _binding: FloorPlanTabsFragmentBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: FloorPlanTabsViewModel by viewModels()

    private var tabIndex: Int = 0
    private var maxNum: Int? = null
    private var model: Model? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * The selected tab while the tabs are shown, otherwise the tab this fragment was created with.
     */
    override fun getTabIndex(): Int? =
        _binding?.tabLayout?.selectedTabPosition?.takeIf { it >= 0 } ?: tabIndex

    /**
     * Keeps the model and reloads the tabs when the view is already up; otherwise the load in
     * onViewCreated uses it.
     */
    fun setModel(model: Model) {
        this.model = model
        if (_binding != null) {
            viewModel.loadFloorPlans()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FloorPlanTabsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabIndex = arguments?.getInt(KEY_TAB_INDEX, 0) ?: 0
        maxNum = (arguments?.getInt(KEY_MAX_NUM, -1) ?: -1).takeIf { it >= 0 }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewModel.selectTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        viewModel.getViewState().observe(viewLifecycleOwner) { handleViewState(it) }
        viewModel.loadFloorPlans()
    }

    private fun handleViewState(viewState: FloorPlanTabsViewModel.ViewState) {
        when (viewState) {
            is FloorPlanTabsViewModel.ViewState.InitialState -> {
            }
            is FloorPlanTabsViewModel.ViewState.FloorPlanError -> {
                binding.tabLayout.hide()
            }
            is FloorPlanTabsViewModel.ViewState.FloorPlanTabsModelLoaded -> {
                showTabs(viewState.tabs.orEmpty().filterIsInstance<FloorPlanCardModel.FloorPlanTab>())
            }
        }
    }

    private fun showTabs(tabs: List<FloorPlanCardModel.FloorPlanTab>) {
        binding.tabLayout.show()
        binding.viewPager.adapter = FloorPlanTabsAdapter(this, tabs.size, maxNum)
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position].title
        }.also { it.attach() }

        // With a model, the tab holding its initial plan comes first, then the first tab with its
        // bedroom count; otherwise the tab this fragment was created with. Selecting it is not a
        // user choice, so it is not tracked.
        val model = model
        val initialTab = if (model == null) {
            tabIndex
        } else {
            tabs.indexOfFirst { tab ->
                model.initialFloorPlanId != null &&
                    tab.floorPlans.orEmpty().any { it.floorPlanId == model.initialFloorPlanId }
            }.takeIf { it >= 0 }
                ?: tabs.indexOfFirst { tab ->
                    tab.floorPlans.orEmpty().any { it.beds == model.initialBedroomCount }
                }.takeIf { it >= 0 }
                ?: tabIndex
        }
        if (initialTab in tabs.indices && initialTab != binding.viewPager.currentItem) {
            viewModel.setSuppressTabTracking(true)
            binding.viewPager.setCurrentItem(initialTab, false)
        }
    }

    override fun onSeeFeesTermsClick(propertyIndex: PropertyIndex?) {
        sendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCase()
        getFloorPlanRowCallback()?.onSeeFeesTermsClick(propertyIndex)
    }

    /**
     * One [FloorPlansFragment] a tab; each page reports its rows to this fragment.
     */
    private class FloorPlanTabsAdapter(
        private val fragment: FloorPlanTabsFragment,
        private val tabCount: Int,
        private val maxNum: Int?,
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabCount

        override fun createFragment(position: Int): Fragment =
            FloorPlansFragment.newInstance(position, maxNum).apply {
                setFloorPlanRowCallback(fragment)
            }
    }
}
