/*
 * Shows a lead form for a property card by hosting a fragment-based modular lead form dialog from
 * Compose. The composable sends Initialize to a Hilt view model for the property, then acts on the
 * listing detail result: it waits while loading, shows or rewires the fragment on success, and
 * dismisses when there is no result. Every dismissal goes through one lambda that first tells the
 * view model and then calls the caller's onDismissRequest. The dialog is looked up by a shared
 * tag, so one already shown gets fresh listeners instead of a second copy being added.
 */
package com.obdato.feature.properties_collection.presentation.ui.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.obdato.feature.properties_collection.presentation.model.events.PropertiesCollectionLeadFormUiEvent
import com.obdato.feature.properties_collection.presentation.model.states.ResultContainerState
import com.obdato.feature.properties_collection.presentation.vm.PropertiesCollectionLeadFormViewModel

@Composable
fun PropertiesCollectionLeadFormDialog(
    property: PropertyCardModel,
    onDismissRequest: () -> Unit
) {
    val viewModel: PropertiesCollectionLeadFormViewModel = hiltViewModel()

    // Keyed on property, so a different property sends Initialize again, while recomposing with
    // the same one does not.
    LaunchedEffect(property) {
        viewModel.onEvent(
            PropertiesCollectionLeadFormUiEvent.Initialize(property)
        )
    }

    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // With no keys this lookup runs once while the composable stays in composition, and a context
    // that is not a FragmentActivity throws here.
    val fragmentManager: FragmentManager = remember {
        val activity = context as? FragmentActivity
            ?: error("PropertiesCollectionLeadFormDialog requires a FragmentActivity context")
        activity.supportFragmentManager
    }

    // The updated state lets the remembered requestDismiss call the latest onDismissRequest
    // without the lambda being rebuilt.
    val onDismissState = rememberUpdatedState(onDismissRequest)
    val requestDismiss = remember {
        {
            viewModel.onEvent(PropertiesCollectionLeadFormUiEvent.DismissRequested)
            onDismissState.value()
        }
    }

    val leadFormCallback = remember {
        object : ILeadFormCallback {
            override fun onMovingQuoteDismiss() {
            }

            override fun onPrivacyPolicyLinkClick(context: Context, url: String) {
                WebLink.openWebLink(context, url, null)
            }

            /**
             * A null index is dropped, so the view model only receives SaveContactedListing with a
             * real index.
             */
            override fun saveContactedListing(propertyIndex: PropertyIndex?) {
                if (propertyIndex != null) {
                    viewModel.onEvent(
                        PropertiesCollectionLeadFormUiEvent.SaveContactedListing(propertyIndex)
                    )
                }
            }

            /**
             * Closes the dialog shown under the same tag LeadFormFragment uses, and does nothing
             * if there is none or it is not a DialogFragment.
             */
            override fun onLeadSubmit() {
                (fragmentManager.findFragmentByTag("SrpLeadDialogFragment") as? DialogFragment)
                    ?.dismiss()
            }
        }
    }

    when (val listingDetailResult = state.listingDetailResult) {
        is ResultContainerState.Loading -> Unit
        is ResultContainerState.Success -> {
            LeadFormFragment(
                fragmentManager = fragmentManager,
                model = listingDetailResult.result,
                callback = leadFormCallback,
                dismissCallback = requestDismiss
            )
        }

        is ResultContainerState.NoResult -> {
            // The Unit key makes the dismissal run once while NoResult stays in composition.
            LaunchedEffect(Unit) {
                requestDismiss()
            }
        }
    }
}

@Composable
private fun LeadFormFragment(
    fragmentManager: FragmentManager,
    model: ListingDetailModel,
    callback: ILeadFormCallback,
    dismissCallback: () -> Unit
) {
    // The listeners set inside the effect read these states, so they reach the newest lambdas even
    // though the effect only restarts when model changes.
    val dismissCallbackState = rememberUpdatedState(dismissCallback)
    val callbackState = rememberUpdatedState(callback)

    LaunchedEffect(model) {
        val existingFragment =
            fragmentManager.findFragmentByTag("SrpLeadDialogFragment") as? ModularLeadFormDialogFragment

        // An existing dialog is reused to avoid stacking a second one, and only its dismiss
        // listener and callback are replaced, not its listing info.
        if (existingFragment != null) {
            existingFragment.setOnDismissListener {
                dismissCallbackState.getDismissCallback()()
            }
            existingFragment.updateLeadFormCallback(
                callbackState.getLeadFormCallback()
            )
        } else {
            // Otherwise a new dialog gets the listing's lead form model and the callback before it
            // is shown.
            ModularLeadFormDialogFragment().apply {
                setOnDismissListener {
                    dismissCallbackState.getDismissCallback()()
                }
                setListingExtraInfo(
                    model.modularLeadFormDialogFragmentModel,
                    callbackState.getLeadFormCallback(),
                    "srp:list-view:card:contact-agent",
                    PageName.SRP,
                    null,
                    null,
                    null
                )
            }.show(fragmentManager)
        }
    }
}

/**
 * Reading value at call time means a listener gets the lambda current when dismissal happens, not
 * the one present when it was set.
 */
private fun State<() -> Unit>.getDismissCallback(): () -> Unit = value

private fun State<ILeadFormCallback>.getLeadFormCallback(): ILeadFormCallback = value
