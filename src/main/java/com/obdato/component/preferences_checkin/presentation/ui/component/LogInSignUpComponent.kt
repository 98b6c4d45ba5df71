/*
 * Draws a sign-in prompt card and turns each tap into a PreferenceCheckInViewAction sent through
 * the caller's single callback. LogInSignUpComponent lays out a title row with a close button, a
 * description, two side-by-side social buttons built by logInSignUpButton, and an email button.
 * Each click goes through one of the private dispatch functions, which builds the action. The
 * close button sends OnCloseClick, and the other three all send OnLoginButtonClick, differing only
 * in which RegistrationNavigationParameters flag they set. The card keeps no state of its own, and
 * its test tags come from the accessibilityTestTags map by fixed keys.
 */
package com.obdato.component.preferences_checkin.presentation.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.functional.navigation.models.registrationparams.RegistrationNavigationParameters
import com.obdato.component.preferences_checkin.R
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferenceCheckInViewAction

/**
 * Everything it shows comes from resources, and every interaction leaves through
 * preferenceCheckInViewAction. Each test tag is looked up by a fixed key in accessibilityTestTags,
 * and a missing key, as with the default empty map, gives an empty-string tag.
 */
@Composable
fun LogInSignUpComponent(
    modifier: Modifier = Modifier,
    preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit,
    accessibilityTestTags: Map<String, String> = emptyMap()
) {
    // The caller's modifier is applied only to this outer box, so size or padding passed in wraps
    // the whole card while the inner column keeps its own 16dp padding.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title and the close button share this box, so the button is drawn over the
            // title's row rather than placed beside it as in a Row.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The horizontal padding equals the close button's size on both sides. The right
                // side keeps the text out from under the button, and the matching left side keeps
                // the centered title centered on the card. A long title is cut to one line with an
                // ellipsis inside a 28dp maximum height.
                RdcHeading3Text(
                    text = stringResource(R.string.login_signup_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 28.dp)
                        .padding(horizontal = dimensionResource(R.dimen.close_button_size))
                        .testTag(accessibilityTestTags["PREFERENCE_CHECKIN_LOGIN_SIGNUP_TITLE_ID"] ?: ""),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // This button uses the same close_button_size dimension as the title padding.
                // Changing one without the other lets the title run under the button or drift off
                // center.
                IconButton(
                    onClick = { dispatchCloseClick(preferenceCheckInViewAction) },
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.close_button_size))
                        .align(Alignment.CenterEnd)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.login_signup_close_content_description)
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // The description is held to two lines within 40dp, inset 32dp on each side, and
            // longer text ends in an ellipsis rather than growing the card.
            RdcBody2Text(
                text = stringResource(R.string.login_signup_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 40.dp)
                    .padding(start = 32.dp, end = 32.dp)
                    .testTag(
                        accessibilityTestTags["PREFERENCE_CHECKIN_LOGIN_SIGNUP_DESCRIPTION_ID"]
                            ?: ""
                    ),
                textAlign = TextAlign.Center,
                color = buttonPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(16.dp))

            // spacedBy with CenterHorizontally centers the pair as a group. Two 130dp buttons and
            // a 12dp gap take 272dp, and any leftover width splits evenly on both sides.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top
            ) {
                // Both social buttons get a fixed 130 by 48dp, so they match whatever their text.
                // logInSignUpButton holds each of their text lines to a single line.
                logInSignUpButton(
                    modifier = Modifier
                        .width(130.dp)
                        .height(48.dp),
                    onClick = { dispatchLoginClick(preferenceCheckInViewAction) },
                    iconRes = R.drawable.ic_google,
                    text1 = stringResource(R.string.login_signup_google_primary_text),
                    text2 = stringResource(R.string.login_signup_google_secondary_text),
                    tag = accessibilityTestTags["PREFERENCE_CHECKIN_LOGIN_SIGNUP_GOOGLE_BUTTON_ID"]
                        ?: "",
                    textTag = accessibilityTestTags["PREFERENCE_CHECKIN_LOGIN_SIGNUP_GOOGLE_TEXT_ID"]
                        ?: ""
                )
                logInSignUpButton(
                    modifier = Modifier
                        .width(130.dp)
                        .height(48.dp),
                    onClick = { dispatchAltLoginClick(preferenceCheckInViewAction) },
                    iconRes = R.drawable.ic_facebook,
                    text1 = stringResource(R.string.login_signup_facebook_primary_text),
                    text2 = stringResource(R.string.login_signup_facebook_secondary_text),
                    tag = accessibilityTestTags["PREFERENCE_CHECKIN_LOGIN_SIGNUP_FACEBOOK_BUTTON_ID"]
                        ?: "",
                    textTag = accessibilityTestTags["PREFERENCE_CHECKIN_LOGIN_SIGNUP_FACEBOOK_TEXT_ID"]
                        ?: ""
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.email_button_top_spacing)))

            // The email entry is a plain button with a white container and link-styled text. Its
            // tag goes on the button, and a separate tag goes on the text inside.
            Button(
                onClick = { dispatchEmailSignUpClick(preferenceCheckInViewAction) },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag(
                        accessibilityTestTags["PREFERENCE_CHECKIN_LOGIN_SIGNUP_EMAIL_BUTTON_ID"] ?: ""
                    ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = white
                )
            ) {
                RdcBody2TextLink(
                    text = stringResource(R.string.login_signup_email_text),
                    modifier = Modifier.testTag(
                        accessibilityTestTags["PREFERENCE_CHECKIN_LOGIN_SIGNUP_EMAIL_TEXT_ID"] ?: ""
                    ),
                    color = black_secondary
                )
            }
        }
    }
}

