package com.belvelix.androidlib.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.belvelix.ldplib.ListingDetailModel

/**
 * Share actions that a screen runs itself, outside the share sheet.
 */
object ShareHelper {

    /**
     * Puts the listing's web link on the clipboard, labelled with its address. Nothing is copied
     * when the device has no clipboard service.
     */
    @JvmStatic
    fun copyLinkToClipboard(context: Context, listingDetail: ListingDetailModel) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(listingDetail.addressLong, listingDetail.canonicalWebUrl))
    }
}
