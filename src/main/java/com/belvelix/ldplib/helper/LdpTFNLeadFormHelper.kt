package com.belvelix.ldplib.helper

import androidx.fragment.app.FragmentManager
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberDialogArgs
import com.dorroro.toll_free_number.presentation.ui.screen.NewHomesTollFreeNumberDialogFragment
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetTFNExperimentEnabledUseCase
import com.obdato.designsystems.ui.utils.formatPhoneNumber
import javax.inject.Inject

/**
 * Handles the feature-flag check, dialog arg construction, and dialog display for the
 * New Homes Toll Free Number lead capture flow.
 */
class LdpTFNLeadFormHelper @Inject constructor(
    private val getTFNExperimentEnabledUseCase: GetTFNExperimentEnabledUseCase
) {

    /**
     * Returns a [NewHomesTollFreeNumberDialogArgs] built from the current [listingDetail] state.
     */
    fun buildTollFreeNumberDialogArgs(listingDetail: ListingDetailModel) =
        NewHomesTollFreeNumberDialogArgs(
            propertyIndex = listingDetail.propertyIndex,
            heroImageUrl = listingDetail.leadFormCardModel.heroImageUrl,
            price = listingDetail.leadFormCardModel.priceText,
            address = listingDetail.leadFormCardModel.addressLong.orEmpty(),
            salesOfficePhone = formatPhoneNumber(listingDetail.leadFormCardModel.communityOfficePhoneNumber),
            leadFormCardModel = listingDetail.leadFormCardModel
        )

    /**
     * Returns true when [listingDetail] is a new plan or spec home and the TFN experiment is enabled.
     */
    fun isTfnExperimentEnabled(listingDetail: ListingDetailModel): Boolean =
        listingDetail.isNewPlanOrSpecHome && getTFNExperimentEnabledUseCase()

    /**
     * Shows [NewHomesTollFreeNumberDialogFragment] if no fragment with its tag is already added.
     * Builds dialog args from the current [listingDetail] state.
     */
    fun showTollFreeNumberDialog(
        fragmentManager: FragmentManager,
        listingDetail: ListingDetailModel
    ) {
        // If a fragment with this tag is already added, nothing happens, so repeated calls never
        // stack a second dialog.
        if (fragmentManager.findFragmentByTag("NewHomesTollFreeNumber") == null) {
            // The args are built only when the dialog will actually be shown.
            val args = buildTollFreeNumberDialogArgs(listingDetail)
            // This must use the same tag as the lookup above, or the duplicate check never
            // matches.
            NewHomesTollFreeNumberDialogFragment.newInstance(args)
                .show(fragmentManager, "NewHomesTollFreeNumber")
        }
    }
}
