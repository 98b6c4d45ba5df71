package com.belvelix.realtor.mylistings.ui.filters

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet with the sort and status filters of a My Listings page. The page hands in its
 * [filterSet]; the sheet writes the chosen sort and filters back to it.
 */
@AndroidEntryPoint
class FiltersBottomSheetDialogFragment : Hilt_FiltersBottomSheetDialogFragment(),
    FiltersBottomSheetView.DismissCallback {

    @Inject
    lateinit var eventLiveData: MutableLiveData<AnalyticEventBuilder>

    var filterSet: FilterSet? = null

    private var filtersView: FiltersBottomSheetView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = FiltersBottomSheetView(requireContext(), childFragmentManager)
        view.dismissCallback = this
        view.closeButton?.setOnClickListener { dismiss() }
        filtersView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter set lives in the page; without it (e.g. after a restore) there is nothing to
        // edit.
        filterSet?.let { filtersView?.setFilterSet(it, viewLifecycleOwner) } ?: dismiss()
    }

    override fun onDismissClicked() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        filtersView?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        filtersView = null
    }
}
