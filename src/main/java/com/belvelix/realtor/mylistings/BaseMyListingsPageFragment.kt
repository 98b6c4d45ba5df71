/*
 * Shows one kind of saved listing in a list, fetches each listing's details from the server, and
 * filters and sorts the rows on those details. The view model emits the page's listings. The
 * observer stops the refresh spinner, draws what it can, then asks the server for the ids it has
 * no details for. When the details arrive, the page draws the latest listings again. The filters
 * sheet edits the shared filterSet, and its live data triggers the same redraw without a new
 * fetch. Details and filters are fields of the fragment, so they outlive a destroyed and recreated
 * view.
 */
package com.belvelix.realtor.mylistings

import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.mylistings.MyListingsType
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.utils.IHomeDataMapper
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.toSearchResponseById
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor.R
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.databinding.MyListingsSearchResultListBinding
import com.belvelix.realtor.functional.navigation.deeplinks.LdpDeeplinks
import com.belvelix.realtor.functional.navigation.deeplinks.RegistrationDeeplinks
import com.belvelix.realtor.functional.navigation.deeplinks.SearchDeeplinks
import com.belvelix.realtor.mylistings.ui.filters.FilterSet
import com.belvelix.realtor.mylistings.ui.filters.FiltersBottomSheetDialogFragment
import com.belvelix.realtor.mylistings.vm.MyListingsParentViewModel
import com.belvelix.realtor.mylistings.vm.MyListingsViewModel
import com.belvelix.realtor.mylistings.vm.MyListingsViewModelFactory
import com.belvelix.realtor.queries.GetPropertiesByIdQuery
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.search.manager.ISearchStateManager
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.javalib.model.MyListingsViewType
import com.belvelix.realtor_core.javalib.model.SortStyle
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.cobuyer.ICoBuyerRepository
import com.belvelix.repositories.pcx.BottomSheetRepository
import com.belvelix.searchresults.utils.FilterListingUtil
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * A page of My Listings: the listings of one kind (see [page]), each with its address and price as
 * the server gives them, pulled down to reload. The saved, contacted and hidden pages are sorted and
 * filtered by status as their filters sheet sets; recently viewed homes show newest first. With none,
 * it shows the page's empty state, whose buttons lead to the search or the sign-in.
 */
abstract class BaseMyListingsPageFragment : Fragment(), CanHaveNoResults {

    @Inject
    lateinit var iconFactory: Lazy<IconFactory>

    @Inject
    lateinit var mEventRepository: IEventRepository

    @Inject
    lateinit var recentlyViewedListingAdapter: RealEstateListingView.RecentlyViewedListingAdapter

    @Inject
    lateinit var savedListingAdapter: RealEstateListingView.SavedListingAdapter

    @Inject
    lateinit var listingManager: ListingDetailRepository

    @Inject
    lateinit var postConnectionRepository: IPostConnectionRepository

    @Inject
    lateinit var bottomSheetRepository: BottomSheetRepository

    @Inject
    lateinit var hiddenListingAdapter: RealEstateListingView.HiddenListingAdapter

    @Inject
    lateinit var networkManager: RDCNetworking

    @Inject
    lateinit var savedListingsManager: SavedListingsManager

    @Inject
    lateinit var authenticationSettings: AuthenticationSettings

    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var coBuyerRepository: ICoBuyerRepository

    @Inject
    lateinit var searchStateManager: ISearchStateManager

    @Inject
    lateinit var getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase

    @Inject
    lateinit var homeDataMapper: IHomeDataMapper

    @Inject
    lateinit var trackerManager: RDCTrackerManager

    @Inject
    lateinit var refreshSavedListingsUseCase: RefreshSavedListingsUseCase

    @Inject
    @field:IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    /** Each page injects its own factory. */
    abstract var viewModelFactory: MyListingsViewModelFactory

    /** The kind of listings this page shows. */
    protected abstract val page: MyListingsViewModel.Page

    protected val viewModel: MyListingsViewModel by viewModels { viewModelFactory }

    private val parentViewModel: MyListingsParentViewModel by activityViewModels()

    private var binding: MyListingsSearchResultListBinding? = null

    private var noListingsView: View? = null

    private val listingsAdapter = ListingsAdapter()

