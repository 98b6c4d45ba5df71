/*
 * Renders the "my offers" card from the view model's UI state and sends user actions back to it as
 * events. On composition it passes the Initialize event to OneTimeEffect, then collects uiState
 * with lifecycle awareness and branches on the current state. Idle reserves blank space, Loading
 * shows a shimmer placeholder, Error shows only the title, and DisplayingContent shows a card with
 * an image, a two-line heading and a subtitle that includes the agent's first name. Within
 * DisplayingContent, the state's hasAgent and showConnectAgentForm flags decide whether the
 * get-offers button and the connect-agent form appear. The button sends AddAgent and the form's
 * callback sends DismissAddAgent, so the composable never toggles the form itself and waits for a
 * new state.
 */
package com.obdato.hub.presentation.ui.components.offer

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.RdcTextStyle
import com.belvelix.realtor.common.ui.utils.getDelimitedBoldString
import com.obdato.functional.agent.presentation.ui.components.ConnectAgentFormPane
import com.obdato.hub.R
import com.obdato.hub.presentation.model.events.MyOffersUiEvent
import com.obdato.hub.presentation.model.states.MyOffersUiState
import com.obdato.hub.presentation.vm.MyOffersViewModel

/**
 * The view model defaults to viewModel(), which is scoped to the nearest ViewModelStoreOwner, and
 * the context defaults to LocalContext, so callers such as tests can pass their own instances.
 */
@Composable
fun MyOffersCard(
    model: MyOffersViewModel = viewModel(),
    context: Context = LocalContext.current
) {
    // The Initialize event is handed to OneTimeEffect before the state is read, so starting the
    // data load is left to the view model.
    OneTimeEffect { model.onEvent(MyOffersUiEvent.Initialize) }

    // Collection pauses while the lifecycle is below STARTED, and the delegated read makes every
    // emitted state trigger recomposition.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
            .testTag("rmn_hub_my_offers_card_view")
            .semantics {
                // This accessibility description comes from the no-offers-yet string in every
                // state, including when content is displayed.
                contentDescription = context.getString(R.string.realtor_hub_no_offers_yet)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The title sits outside the state branch, so it shows in all four states, including
            // Error.
            RdcHeading2Text(
                text = stringResource(id = R.string.hub_my_offers_label),
                modifier = Modifier
                    .testTag("rmn_hub_my_offers_card_title")
                    .semantics {
                        contentDescription = context.getString(R.string.hub_my_offers_label)
                    },
            )
        }

        // Binding uiState to a local val lets the compiler smart-cast it in each branch, which is
        // what allows the DisplayingContent branch to read agentProfile, hasAgent and
        // showConnectAgentForm.
        when (val state = uiState) {
            is MyOffersUiState.Idle -> {
                // Idle takes the same 120dp height as the Loading shimmer, so the area keeps its
                // size when the state moves from Idle to Loading.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                )
            }

            is MyOffersUiState.Loading -> {
                // The shimmer placeholder is full width and 120dp tall, matching the Idle space.
                BoxWithShimmer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp),
                    cornerSizeInDp = 16.dp, // rounded corners
                )
            }

            is MyOffersUiState.Error -> {
                // Nothing is shown on error.
            }

            is MyOffersUiState.DisplayingContent -> {
                // The card sizes itself to its content, with a white container and 5dp elevation.
                Card(
                    modifier = Modifier
                        .wrapContentSize()
                        .testTag("rmn_hub_landing_page_my_offers_card")
                        .semantics {
                            contentDescription = context.getString(R.string.hub_my_offers_label)
                        },
                    colors = CardDefaults.cardColors(containerColor = white),
                    elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The image fills 70% of the column width, and FillWidth scales its height
                        // to keep the aspect ratio.
                        Image(
                            painter = painterResource(R.drawable.img_my_offers),
                            contentDescription = context.getString(R.string.realtor_hub_hand_shake_image),
                            modifier = Modifier
                                .fillMaxWidth(0.7f)
                                .testTag("rmn_hub_my_offers_card_banner_image"),
                            contentScale = ContentScale.FillWidth
                        )

                        // stringResource can be called inside the builder because
                        // buildAnnotatedString is inline and runs within this composable.
                        val annotatedString = buildAnnotatedString {
                            append(stringResource(id = R.string.hub_offers))
                            // The newline places the two heading strings on separate centered
                            // lines.
                            append("\n")
                            append(stringResource(id = R.string.hub_are_coming))
                        }

                        RdcHeading3Text(
                            text = annotatedString,
                            modifier = Modifier
                                .testTag("rmn_hub_my_offers_card_info_title"),
                            rdcTextStyle = RdcTextStyle(textAlign = TextAlign.Center),
                        )

                        Spacer(modifier = Modifier.height(2.dp))

                        // A null agentProfile or a null firstName becomes an empty string, so the
                        // format argument is never null; with a first name of "Ana", that name is
                        // substituted into the keep-you-updated string.
                        val firstName = state.agentProfile?.firstName.orEmpty()
                        // The formatted string is passed to getDelimitedBoldString, and its
                        // annotated result becomes the body text.
                        val subTextAnnotatedString = getDelimitedBoldString(
                            text = stringResource(R.string.hub_we_will_keep_you_updated, firstName)
                        )

                        RdcBody2Text(
                            text = subTextAnnotatedString,
                            modifier = Modifier
                                .testTag("rmn_hub_my_offers_card_info_description"),
                            rdcTextStyle = RdcTextStyle(
                                textAlign = TextAlign.Center,
                                color = Color.DarkGray
                            ),

                            )

                        Spacer(modifier = Modifier.height(16.dp))

                        // The button appears only when the state reports no agent, and clicking it
                        // only sends AddAgent, so the form shows only once a later state sets
                        // showConnectAgentForm.
                        if (!state.hasAgent) {
                            OutlineButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .semantics {
                                        contentDescription =
                                            context.getString(R.string.hub_get_offers_from_agent)
                                    },
                                border = BorderStroke(width = 1.dp, color = Color.Black),
                                text = stringResource(R.string.hub_get_offers_from_agent),
                                onClick = {
                                    model.onEvent(MyOffersUiEvent.AddAgent)
                                },
                                icon = R.drawable.ic_get_offers,
                                testTag = "rmn_hub_my_offers_card_cta_button"
                            )
                        }

                        // The form is composed inside the card column below the button, and its
                        // only callback sends DismissAddAgent, so the form stays visible until the
                        // next state clears the flag.
                        if (state.showConnectAgentForm) {
                            ConnectAgentFormPane({
                                model.onEvent(MyOffersUiEvent.DismissAddAgent)
                            })
                        }
                    }
                }
            }
        }
    }
}
