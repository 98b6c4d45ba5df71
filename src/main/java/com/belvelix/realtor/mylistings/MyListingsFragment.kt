/*
 * Hosts the My Listings tab: a Compose header with the notification bell above a tab layout and a
 * view pager of five listing pages. The tabs and pages both come from the Page enum in the same
 * order, so a tab's index selects its page. The progress indicator follows the shared parent view
 * model's searching state. A sign-in started from the saved homes or saved searches page defers
 * the push primer, and onResume shows it once the user is signed in.
 */
package com.belvelix.realtor.mylistings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvelix.realtor.R
import com.belvelix.realtor.databinding.MyListingsScreenBinding
import com.belvelix.realtor.mylistings.contactedhomes.ContactedHomesFragment
import com.belvelix.realtor.mylistings.hiddenhomes.HiddenHomesFragment
import com.belvelix.realtor.mylistings.recenthomes.RecentHomesFragment
import com.belvelix.realtor.mylistings.savedhomes.SavedHomesFragment
import com.belvelix.realtor.mylistings.savedsearches.SavedSearchesFragment
import com.belvelix.realtor.mylistings.ui.MyListingsTopAppBar
import com.belvelix.realtor.mylistings.vm.MyListingsParentViewModel
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.google.android.material.tabs.TabLayoutMediator
import com.obdato.component.push_primer.PostLoginPushPrimerLauncher
import com.obdato.component.push_primer.PostLoginPushPrimerSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The My Listings tab: a header with the notifications bell over one page each for saved homes,
 * saved searches, recently viewed, contacted and hidden homes.
 */
@AndroidEntryPoint
class MyListingsFragment : Hilt_MyListingsFragment() {

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var pushPrimerLauncher: PostLoginPushPrimerLauncher

    /** Activity-scoped, so the pages report their searches to the same instance. */
    private val parentViewModel: MyListingsParentViewModel by activityViewModels()

    private var binding: MyListingsScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = MyListingsScreenBinding.inflate(inflater, container, false)
        this.binding = binding

        // Disposes the header's composition when the view's lifecycle owner is destroyed, keeping
        // it in step with the fragment's view.
        binding.myListingsHeader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.myListingsHeader.setContent {
            // Starts as false until the live data gives a value.
            val hasNotifications by parentViewModel.hasUnreadNotifications.observeAsState(false)
            MyListingsTopAppBar(
                isVisible = parentViewModel.isNotificationsBellVisible,
                hasNotifications = hasNotifications,
                onBellClick = { parentViewModel.notificationsIntent()?.let { startActivity(it) } },
            )
        }

        binding.myListingsViewPager.adapter = PagesAdapter(this)
        // The tab text is read from the same enum entries the adapter builds pages from, so labels
        // and pages cannot go out of step.
        TabLayoutMediator(binding.myListingsTabLayout, binding.myListingsViewPager) { tab, position ->
            tab.setText(Page.entries[position].title)
        }.attach()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracks the searching state for the life of the view only.
        parentViewModel.searching.observe(viewLifecycleOwner) { searching ->
            binding?.listviewProgressIndicator?.apply { if (searching) show() else hide() }
        }
    }

    override fun onResume() {
        super.onResume()
        // A sign-in started from a page defers the push primer; it shows once back here.
        if (userStore.isSignedIn) {
            // Shows a push primer deferred by a page's sign-in, once the user returns signed in.
            pushPrimerLauncher.showPendingPushPrimer(childFragmentManager)
        }
    }

    /** A page's sign-in defers the push primer under the page's source (saved homes or searches). */
    fun deferPushPrimer(page: Fragment) {
        // Only saved homes and saved searches have a source. A call from any other page returns
        // without deferring anything.
        val source = when (page) {
            is SavedHomesFragment -> PostLoginPushPrimerSource.MY_LISTINGS_SAVED_HOMES
            is SavedSearchesFragment -> PostLoginPushPrimerSource.MY_LISTINGS_SAVED_SEARCHES
            else -> return
        }
        // Deferred against the activity, so the primer waits for the sign-in flow to finish and
        // return here.
        pushPrimerLauncher.deferPushPrimer(requireActivity(), source)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The declaration order sets both the tab order and the page positions.
     */
    private enum class Page(val title: Int, val create: () -> Fragment) {
        SAVED_HOMES(R.string.saved, ::SavedHomesFragment),
        SAVED_SEARCHES(R.string.saved_searches, ::SavedSearchesFragment),
        RECENTLY_VIEWED(R.string.recently_viewed_listings, ::RecentHomesFragment),
        CONTACTED(R.string.contacted_listings, ::ContactedHomesFragment),
        HIDDEN(R.string.hidden_listings, ::HiddenHomesFragment),
    }

    /** Tied to the view's lifecycle, not the fragment's, so a destroyed view pager is not kept. */
    private class PagesAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
        /**
         * One page for each enum entry.
         */
        override fun getItemCount() = Page.entries.size

        /**
         * Builds a new fragment each time it is called; the adapter itself keeps and restores page
         * state.
         */
        override fun createFragment(position: Int) = Page.entries[position].create()
    }
}
