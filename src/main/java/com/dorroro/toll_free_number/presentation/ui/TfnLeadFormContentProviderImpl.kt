/*
 * Fills a ComposeView with the new-homes lead form for a listing card. The card model is turned
 * into a plan type and into initialization data for a Hilt view model scoped to the supplied
 * owner. The screen's callbacks show a toast after submission, log a phone-lead event and open the
 * dialer, or open the privacy and terms pages.
 */
package com.dorroro.toll_free_number.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.dorroro.tfnleadform.presentation.ui.screen.NewHomesTfnLeadFormScreen
import com.dorroro.tfnleadform.presentation.vm.NewHomesTfnLeadFormViewModel
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberInitializationData
import com.dorroro.toll_free_number.helper.NewHomesTfnPage
import com.dorroro.toll_free_number.helper.resolvePlanType
import com.dorroro.toll_free_number.helper.sendPhoneLead
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.leadform.R
import com.belvelix.leadform.presentation.ui.provider.TfnLeadFormContentProvider
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.ldplib.utils.WebLink
import javax.inject.Inject

class TfnLeadFormContentProviderImpl @Inject constructor() : TfnLeadFormContentProvider {

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private fun dialPhone(context: Context, phone: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    override fun setupContent(
        composeView: ComposeView,
        model: LeadFormCardModel,
        viewModelStoreOwner: ViewModelStoreOwner
    ) {
        // Keeps the composition alive across window detach and reattach, disposing it only when
        // the view tree lifecycle is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Makes hiltViewModel below resolve against the given owner, so the view model lives
            // and is shared for as long as that owner does.
            CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
                val viewModel: NewHomesTfnLeadFormViewModel = hiltViewModel()
                // Recomputed on every composition and used both as the initialization status and
                // in the phone-lead event.
                val resolvedPlanType = resolvePlanType(
                    isNewPlan = model.isNewPlan,
                    isNewPlanSpecHome = model.isNewPlanSpecHome,
                    isCommunity = model.isNewHomesCommunity
                )
                // Initializes once per distinct model; recomposition with an equal model does not
                // repeat it, while a new model reruns it. A null long address becomes an empty
                // string.
                LaunchedEffect(model) {
                    viewModel.initialize(
                        NewHomesTollFreeNumberInitializationData(
                            propertyIndex = model.propertyIndex,
                            heroImageUrl = model.heroImageUrl,
                            price = model.priceText,
                            address = model.addressLong.orEmpty(),
                            salesOfficePhone = Strings.formatPhoneNumber(model.communityOfficePhoneNumber),
                            leadFormCardModel = model,
                            defaultMessage = model.originalCommentText,
                            propertyStatusSub = resolvedPlanType,
                        )
                    )
                }
                val context = LocalContext.current
                // Dialing first sends the phone-lead event, with page CDP for a community card and
                // LDP otherwise, then opens the dialer; for example, a plain community card gives
                // placement for_sale:cdp:primary_top:phone_lead with status new_community.
                NewHomesTfnLeadFormScreen(
                    viewModel,
                    onLeadSubmitted = {
                        Toast.makeText(
                            context,
                            context.getString(R.string.you_will_receive_a_cobroker_email),
                            Toast.LENGTH_LONG
                        ).show()
                    },
                    onDialPhoneNumber = {
                        sendPhoneLead(
                            page = if (model.isNewHomesCommunity) NewHomesTfnPage.CDP else NewHomesTfnPage.LDP,
                            propertyStatusSub = resolvedPlanType
                        )
                        dialPhone(context, it)
                    },
                    onOpenPrivacyNotice = {
                        WebLink.openWebLink(context, context.getString(com.dorroro.new_homes.R.string.privacy_policy_url), null)
                    },
                    onOpenTermsOfUse = {
                        WebLink.openWebLink(context, context.getString(com.dorroro.new_homes.R.string.terms_of_use_url), null)
                    }
                )
            }
        }
    }

}
