/*
 * Hosts the gallery's RecyclerView in a view-bound fragment that reads the listing from a view
 * model shared with its activity. When a non-null listing arrives, the fragment hands the model,
 * the recycler and itself to the hosting activity, which does the setup. After that it attaches
 * the scroll listener if one is set. setupGrid then installs a vertical staggered grid and the
 * adapter, and the binding is valid only from onCreateView to onDestroyView.
 */
package com.belvelix.ldplib.gallery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belvelix.ldplib.databinding.CategoryFragmentBinding
import com.belvelix.ldplib.gallery.viewmodel.ScrollableGalleryViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScrollableGalleryFragmentUplift : Hilt_ScrollableGalleryFragmentUplift() {

    private var binding: CategoryFragmentBinding? = null
    /**
     * Throws NullPointerException outside the view's lifetime, so use it only between onCreateView
     * and onDestroyView.
     */
    private val requireBinding get() = binding!!
    private val viewModel: ScrollableGalleryViewModel by activityViewModels()

    var adapter: ScrollableGalleryAdapterUplift? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    var currentPosition: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.listingModel.observe(viewLifecycleOwner) { model ->
            if (model != null) {
                // Throws ClassCastException if the fragment is hosted by any other activity.
                val activity = this.activity as ScrollableGalleryActivityUplift
                activity.setupRecyclerView(model, requireBinding.recyclerViewFragment, this)
                scrollListener?.let { listener ->
                    requireBinding.recyclerViewFragment.addOnScrollListener(listener)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CategoryFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setupGrid(spanSize: Int, positionToScrollTo: Int = 0) {
        // Returns without effect before the view exists or after it is destroyed.
        if (binding == null)
            return

        val layoutManager = StaggeredGridLayoutManager(
            spanSize,
            StaggeredGridLayoutManager.VERTICAL
        ).apply {
            // Snaps to the first item of the target's row: position 7 with span 3 scrolls to 6.
            // spanSize must be positive, because zero makes the % throw.
            scrollToPositionWithOffset((positionToScrollTo - (positionToScrollTo % spanSize)), 0)
        }
        // A single column switches the adapter to edge-to-edge.
        adapter?.setEdgeToEdge(spanSize==1)
        requireBinding.recyclerViewFragment.run {
            this.layoutManager = layoutManager
            adapter = this@ScrollableGalleryFragmentUplift.adapter
        }
    }
}
