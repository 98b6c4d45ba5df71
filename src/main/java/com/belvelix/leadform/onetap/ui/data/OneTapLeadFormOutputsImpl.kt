package com.belvelix.leadform.onetap.ui.data

/**
 * Implementation of [OneTapLeadFormOutputs].
 * Provides callback functions for bottom sheet events.
 */
data class OneTapLeadFormOutputsImpl(
    private val onBottomSheetOpenCallback: () -> Unit = {},
    private val onBottomSheetCloseCallback: () -> Unit = {}
) : OneTapLeadFormOutputs {

    // Does nothing unless an open callback was passed; both callbacks default to empty lambdas.
    override fun onBottomSheetOpen() {
        onBottomSheetOpenCallback()
    }

    override fun onBottomSheetClose() {
        onBottomSheetCloseCallback()
    }
}
