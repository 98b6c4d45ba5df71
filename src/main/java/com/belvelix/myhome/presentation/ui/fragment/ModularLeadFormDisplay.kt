/*
 * Opens the modular lead form dialog for one listing, built from a params model and a callback
 * that wraps the saved-listings manager, user store and fragment manager. Nothing is created when
 * the model has no listing detail or a fragment tagged "SrpLeadDialogFragment" is already present.
 * The caller gets the shown dialog, or null when nothing was shown.
 */
package com.belvelix.myhome.presentation.ui.fragment

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager

import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.leadform.di.LeadFormCallback
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment
import com.belvelix.myhome.presentation.model.ModularLeadFormParamsModel
import com.belvelix.realtor_core.settings.IUserStore

object ModularLeadFormDisplay {

    fun showModularLeadForm(
        userStore: IUserStore,
        savedListingsManager: SavedListingsManager,
        fragmentManager: FragmentManager,
        modularLeadFormParamsModel: ModularLeadFormParamsModel,
        webViewActivityLauncher: ActivityResultLauncher<Intent>?,
    ): ModularLeadFormDialogFragment? {

        // Both conditions must hold. This non-null check is what the later !! on listingDetail
        // relies on.
        if (modularLeadFormParamsModel.listingDetail != null && fragmentManager.findFragmentByTag(
                "SrpLeadDialogFragment"
            ) == null
        ) {

            val modularLeadFormDialogFragment = ModularLeadFormDialogFragment()
            // Configured before show(). The rental-promotion and TFN flags are fixed here (off)
            // rather than taken from the params model.
            modularLeadFormDialogFragment.setListingExtraInfo(
                modularLeadFormParamsModel.listingDetail!!.modularLeadFormDialogFragmentModel,
                LeadFormCallback(savedListingsManager, userStore, fragmentManager),
                modularLeadFormParamsModel.originId,
                modularLeadFormParamsModel.pageName,
                modularLeadFormParamsModel.formName,
                modularLeadFormParamsModel.lexParams,
                modularLeadFormParamsModel.aeParams,
                modularLeadFormParamsModel.floorPlanId,
                modularLeadFormParamsModel.agentProfileLeadAndTrackingData,
                modularLeadFormParamsModel.applyForBuilderPromotion,
                modularLeadFormParamsModel.agentProfileOnPdpModel,
                webViewActivityLauncher,
                modularLeadFormParamsModel.isMyHomeRcs,
                modularLeadFormParamsModel.isSellersVeteransUnitedLeadForm,
                false,
                false
            )

            // The dialog is configured fully before show(), on the same FragmentManager that was
            // checked above and handed to LeadFormCallback.
            modularLeadFormDialogFragment.show(fragmentManager)

            return modularLeadFormDialogFragment
        }
        // Null tells the caller no dialog was opened, either because listing detail was missing or
        // because the tagged fragment already exists.
        return null
    }
}