    /** The kind of list the page's filters are for; recently viewed homes have none. */
    private val listingsType: MyListingsType?
        get() = when (page) {
            // Only these three pages get a listing type, which means they get filtering, sorting
            // and the sort spinner.
            MyListingsViewModel.Page.SAVED -> MyListingsType.SavedHomes
            MyListingsViewModel.Page.CONTACTED -> MyListingsType.Contacted
            MyListingsViewModel.Page.HIDDEN -> MyListingsType.Hidden
            // With null, showListings passes the listings through in the view model's order, and
            // onCreateView hides the spinner group.
            MyListingsViewModel.Page.RECENTLY_VIEWED -> null
        }

    /** The page's sort and status filters, which its filters sheet edits. */
    private val filterSet by lazy {
        // Built on first use and kept for the fragment's life. The sheet opened at the sort
        // spinner is handed this same instance, so its edits reach the observer in onViewCreated.
        FilterSet.fromListingType(listingsType, myListingsViewType = MutableLiveData(MyListingsViewType.LIST))
    }

    /** The listings' details (address, price, status ...) by property id, as the server last gave them. */
    private val details = mutableMapOf<String, RealtyEntity>()

    /**
     * Supplies default arguments before super.onCreate so they are in place when the view model is
     * first built. Arguments the caller already set are left untouched, even if they lack the page
     * key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model reads its page from the arguments.
        if (arguments == null) {
            arguments = bundleOf(MyListingsViewModel.KEY_PAGE to page.name)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = MyListingsSearchResultListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.srpListingsListview.layoutManager = LinearLayoutManager(requireContext())
        binding.srpListingsListview.adapter = listingsAdapter
        binding.myListingsSwipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        // Recently viewed has no listing type, so it gets no sort or filter controls.
        binding.myListingsMapListSpinnerGroup.visibility = if (listingsType == null) View.GONE else View.VISIBLE
        binding.sortSpinner.setOnClickListener {
            // The sheet works on the page's own filterSet rather than a copy of it.
            FiltersBottomSheetDialogFragment().also { it.filterSet = filterSet }.show(childFragmentManager, FILTERS_TAG)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission first ends a pull-to-refresh. It then draws with the details already known
        // and fetches any that are missing.
        viewModel.listings.observe(viewLifecycleOwner) { listings ->
            binding?.myListingsSwipeRefreshLayout?.isRefreshing = false
            showListings(listings)
            fetchDetails(listings)
        }
        // A filter change only re-sorts and re-filters the listings already held. It makes no
        // server call.
        filterSet.liveData.observe(viewLifecycleOwner) { filters ->
            binding?.sortSpinner?.text = getSortSpinnerText(requireContext(), filters)
            viewModel.listings.value?.let { showListings(it) }
        }
    }

    /**
     * Shows the listings that pass the page's status filters, in its sort. A listing whose details
     * have not come yet shows until they do.
     */
    private fun showListings(listings: List<MyListingsViewModel.Item>) {
        val binding = binding ?: return
        // Before the filters have any value, the defaults from FilterSet.newFilterValue() are
        // used.
        val (sort, statuses) = filterSet.liveData.value ?: FilterSet.newFilterValue()
        val shown = if (listingsType == null) {
            listings
        } else {
            // Each listing is checked alone by passing a one-item list to the filter; a non-empty
            // result means it passes. A listing without details passes, so it stays visible until
            // its details arrive.
            sorted(listings.filter { item ->
                detailsOf(item)?.let { FilterListingUtil.filterProperties(statuses.toTypedArray(), listOf(it)).isNotEmpty() } ?: true
            }, sort)
        }
        listingsAdapter.submit(shown)
        // The empty state appears both when there are no listings and when the filters remove them
        // all.
        if (shown.isEmpty()) {
            binding.srpListingsListview.hide()
            showNoListingsView(binding)
        } else {
            noListingsView?.hide()
            binding.srpListingsListview.show()
        }
    }

    /**
     * Kotlin treats a null key as smaller than any value, so listings without details come first
     * in PRICE_ASC and last in the descending sorts. For example, prices 300, none, 200 under
     * PRICE_ASC become none, 200, 300. Both sorts are stable. Any other sort style keeps the view
     * model's order.
     */
    private fun sorted(items: List<MyListingsViewModel.Item>, sort: SortStyle): List<MyListingsViewModel.Item> = when (sort) {
        SortStyle.PRICE_ASC -> items.sortedBy { detailsOf(it)?.price_raw }
        SortStyle.PRICE_DESC -> items.sortedByDescending { detailsOf(it)?.price_raw }
        SortStyle.CREATE_DATE_DESC -> items.sortedByDescending { detailsOf(it)?.list_date }
        SortStyle.PRICE_REDUCED_DATE -> items.sortedByDescending { detailsOf(it)?.price_reduced_date }
        SortStyle.LARGEST_SQFT -> items.sortedByDescending { detailsOf(it)?.sqft_raw }
        else -> items
    }

