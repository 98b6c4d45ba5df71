package com.belvelix.androidlib.share

import android.content.ComponentName

/**
 * What the share sheet reports back: that it was shown, that it was cancelled, and the system
 * app that was chosen to share with.
 */
class ShareBottomSheetOutputs(
    val onShown: () -> Unit,
    val onCancelled: () -> Unit,
    val onTargetSelected: (ComponentName) -> Unit,
)
