/*
 * Fragment that renders ChangeCollectionBottomSheetContent for one property id, which newInstance
 * stores in the arguments bundle so it survives recreation.
 */
package com.obdato.collections.presentation.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeCollectionBottomSheet : Hilt_ChangeCollectionBottomSheet() {

    companion object {
        /**
         * Use this factory rather than the constructor; the id is read back under the same
         * "property_id" key.
         */
        fun newInstance(propertyId: String): ChangeCollectionBottomSheet {
            return ChangeCollectionBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("property_id", propertyId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // A missing bundle or key yields an empty id instead of null.
                val propertyId = arguments?.getString("property_id").orEmpty()
                ChangeCollectionBottomSheetContent(
                    onDismiss = { dismiss() },
                    propertyId = propertyId
                )
            }
        }
    }
}
