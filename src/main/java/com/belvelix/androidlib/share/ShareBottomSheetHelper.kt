package com.belvelix.androidlib.share

import android.content.ComponentName
import com.belvelix.androidlib.R
import com.belvelix.androidlib.presentation.ui.view.ShareSelectorBottomSheet
import com.belvelix.androidlib.presentation.ui.view.ShareSelectorBottomSheetConfig

/**
 * Shows the share selector sheet for one loaded listing, with a copy-link target beside the
 * system apps.
 */
object ShareBottomSheetHelper {

    private const val SHARE_SHEET_TAG = "SHARE_SHEET_TAG"

    /**
     * The chosen system app is stored as the last selected share app, so the next sheet offers it
     * first. The copy-link target puts the listing's link on the clipboard.
     */
    fun showBottomSheet(inputs: ShareBottomSheetInputs, outputs: ShareBottomSheetOutputs) {
        val activity = inputs.activity
        val copyLinkTarget = ShareSelectorBottomSheet.createCopyLinkTarget(
            activity.getString(R.string.copy_link),
            R.drawable.ic_link
        )
        ShareListingInfo()
            .shareListingInfoByListingDetail(
                activity,
                inputs.userStore,
                inputs.listingDetailModel,
                inputs.settings.lastSelectedShareApp,
                object : ShareSelectorBottomSheet.InteractionListener {
                    override fun onSystemTargetSelected(target: ComponentName, messageLabel: String, emailLabel: String) {
                        inputs.settings.lastSelectedShareApp = target.flattenToString()
                        outputs.onTargetSelected(target)
                    }

                    override fun onInAppTargetSelected(target: ShareSelectorBottomSheet.InAppTarget) {
                        if (target.hasKey(ShareSelectorBottomSheetConfig.TargetKey.COPY_LINK)) {
                            ShareHelper.copyLinkToClipboard(activity, inputs.listingDetailModel)
                        }
                    }
                },
                null,
                copyLinkTarget
            )
            .apply { setCancelListener { outputs.onCancelled() } }
            .show(activity.supportFragmentManager, SHARE_SHEET_TAG)
        outputs.onShown()
    }
}
