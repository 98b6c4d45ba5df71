package com.belvelix.androidlib.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.belvelix.androidlib.presentation.ui.view.ShareSelectorBottomSheet
import com.belvelix.androidlib.presentation.ui.view.ShareSelectorBottomSheetConfig
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.utils.TrackingUtil
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.androidlib.R

/**
 * Shares one listing through the share selector sheet. A system target gets the listing's address,
 * price, beds and baths and link as plain text; the copy-link target puts the link on the
 * clipboard. Each choice is tracked and then handed to the caller's listener, if any.
 */
class ShareListingInfo {

    /**
     * Null when no app on the device can take a shared text, so there is nothing to choose from.
     */
    fun createShareSelectorBottomSheet(
        context: Context,
        shareListingModel: ShareListingModel,
        listingDetail: ListingDetailModel,
        lastSelectedShareApp: String?,
        analyticModel: ShareListingAnalyticModel,
        interactionListener: ShareSelectorBottomSheet.InteractionListener?,
    ): ShareSelectorBottomSheet? {
        val copyLinkTarget = ShareSelectorBottomSheet.createCopyLinkTarget(
            context.getString(R.string.copy_link),
            R.drawable.ic_link
        )
        val sheet = ShareSelectorBottomSheet.newInstance(
            context,
            lastSelectedShareApp,
            arrayOf(copyLinkTarget),
            context.getString(R.string.share_listing)
        )
        if (!sheet.hasShareTargets(context)) {
            return null
        }
        sheet.setInteractionListener(object : ShareSelectorBottomSheet.InteractionListener {
            override fun onSystemTargetSelected(target: ComponentName, messageLabel: String, emailLabel: String) {
                TrackingUtil.sendSelectShareTargetEvent(listingDetail.propertyStatus, target)
                context.startActivity(createShareIntent(shareListingModel, target))
                interactionListener?.onSystemTargetSelected(target, messageLabel, emailLabel)
            }

            override fun onInAppTargetSelected(target: ShareSelectorBottomSheet.InAppTarget) {
                if (target.hasKey(ShareSelectorBottomSheetConfig.TargetKey.COPY_LINK)) {
                    copyLink(context, shareListingModel)
                    trackCopyLink(analyticModel)
                }
                interactionListener?.onInAppTargetSelected(target)
            }
        })
        return sheet
    }

    /**
     * The sheet for one loaded listing, offering the caller's in-app targets. A system target gets
     * the listing's address, price, beds and baths and link as plain text and is then handed to
     * the caller's listener; in-app targets are left wholly to that listener. A null title gives
     * the share-listing title. The message is the same for guests and signed-in users.
     */
    fun shareListingInfoByListingDetail(
        context: Context,
        userStore: IUserStore,
        listingDetail: ListingDetailModel,
        lastSelectedShareApp: String?,
        interactionListener: ShareSelectorBottomSheet.InteractionListener?,
        title: String?,
        vararg inAppTargets: ShareSelectorBottomSheet.InAppTarget
    ): ShareSelectorBottomSheet {
        val shareListingModel = ShareListingModel(
            address = listingDetail.addressLong,
            webUrl = listingDetail.canonicalWebUrl,
            price = listingDetail.priceLong,
            photoUrl = listingDetail.primaryPhotoUrl,
            beds = listingDetail.bedsShort,
            baths = listingDetail.bathShort,
            propertyId = listingDetail.propertyIndex?.propertyId,
            listingId = listingDetail.propertyIndex?.listingId,
            city = listingDetail.city
        )
        val sheet = ShareSelectorBottomSheet.newInstance(
            context,
            lastSelectedShareApp,
            arrayOf(*inAppTargets),
            title ?: context.getString(R.string.share_listing)
        )
        sheet.setInteractionListener(object : ShareSelectorBottomSheet.InteractionListener {
            override fun onSystemTargetSelected(target: ComponentName, messageLabel: String, emailLabel: String) {
                context.startActivity(createShareIntent(shareListingModel, target))
                interactionListener?.onSystemTargetSelected(target, messageLabel, emailLabel)
            }

            override fun onInAppTargetSelected(target: ShareSelectorBottomSheet.InAppTarget) {
                interactionListener?.onInAppTargetSelected(target)
            }
        })
        return sheet
    }

    private fun createShareIntent(model: ShareListingModel, target: ComponentName): Intent {
        // For example "123 Main St\n\n$350,000 | 3 bd 2 ba\n\nhttps://...".
        val details = listOfNotNull(
            model.price?.takeIf { it.isNotEmpty() },
            listOfNotNull(model.beds, model.baths).filter { it.isNotEmpty() }.joinToString(" ")
                .takeIf { it.isNotEmpty() }
        ).joinToString(" | ")
        val text = listOfNotNull(model.address, details.takeIf { it.isNotEmpty() }, model.webUrl)
            .joinToString("\n\n")
        return Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .setComponent(target)
            .putExtra(Intent.EXTRA_SUBJECT, model.address)
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun copyLink(context: Context, model: ShareListingModel) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(model.address, model.webUrl))
    }

    private fun trackCopyLink(analyticModel: ShareListingAnalyticModel) {
        AnalyticEventBuilder()
            .setAction(Action.SELECT_SHARE_TARGET)
            .setSiteSection(analyticModel.siteSection)
            .setPosition(analyticModel.position)
            .setClickAction("copy_link")
            .send()
    }
}