/**
 * Close sends an action with no parameters, unlike the three login paths.
 */
private fun dispatchCloseClick(preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit) {
    preferenceCheckInViewAction(PreferenceCheckInViewAction.OnCloseClick)
}

/**
 * This sends the first social button's request: OnLoginButtonClick with only showGoogleScreen
 * given. The other flags take whatever defaults RegistrationNavigationParameters defines, so the
 * receiver tells the three login paths apart only by which flag is set.
 */
private fun dispatchLoginClick(preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit) {
    preferenceCheckInViewAction(
        PreferenceCheckInViewAction.OnLoginButtonClick(
            registrationNavigationParameters = RegistrationNavigationParameters(
                showGoogleScreen = true
            )
        )
    )
}

/**
 * Facebook button. It sets showFacebookScreen instead of showGoogleScreen, so the receiver must
 * check this flag to route to the other provider.
 */
private fun dispatchAltLoginClick(preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit) {
    preferenceCheckInViewAction(
        PreferenceCheckInViewAction.OnLoginButtonClick(
            registrationNavigationParameters = RegistrationNavigationParameters(
                showFacebookScreen = true
            )
        )
    )
}

/**
 * Email path. It sets showLoginScreen and neither social flag.
 */
private fun dispatchEmailSignUpClick(preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit) {
    preferenceCheckInViewAction(
        PreferenceCheckInViewAction.OnLoginButtonClick(
            registrationNavigationParameters = RegistrationNavigationParameters(
                showLoginScreen = true
            )
        )
    )
}

/**
 * A social sign-up button: the provider icon beside two lines, the lead-in (text1) over the
 * provider name (text2). tag marks the button and textTag its text.
 */
@Composable
private fun logInSignUpButton(
    modifier: Modifier,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    text1: String,
    text2: String,
    tag: String,
    textTag: String
) {
    // The caller's modifier supplies the size and has the button's test tag appended to it.
    // Horizontal content padding is trimmed to 8dp so the icon, the 8dp spacer and the text fit
    // inside the 130dp width.
    Button(
        onClick = onClick,
        modifier = modifier.testTag(tag),
        colors = ButtonDefaults.buttonColors(containerColor = white),
        border = BorderStroke(dimensionResource(R.dimen.button_border_width), black_secondary),
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        // Tint is Unspecified so the icon keeps its own colors instead of taking the button's
        // content color. contentDescription is null because the text lines beside the icon name
        // the button.
        Icon(
            painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.button_icon_size)),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Tagging the column lets tests find both text lines through one node, separate from the
        // button's own tag.
        Column(modifier = Modifier.testTag(textTag)) {
            // Each line is held to one line, so a longer string cannot push the content taller
            // than the button's fixed 48dp height.
            RdcCaption1Text(text = text1, color = black_secondary, maxLines = 1)
            RdcBody2SemiBoldText(text = text2, textColor = black_secondary, maxLines = 1)
        }
    }
}
