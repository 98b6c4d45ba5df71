/*
 * Bridges Compose to the fragment-based lead form. Listing details are requested from
 * LeadFormViewModel once, and its uiState is collected with lifecycle awareness. Once the state is
 * Success, a ModularLeadFormDialogFragment found under the "SrpLeadDialogFragment" tag is reused,
 * or else a new one is created and shown. NoResult closes immediately, and Loading draws nothing.
 * The hosting context must be a FragmentActivity.
 */
package com.obdato.feature.search.presentation.ui.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.obdato.feature.search.presentation.model.states.ResultContainerState
import com.obdato.feature.search.presentation.vm.LeadFormViewModel
import com.obdato.functional.search_business.domain.model.SearchProperty

/**
 * Implementation of the legacy lead form dialogs using fragments
 */
@Composable
internal fun LegacyLeadFormDialog(
    property: SearchProperty,
    onDismissRequest: () -> Unit,
) {
    val viewModel: LeadFormViewModel = viewModel()
    LaunchedEffect(Unit) {
        // we only want to load the listing details once
        viewModel.loadListingDetails(property)
    }
    val leadFormUiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The cast throws ClassCastException if the local context is not a FragmentActivity; remember
    // keeps the same manager across recompositions.
    val fragmentManager = remember {
        (context as FragmentActivity).supportFragmentManager
    }
    // Remembered so the same callback instance, capturing this fragmentManager and viewModel, is
    // handed to the fragment on every recomposition.
    val leadFormCallback = remember {
        object : ILeadFormCallback {
            override fun onPrivacyPolicyLinkClick(context: Context, url: String) {
                WebLink.openWebLink(context, url, null)
            }

            override fun onMovingQuoteDismiss() {}

            /**
             * After a submit, the dialog under the shared tag is dismissed; the safe cast makes
             * this a no-op if no such DialogFragment exists.
             */
            override fun onLeadSubmit() {
                (fragmentManager.findFragmentByTag("SrpLeadDialogFragment") as? DialogFragment)?.dismiss()
            }

            override fun saveContactedListing(propertyIndex: PropertyIndex?) {
                viewModel.saveContactedListing(propertyIndex)
            }
        }
    }

    // While the state stays Success, each recomposition calls LegacyLeadFormFragment again, which
    // then takes the reuse branch if the dialog is still attached.
    when (val listingDetailResult = leadFormUiState.listingDetailResult) {
        is ResultContainerState.Success -> {
            LegacyLeadFormFragment(
                manager = fragmentManager,
                model = listingDetailResult.result,
                callback = leadFormCallback,
                onDismissRequest = {
                    // reset loading state
                    viewModel.setLoadingState()
                    onDismissRequest()
                }
            )
        }
        is ResultContainerState.NoResult -> onDismissRequest()
        is ResultContainerState.Loading -> {}
    }
}

@Composable
private fun LegacyLeadFormFragment(
    manager: FragmentManager,
    model: ListingDetailModel,
    callback: ILeadFormCallback,
    onDismissRequest: () -> Unit,
) {
    // reuse an already shown lead form instead of stacking a new one
    val fragment = manager.findFragmentByTag("SrpLeadDialogFragment") as? ModularLeadFormDialogFragment
    if (fragment != null) {
        // Re-registered on every call so the dialog always dismisses through the latest
        // onDismissRequest.
        fragment.setOnDismissListener {
            onDismissRequest()
        }
        fragment.updateLeadFormCallback(callback)
    } else {
        val leadFormFragment = ModularLeadFormDialogFragment().apply {
            setOnDismissListener {
                onDismissRequest()
            }
            // Supplies the listing's lead form model and the callback, together with a fixed label
            // string and PageName.SRP; the last three arguments are null.
            setListingExtraInfo(
                model.modularLeadFormDialogFragmentModel,
                callback,
                "srp:list-view:card:contact-agent",
                PageName.SRP,
                null,
                null,
                null
            )
        }
        leadFormFragment.show(manager)
    }
}
