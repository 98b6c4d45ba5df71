package com.belvelix.androidlib.share

import androidx.fragment.app.FragmentActivity
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore

/**
 * What the share sheet is built from: the activity that shows it, the stores it reads and the
 * listing it shares.
 */
class ShareBottomSheetInputs(
    val activity: FragmentActivity,
    val userStore: IUserStore,
    val settings: ISettings,
    val listingDetailModel: ListingDetailModel,
)