    /**
     * A listing with a null property id finds nothing, because only non-null ids are stored.
     */
    private fun detailsOf(item: MyListingsViewModel.Item) = details[item.propertyIndex.propertyId]

    /** Asks the server for the details of the listings the page has not seen yet, then shows the page again. */
    private fun fetchDetails(listings: List<MyListingsViewModel.Item>) {
        // Ids already in details are skipped, so each listing is fetched only until its details
        // are stored.
        val ids = listings.mapNotNull { it.propertyIndex.propertyId }.filter { it !in details }
        // Skips the network call when every listing is already known.
        if (ids.isEmpty()) return
        // Runs in the view's lifecycle scope, so it is cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val found = withContext(ioDispatcher) {
                // Any failure becomes an empty result. The failed ids stay out of details and are
                // requested again on the next emission.
                runCatching {
                    @Suppress("UNCHECKED_CAST")
                    val response = networkManager.getPropertiesByIds(ids, ids, ids, ids, null, null)
                        as ApolloResponse<GetPropertiesByIdQuery.Data>
                    toSearchResponseById(response.data, 0).listings
                }.getOrNull().orEmpty()
            }
            // Later responses overwrite earlier details for the same property id.
            found.forEach { details[it.property_id] = it }
            // Redraws with the view model's current listings, which may be newer than the list
            // this fetch started from.
            viewModel.listings.value?.let { showListings(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the page comes back to the foreground, on top of pull-to-refresh.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only view references are cleared here; details and filterSet are kept for the next view.
        binding = null
        noListingsView = null
    }

    private fun showNoListingsView(binding: MyListingsSearchResultListBinding) {
        // The stub is inflated only the first time, with its layout set before inflate. Later
        // calls reuse the same view.
        val view = noListingsView ?: binding.noListingsViewStub.run {
            layoutResource = R.layout.my_listings_none_layout_uplift
            inflate()
        }.also { noListingsView = it }
        view.show()
        // The sign-in button first asks the host tab to defer the push primer, then opens
        // registration. Any other button opens the for-sale search. When intentFor gives null, the
        // tap does nothing.
        setupNoListingsSearchesView(view, userStore) { button ->
            val route = if (button.id == R.id.my_listings_login_button) {
                (parentFragment as? MyListingsFragment)?.deferPushPrimer(this)
                RegistrationDeeplinks.MAIN_ROUTE
            } else {
                Uri.parse(SearchDeeplinks.SEARCH_FOR_SALE)
            }
            parentViewModel.intentFor(route)?.let { startActivity(it) }
        }
    }

    private fun openListing(item: MyListingsViewModel.Item) {
        // A listing without a property id cannot be opened, so the tap is ignored.
        val propertyId = item.propertyIndex.propertyId ?: return
        parentViewModel.intentFor(LdpDeeplinks().buildLdpUri(propertyId))?.let { startActivity(it) }
    }

    /** One row a listing: its address and price, and the date it was saved, viewed, contacted or hidden. */
    private inner class ListingsAdapter : RecyclerView.Adapter<ListingsAdapter.Row>() {
        private var listings: List<MyListingsViewModel.Item> = emptyList()

        fun submit(listings: List<MyListingsViewModel.Item>) {
            this.listings = listings
            // Redraws every row, because the whole list is replaced.
            notifyDataSetChanged()
        }

        override fun getItemCount() = listings.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: Row, position: Int) {
            val item = listings[position]
            val details = detailsOf(item)
            // Falls back to the raw property id until the details have arrived.
            holder.title.text = details?.address ?: item.propertyIndex.propertyId
            // Formats the date in the device's short date format.
            val date = item.date?.let { DateFormat.getDateFormat(holder.itemView.context).format(it) }
            // The missing parts are dropped. With only a price, the line shows just the price;
            // with neither part, it is blank.
            holder.date.text = listOfNotNull(details?.price, date).joinToString(" · ")
            holder.itemView.setOnClickListener { openListing(item) }
        }

        /**
         * Uses the platform two-line layout, with text1 as the title and text2 as the price and
         * date line.
         */
        inner class Row(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(android.R.id.text1)
            val date: TextView = view.findViewById(android.R.id.text2)
        }
    }

    private companion object {
        const val FILTERS_TAG = "FiltersBottomSheetDialogFragment"
    }
}
