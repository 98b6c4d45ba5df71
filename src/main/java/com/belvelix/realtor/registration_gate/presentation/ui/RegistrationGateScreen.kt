/*
 * Renders a login or sign-up gate as one vertical column: a headline and body picked from the view
 * model's gate type, a close icon, three sign-in buttons and a sign-up link. State flows one way,
 * from model.uiStateFlow into the choice of text. Each sign-in button and the sign-up link first
 * reports its action to the model with sendClickEvent, then passes the same action to onAction,
 * and finally calls onComplete so the host can remove the gate. The close icon instead calls
 * model.onDismiss after its click event and never reaches onAction.
 */
package com.belvelix.realtor.registration_gate.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.library_projects.ftue.R
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateAction
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateType
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateUiState
import com.belvelix.realtor.registration_gate.presentation.viewmodel.RegistrationGateViewModel

/**
 * Resource ids for UI automation; they show up as resource ids only because the root Column turns
 * on testTagsAsResourceId.
 */
private const val CONTINUE_WITH_EMAIL_BUTTON_AUTOMATION_ID =
    "ua_registration_gate?_loginEmail_button"
private const val CONTINUE_WITH_FACEBOOK_BUTTON_AUTOMATION_ID =
    "ua_registration_gate?_loginFacebook_button"
private const val CONTINUE_WITH_GOOGLE_BUTTON_AUTOMATION_ID =
    "ua_registration_gate?_loginGoogle_button"
private const val SIGN_UP_TEXT_AUTOMATION_ID =
    "ua_registration_gate?_signUp_button"
private const val DONT_HAVE_AN_ACCOUNT_TEXT_AUTOMATION_ID =
    "ua_registration_gate?_noAccount_text"
private const val LOGIN_OR_SIGNUP_TEXT_AUTOMATION_ID =
    "ua_registration_gate?_loginDescription_text"
private const val LOGIN_TO_CONTINUE_TEXT_AUTOMATION_ID =
    "ua_registration_gate?_loginTitle_title"

