package com.belvelix.leadform.onetap.ui.data

/**
 * Interface defining output events for the OneTap Lead Form.
 */
interface OneTapLeadFormOutputs {
    /**
     * Called when the bottom sheet is to be opened.
     */
    fun onBottomSheetOpen()

    /**
     * Called when the bottom sheet is to be closed.
     */
    fun onBottomSheetClose()
}
