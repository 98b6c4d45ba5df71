/*
 * Supplies the default in-app share targets: one copy-link entry with a fixed English label and
 * icon.
 */
package com.belvelix.androidlib.presentation.ui.view

import com.obdato.designsystems.R

internal fun defaultInAppTargets() : List<ShareSelectorBottomSheet.InAppTarget> {
    return listOf(
        ShareSelectorBottomSheet.createCopyLinkTarget(
            "Copy link",
            R.drawable.ic_copy_link
        )
    )
}
