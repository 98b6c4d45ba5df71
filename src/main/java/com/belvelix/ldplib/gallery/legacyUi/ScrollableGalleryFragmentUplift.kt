/*
 * Shows one gallery tab as a staggered grid whose adapter, position and column count are supplied
 * from outside. Once the view exists, each non-null listing model from the activity-scoped view
 * model makes the host activity build this tab's recycler view, and then the stored adapter
 * receives the loading state. The host activity must be a ScrollableGalleryActivityUplift, or the
 * cast throws. setupLayoutManager does nothing before the view is created or after it is
 * destroyed, and it attaches whatever adapter is stored at that moment.
 */
package com.belvelix.ldplib.gallery.legacyUi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belvelix.ldplib.databinding.CategoryFragmentBinding
import com.belvelix.ldplib.gallery.legacyViewModel.ScrollableGalleryViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScrollableGalleryFragmentUplift : Fragment() {

    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var adapter: ScrollableGalleryAdapterUplift? = null
    private var position = 0
    private var _binding: CategoryFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: ScrollableGalleryViewModel by activityViewModels()

    private var loadingState: MutableState<Boolean> = mutableStateOf(false)

    fun getPosition(): Int {
        return position
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CategoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance itself
        // stays in the pager's list.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.listingDetailModel.observe(
            viewLifecycleOwner
        ) { model ->
            if (model != null) {
                (activity as ScrollableGalleryActivityUplift).setupRecyclerView(model, binding.recyclerViewFragment, this)
                // This runs on every emitted model, so the loading state is handed to the adapter
                // again each time.
                adapter?.setMoreInfoState(loadingState)
                scrollListener?.let {
                    binding.recyclerViewFragment.addOnScrollListener(it)
                }
            }
        }
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setAdapter(adapter: ScrollableGalleryAdapterUplift?) {
        this.adapter = adapter
    }

    fun setupLayoutManager(spanSize: Int, positionToScrollTo: Int = 0) {

        if (_binding == null) {
            return
        }

        // For span 3 and target 7, 7 - 7 % 3 = 6, so the grid opens at the row that starts with
        // item 6.
        val layoutManager = StaggeredGridLayoutManager(spanSize, StaggeredGridLayoutManager.VERTICAL)
        // Scroll to the first item of the row that holds the target position
        layoutManager.scrollToPositionWithOffset(positionToScrollTo - positionToScrollTo % spanSize, 0)

        // A single-column grid is the only case that is set to edge-to-edge.
        adapter?.setEdgeToEdge(spanSize == 1)

        binding.recyclerViewFragment.layoutManager = layoutManager
        binding.recyclerViewFragment.adapter = adapter
    }
}