/**
 * The opt-in is needed for testTagsAsResourceId on the root Column. The defaults let the screen
 * run with a view model from the nearest ViewModelStoreOwner and with callbacks that do nothing.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RegistrationGateScreen(
    model: RegistrationGateViewModel = viewModel(),
    onAction: (RegistrationGateAction) -> Unit = {},
    onComplete: () -> Unit = {},
) {
    // Collected with the lifecycle, so the flow is observed only while the host is at least
    // started; each new state triggers recomposition.
    val uiState by model.uiStateFlow.collectAsStateWithLifecycle()

    // Any state other than Loaded becomes null here, and the text below falls back to the default
    // wording instead of failing. For example, while loading, the headline is the standard one and
    // the body is the save search and listing text.
    val gateUiState = uiState as? RegistrationGateUiState.Loaded
    // Only LOGIN_NUDGE changes the headline; HIDE_LISTING and every other type share the standard
    // headline.
    val headline = if (gateUiState?.type == RegistrationGateType.LOGIN_NUDGE) {
        stringResource(R.string.registration_gate_login_nudge_headline)
    } else {
        stringResource(R.string.registration_gate_headline)
    }
    // The body has three outcomes: HIDE_LISTING and LOGIN_NUDGE each get their own text, and every
    // other type, plus a null state, gets the save search and listing text.
    val body = when (gateUiState?.type) {
        RegistrationGateType.HIDE_LISTING -> stringResource(R.string.registration_gate_hide_listing_body)
        RegistrationGateType.LOGIN_NUDGE -> stringResource(R.string.registration_gate_login_nudge_body)
        else -> stringResource(R.string.registration_gate_save_search_and_listing_body)
    }

    // Setting testTagsAsResourceId on the root applies it to all descendants, which lets UI test
    // tools reach the automation ids below.
    Column(
        modifier = Modifier
            .background(color = white)
            .padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp,
                bottom = 16.dp
            )
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The close icon is aligned to the Box's top end, laid over the headline rather than
        // placed beside it, so the headline stays centered across the full width.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            RdcHeading2Text(
                text = headline,
                textAlign = TextAlign.Center,
                automationId = LOGIN_TO_CONTINUE_TEXT_AUTOMATION_ID
            )
            // The click is reported and the model dismissed before onComplete lets the host tear
            // the screen down. onAction is not called for close.
            IconButton(
                onClick = {
                    model.sendClickEvent(RegistrationGateAction.CloseButtonClick)
                    model.onDismiss()
                    onComplete()
                },
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.TopEnd),
            ) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = null,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        RdcBody1Text(
            text = body,
            textAlign = TextAlign.Center,
            style = TextStyle(
                letterSpacing = 1.3.em,
                lineHeight = 24.sp
            ),
            automationId = LOGIN_OR_SIGNUP_TEXT_AUTOMATION_ID
        )
        Spacer(modifier = Modifier.height(32.dp))

        // Action buttons
        FilledButton(
            text = stringResource(R.string.sign_on_with_google),
            onClick = {
                model.sendClickEvent(RegistrationGateAction.GoogleLoginClick)
                onAction(RegistrationGateAction.GoogleLoginClick)
                onComplete.invoke()
            },
            modifier = Modifier
                .width(364.dp)
                .height(
                    48.dp
                ),
            iconRightDrawable = R.drawable.ic_google_24,
            automationId = CONTINUE_WITH_GOOGLE_BUTTON_AUTOMATION_ID
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The Facebook and email buttons follow the Google one: the same fixed 364 by 48 dp size,
        // and each tap sends its own action to sendClickEvent and onAction before onComplete. Only
        // the outline border, text and icon differ.
        OutlineButton(
            text = stringResource(id = R.string.sign_on_with_facebook),
            modifier = Modifier
                .width(364.dp)
                .height(
                    48.dp
                ),
            borderStroke = BorderStroke(
                width = 1.dp,
                color = grey1200
            ),
            onClick = {
                model.sendClickEvent(RegistrationGateAction.FacebookLoginClick)
                onAction(RegistrationGateAction.FacebookLoginClick)
                onComplete.invoke()
            },
            iconRightDrawable = R.drawable.ic_facebook_24,
            automationId = CONTINUE_WITH_FACEBOOK_BUTTON_AUTOMATION_ID
        )

        Spacer(modifier = Modifier.height(16.dp))

        OutlineButton(
            text = stringResource(id = R.string.welcome_continue_with_email),
            modifier = Modifier
                .width(364.dp)
                .height(
                    48.dp
                ),
            borderStroke = BorderStroke(
                width = 1.dp,
                color = grey1200
            ),
            onClick = {
                model.sendClickEvent(RegistrationGateAction.EmailLoginClick)
                onAction(RegistrationGateAction.EmailLoginClick)
                onComplete.invoke()
            },
            iconRightDrawable = R.drawable.ic_email_24,
            automationId = CONTINUE_WITH_EMAIL_BUTTON_AUTOMATION_ID
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The prompt text and the link sit side by side with a 4 dp gap; the link is the only tap
        // target in the row.
        Row {
            RdcBody2Text(
                text = stringResource(id = R.string.dont_have_an_account),
                automationId = DONT_HAVE_AN_ACCOUNT_TEXT_AUTOMATION_ID
            )

            Spacer(modifier = Modifier.width(4.dp))

            // Made clickable through a modifier rather than a button, with the same report,
            // forward, complete order as the sign-in buttons.
            RdcBody2TextLink(
                text = stringResource(id = R.string.sign_up_uplift),
                modifier = Modifier.clickable {
                    model.sendClickEvent(RegistrationGateAction.SignUpClick)
                    onAction(RegistrationGateAction.SignUpClick)
                    onComplete.invoke()
                },
                automationId = SIGN_UP_TEXT_AUTOMATION_ID
            )
        }
    }
}

/**
 * Calls the screen with all defaults, so it needs a ViewModelStoreOwner in composition to obtain
 * RegistrationGateViewModel, and its taps reach only the model.
 */
@Composable
fun RegistrationGateScreenPreview() {
    RegistrationGateScreen()
}
