package com.belvelix.realtor.mylistings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.realtor.R
import com.belvelix.realtor.functional.navigation.deeplinks.RegistrationDeeplinks
import com.belvelix.realtor.functional.navigation.deeplinks.SearchDeeplinks
import com.belvelix.realtor.menu.ui.fragment.ListMenuFragment
import com.belvelix.realtor.mylistings.vm.MyListingsParentViewModel
import com.belvelix.realtor.mylistings.vm.MySearchesViewModel
import com.belvelix.realtor.mylistings.vm.MySearchesViewModelFactory
import com.belvelix.realtor_core.extensions.hide
import javax.inject.Inject

/**
 * A searches page of My Listings: the menu list of its searches, or, with none, the page's empty
 * state, whose buttons lead to the search or the sign-in.
 */
abstract class BaseMySearchesFragment : ListMenuFragment(), CanHaveNoResults {

    @Inject
    lateinit var eventRepository: IEventRepository

    /** Each page injects its own factory. */
    abstract var viewModelFactory: MySearchesViewModelFactory

    protected val viewModel: MySearchesViewModel by viewModels { viewModelFactory }

    private val parentViewModel: MyListingsParentViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = view as? ViewGroup ?: return
        val noListingsView = LayoutInflater.from(view.context)
            .inflate(R.layout.my_listings_none_layout_uplift, root, false)
        noListingsView.hide()
        root.addView(noListingsView)
        setupNoListingsSearchesView(noListingsView, userStore) { button ->
            val route = if (button.id == R.id.my_listings_login_button) {
                (parentFragment as? MyListingsFragment)?.deferPushPrimer(this)
                RegistrationDeeplinks.MAIN_ROUTE
            } else {
                Uri.parse(SearchDeeplinks.SEARCH_FOR_SALE)
            }
            parentViewModel.intentFor(route)?.let { startActivity(it) }
        }
        // The list view shows the empty state in its place while it has no searches.
        listView?.emptyView = noListingsView
    }

    /** The page lists the searches saved on the server, as they are when it shows. */
    override fun onResume() {
        super.onResume()
        refreshSearchesFromSearchService()
    }
}
