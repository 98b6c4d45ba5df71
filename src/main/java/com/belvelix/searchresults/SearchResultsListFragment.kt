/*
 * Shows the host search screen's results as a vertical list, one two-line row per result with its
 * price over its address. When the view is created, the fragment reads the activity's search state
 * manager and fills the adapter from its current results. It then subscribes to the search state,
 * so that each emission replaces the whole list on the main thread. The subscription ends with the
 * view. getPositionByPropertyId searches the adapter's current snapshot, so the position it
 * returns matches the row on screen.
 */
package com.belvelix.searchresults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.androidlib.vm.RealEstateListingViewModel
import com.belvelix.functional.rdc_map.domain.manager.MapStateManager
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.search.results.ui.SearchResultsActivity
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * List of the search results of the search screen that hosts it: the results its search state
 * holds, one row each (price and address), in their order, so a row's position is the result's
 * index there. Holds the fields its members injector sets.
 */
@AndroidEntryPoint
@Instrumented
class SearchResultsListFragment : Hilt_SearchResultsListFragment() {

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var settings: ISettings

    @Inject
    internal lateinit var mapStateManager: MapStateManager

    @Inject
    lateinit var experimentationManager: ExperimentationManager

    @Inject
    lateinit var getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase

    @Inject
    lateinit var realEstateListingViewModel: RealEstateListingViewModel

    private val listingsAdapter = ListingsAdapter()

    private var searchStateSubscription: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.search_results_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager stacks rows vertically. Without one, the RecyclerView lays out no
        // rows at all.
        view.findViewById<RecyclerView>(R.id.srp_listings_listview).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listingsAdapter
        }
        // The host must be a SearchResultsActivity; any other host makes this cast throw.
        val searchStateManager = (requireActivity() as SearchResultsActivity).searchStateManager
        // Seeding with the current results shows the list without waiting for an emission. Null
        // results become an empty list.
        listingsAdapter.submit(searchStateManager.searchResults.orEmpty())
        // RecyclerView must be notified on the main thread, so emissions are moved there before
        // submit runs.
        searchStateSubscription = searchStateManager.searchState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { listingsAdapter.submit(it.searchResults.orEmpty()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view. If this subscription were not disposed, each recreated
        // view would add another live subscription that keeps submitting lists.
        searchStateSubscription?.dispose()
    }

    /** The position of the listing with the given property id in the list, or -1 when it is not listed. */
    fun getPositionByPropertyId(propertyId: String): Int =
        listingsAdapter.listings.indexOfFirst { it.property_id == propertyId }

    private class ListingsAdapter : RecyclerView.Adapter<ListingsAdapter.Row>() {
        /**
         * Only submit replaces this list, and it replaces it whole. Readers see either the old
         * snapshot or the new one.
         */
        var listings: List<RealtyEntity> = emptyList()
            private set

        fun submit(listings: List<RealtyEntity>) {
            // The list is copied, so a caller that later mutates its own list cannot change the
            // rows or the lookups without a notify.
            this.listings = listings.toList()
            // Every row is rebound on each submit; rows are not diffed.
            notifyDataSetChanged()
        }

        override fun getItemCount() = listings.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: Row, position: Int) {
            val listing = listings[position]
            // A null formatted price falls back to the raw price.
            holder.price.text = listing.formatted_price ?: listing.price
            holder.address.text = listing.address
        }

        class Row(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * text1 and text2 are the two lines of the platform's simple_list_item_2 layout
             * inflated above.
             */
            val price: TextView = view.findViewById(android.R.id.text1)
            val address: TextView = view.findViewById(android.R.id.text2)
        }
    }
}
