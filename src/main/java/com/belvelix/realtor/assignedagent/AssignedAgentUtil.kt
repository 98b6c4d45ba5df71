/*
 * Helpers for sharing and tracking listings. They choose a photo URL by device size and start
 * loading that photo through callbacks. They also write a bitmap to the app cache as a JPEG and
 * pick a web link for a listing. The rest check a feature gate and rebuild an analytics event from
 * stored fields. The photo path runs from getPresentableImageUrl into cacheListingPhotoToShare,
 * and cacheImage takes a bitmap that a caller may get from that load.
 */
package com.belvelix.realtor.assignedagent

import android.content.Context
import android.graphics.Bitmap
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import com.belvelix.rximageloader.presentation.ui.RxImageLoaderRequest
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Large devices get largeUrl and all others get mediumUrl, and either can be null.
 */
fun getPresentableImageUrl(
    context: Context,
    listingImageInfo: ListingImageInfo
): String? {
    if (ImageUtils.isLargeDevice(context)) {
        return listingImageInfo.largeUrl
    }

    return listingImageInfo.mediumUrl
}

@JvmOverloads
fun cacheListingPhotoToShare(
    context: Context,
    listingImageInfo: ListingImageInfo,
    callback: RxImageLoaderRequest.IBitmapCallback,
    failure: RxImageLoaderRequest.IFailure? = null
): String? {
    val url = getPresentableImageUrl(context, listingImageInfo)

    // This shouldn't ideally happen but just in-case
    if (Strings.isNullOrEmpty(url)) {
        // The failure callback runs right here and no load is started; with no failure callback,
        // the caller learns of this only from the null return.
        failure?.onFailure(Throwable("No presentable url!"))
        return null
    }

    // The application context keeps the request from holding the caller's context, and results
    // arrive only through the bitmap and failure callbacks.
    RxImageLoader
        .load(url)
        .setBitmapCallback(callback)
        .setFailureCallback(failure)
        .setContext(context.applicationContext).execute()

    // The URL is returned as soon as the request is started, not when a bitmap is delivered.
    return url
}

fun cacheImage(
    context: Context,
    listingAddress: String,
    bitmap: Bitmap
): File? {
    var imageFile: File? = null

    try {
        // Slashes in the address become underscores so it stays a single file name in the cache
        // directory, for example "12/3 Main St" gives "12_3 Main St.jpg", and the same address
        // always reuses the same file.
        val fileName = context.cacheDir.absolutePath + PATH_LIMITER + listingAddress.replace(PATH_LIMITER, "_") + ".jpg"
        val file = File(fileName)
        // use closes the stream and yields the result of compress, so the file is kept only when
        // JPEG encoding at quality 100 reports success.
        if (FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }) imageFile = file

    } catch (e: Exception) {
        val exception = Exception("Failed during file operation", e)
        RealtorLog.e(exception)
    }

    // Null if building the path or writing the file fails, so no missing or partial file is shared.
    return imageFile
}

fun getWebUrl(
    realtyEntity: RealtyEntity?
): String {
    return getWebUrl(null, realtyEntity)
}

fun getWebUrl(
    listingDetailModel: ListingDetailModel?
): String {
    return getWebUrl(listingDetailModel, null)
}

/**
 * A non-empty canonical URL wins; otherwise the entity's detailsUri is used, and with neither
 * argument the result is an empty string.
 */
fun getWebUrl(
    listingDetailModel: ListingDetailModel?,
    realtyEntity: RealtyEntity?,
): String {
    return if (listingDetailModel != null && Strings.isNonEmpty(listingDetailModel.canonicalWebUrl)) {
        (listingDetailModel.canonicalWebUrl!!)
    } else if (realtyEntity != null) {
        realtyEntity.detailsUri
    } else {
        ""
    }
}

fun isPostConnectionV2ExperienceEligible(
    context: Context,
    listingDetail: ListingDetailModel?,
    userStore: IUserStore,
    settings: ISettings
) = settings.isPostConnectionExperience(userStore) && listingDetail?.isPostConnectionExperienceEligible == true

private const val PATH_LIMITER = "/"

fun SimpleAnalyticData.toAnalyticEventBuilder(): AnalyticEventBuilder {
    // The stored ordinal is turned back into an Action by its position in the enum's declaration
    // order, so it must index an existing constant.
    val analyticEventBuilder =
        AnalyticEventBuilder()
            .setAction(Action.values()[actionOrdinalValue])
            .setLinkName(linkName)
            .setTrackingParamsIfNotNull(trackingParams)
            .setSiteSection(siteSelection)
            .setBrandExperience(brandExperience)
            .setAgentAssignmentFulfillmentId(fulfillmentId)
            .setAgentAssignmentId(assignmentId)
            .setPageType(pageType)
    return analyticEventBuilder

}
