/*
 * Shows a gallery in a RecyclerView and keeps a focused field of an inline lead form visible above
 * the soft keyboard. When the shared view model emits a non-null model, the hosting activity sets
 * up the list, and the fragment then hands the adapter a Compose state and a weak reference to
 * itself. A global layout listener runs while the fragment is resumed and compares the visible
 * window frame with the screen height. When the keyboard appears or disappears, or a lead form
 * field gains focus while it is up, a delayed scroll moves the focused field into view.
 * setupGridLayout does nothing unless the view exists, between onCreateView and onDestroyView.
 */
package com.belvelix.ldplib.gallery.legacyUi

import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belvelix.ldplib.databinding.CategoryFragmentBinding
import com.belvelix.ldplib.gallery.presentation.ui.ScrollableGalleryActivity
import com.belvelix.ldplib.gallery.presentation.viewmodel.ScrollableGalleryViewModel
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class ScrollableGalleryFragment :
    Hilt_ScrollableGalleryFragment(),
    LeadFormCard.RVLeadFormInteractor {
    var adapter: ScrollableGalleryAdapter? = null

    var scrollPosition: Int = 0

    // Binding for the fragment's view
    private var _binding: CategoryFragmentBinding? = null

    /**
     * Throws when read before onCreateView or after onDestroyView, so code that can run outside
     * that window reads _binding instead.
     */
    private val binding get() = _binding!!

    private var scrollListener: RecyclerView.OnScrollListener? = null

    private val viewModel: ScrollableGalleryViewModel by activityViewModels()

    /**
     * Passed to the adapter through setInfoState in onViewCreated.
     */
    private var keyboardVisibleState = mutableStateOf(false)
    /**
     * Keeps onResume and onPause from adding or removing the layout listener twice.
     */
    private var listenerAttached = false
    /**
     * Holds the last measured keyboard state, so only a change in it starts a scroll.
     */
    private var keyboardVisible = false
    /**
     * Runs on every global layout pass and passes false because a layout pass is not a lead form
     * focus event.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateKeyboardState(false)
    }

    // Treats the keyboard as visible when it covers more than 15% of the screen height
    private fun updateKeyboardState(focusChangedOnLeadForm: Boolean) {
        val r = Rect()
        val rootView = binding.root.rootView
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = getScreenHeight(rootView)
        val heightDifference = screenHeight - r.bottom
        // Example: with a screen 2000 px high, a visible bottom of 1200 gives a difference of 800,
        // which is above 300, so the keyboard counts as visible. A bottom of 1950 gives 50, so it
        // counts as hidden.
        val isKeyboardNowVisible = heightDifference > screenHeight * 0.15
        if (isKeyboardNowVisible != keyboardVisible) {
            keyboardVisible = isKeyboardNowVisible
            // When the keyboard state changes while the list is being dragged or is settling, no
            // scroll is started.
            if (!isRecyclerScrolling()) {
                scheduleLeadFormScroll()
            }
        } else if (isKeyboardNowVisible && focusChangedOnLeadForm) {
            scheduleLeadFormScroll()
        }
    }


    /**
     * On API 30 and later this uses the current window bounds, and on older versions the default
     * display size. Without a WindowManager it falls back to the root view height.
     */
    private fun getScreenHeight(rootView: View): Int {
        val windowManager = ContextCompat.getSystemService(rootView.context, WindowManager::class.java)
        if (windowManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = windowManager.currentWindowMetrics
                return metrics.bounds.height()
            } else {
                val display = windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)
                return size.y
            }
        }
        return rootView.height
    }

    private fun isRecyclerScrolling(): Boolean {
        // With no binding the state is null, which counts as not scrolling.
        val state = _binding?.recyclerView?.scrollState
        return state == RecyclerView.SCROLL_STATE_DRAGGING ||
            state == RecyclerView.SCROLL_STATE_SETTLING
    }

    private fun scheduleLeadFormScroll() {
        // The measurement runs 100 ms later on the recycler's queue. If there is no binding,
        // nothing is posted.
        _binding?.recyclerView?.postDelayed({
            scrollToFocusedLeadForm()
        }, 100L)
    }

    private fun scrollToFocusedLeadForm() {
        // Returns without scrolling when there is no adapter or card, the card is detached, or no
        // field has focus.
        val leadFormCard = adapter?.getLeadFormCard() ?: return
        if (!leadFormCard.isAttached) return

        val focusedView = leadFormCard.editTextParentInFocus ?: return
        val targetScrollDistance = focusedView.computeScrollDistance(binding.recyclerView)

        if (targetScrollDistance != 0) {
            binding.recyclerView.smoothScrollBy(0, targetScrollDistance)
        }
    }

    /**
     * Example: hit-rect bottom 1500, recycler scrollY 0 and height 1200 give a scroll of 300 px
     * down. A bottom of 900 gives 0, so no scroll.
     */
    private fun View.computeScrollDistance(recyclerView: RecyclerView): Int {
        val rect = Rect()
        getHitRect(rect)

        val recyclerViewRect = Rect()
        recyclerView.getHitRect(recyclerViewRect)

        val scrollY = recyclerView.scrollY //YOffSet

        val editTextEndPadding = rect.bottom - scrollY
        val recyclerViewHeight = recyclerView.height

        return if (editTextEndPadding > recyclerViewHeight) {
            editTextEndPadding - recyclerViewHeight
        } else {
            0
        }
    }

    // Method to set up RecyclerView and Adapter
    fun setupGridLayout(
        spanSize: Int,
        positionToScrollTo: Int = 0,
    ) {
        // Returns early when called before the view exists or after it has been destroyed.
        if (_binding == null) return
        binding.apply {
            val layoutManager = StaggeredGridLayoutManager(spanSize, RecyclerView.VERTICAL)
            // Rounds the target down to a multiple of spanSize, so with 3 spans position 7 becomes
            // 6.
            layoutManager.scrollToPositionWithOffset(positionToScrollTo - (positionToScrollTo % spanSize), 0)
            // Edge-to-edge is turned on only for a single column.
            adapter?.setEdgeToEdge(spanSize == 1)

            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        // Inflate the view for the fragment.
    ): View {
        _binding = CategoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onEditTextInlineLeadFormFocus() {
        updateKeyboardState(focusChangedOnLeadForm = true)
    }

    override fun onKeyboardVisibilityChange() {
    }

    // Called right after onCreateView() when the fragment's view has been created.
    // This is where we set up Observers to get data from the ViewModel.
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Observe the LiveData from the shared ViewModel.
        viewModel.galleryUiLiveData.observe(viewLifecycleOwner) { galleryUiModel ->
            // When the data changes, update the UI in the Activity.
            // We check if the model is not null to avoid errors.
            galleryUiModel?.let { model ->
                (activity as ScrollableGalleryActivity).setupRecyclerView(
                    model,
                    binding.recyclerView,
                    this,
                )
                // Runs after setupRecyclerView, so it acts on whatever adapter that call left in
                // this fragment.
                adapter?.setInfoState(keyboardVisibleState)
                adapter?.setLeadFormInteractor(WeakReference(this))
                // Adds the listener only when one is set, and does so on each non-null emission.
                scrollListener?.let { binding.recyclerView.addOnScrollListener(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!listenerAttached) {
            _binding?.let {
                if (it.root != null) {
                    // Adds the keyboard check once per resume.
                    it.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                    listenerAttached = true
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (listenerAttached) {
            _binding?.let {
                if (it.root != null) {
                    // Removing the listener here means keyboard checks only run while the fragment
                    // is resumed.
                    it.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                    listenerAttached = false
                }
            }
        }
    }

    // A common cleanup to prevent memory leaks.
    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, the _binding checks return early and binding throws.
        _binding = null
    }
}
