/*
 * Base class for registration screens hosted by RegistrationActivity. The navigation and sign-on
 * helpers cast the host activity and forward the call, so every subclass must be attached to a
 * RegistrationActivity. Otherwise requireActivity or the cast throws. It also toggles a shadow
 * under a container according to scrollability, and turns the terms text into two styled, tappable
 * links.
 */
package com.belvelix.realtor.account.loginsignup.uplift

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.belvelix.androidlib.util.ViewUtil
import com.belvelix.realtor.usermanagement.R
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus

abstract class BaseRegistrationFragment: Fragment() {

    /**
     * These are the targets of the URLSpans built in setupTermsAndPrivacyLinks.
     */
    private val termsOfUseUrl = "https://www.listings.example/terms-of-service"
    private val privacyNoticeUrl = "https://www.listings.example/privacy-policy"

    fun finishActivity(result: Int, status: LoginSignUpStatus) {
        (requireActivity() as RegistrationActivity).finishActivity(result, status)
    }

    fun navigateToForgotPasswordScreen() {
        (requireActivity() as RegistrationActivity).navigateToForgotPasswordScreen()
    }

    fun navigateToLoginScreen() {
        (requireActivity() as RegistrationActivity).navigateToLoginScreen()
    }

    fun navigateToSignUpScreen() {
        (requireActivity() as RegistrationActivity).navigateToSignUpScreen()
    }

    /**
     * Shows or hides the bottom shadow on the container depending on whether the scroll view can scroll
     */
    fun setUpBottomShadow(scrollView: NestedScrollView, container: View) {
        // Posted so the check runs after layout, once the scroll view's content has been measured;
        // it runs once per call and does not track later size changes.
        scrollView.post {
            // -1 checks upward and 1 downward, so content that can scroll either way gets a 20f
            // elevation, and content that fits entirely gets 0.
            if (scrollView.canScrollVertically(-1) || scrollView.canScrollVertically(1)) {
                container.elevation = 20f
            } else {
                container.elevation = 0f
            }
        }
    }

    fun setupTermsAndPrivacyLinks(textView: TextView) {
        val fontGalano = ResourcesCompat.getFont(requireContext(), R.font.galano_grotesque_semi_bold)
        val signUpTermsText = getString(R.string.sign_up_terms_text_uplift)
        // The search ignores case, and the string resource must contain both phrases: a miss gives
        // -1, which makes setSpan throw. For example, in "By signing up you agree to the Terms of
        // Use" the start is 31 and the end is 31 + 12 = 43.
        val termsOfServiceStartIndex = signUpTermsText.indexOf("Terms of Use", 0, true)
        val termsOfServiceEndIndex = termsOfServiceStartIndex + "Terms of Use".length
        val privacyPolicyStartIndex = signUpTermsText.indexOf("Privacy Notice", 0, true)
        val privacyPolicyEndIndex = privacyPolicyStartIndex + "Privacy Notice".length
        val spannableString = SpannableString(signUpTermsText)
        spannableString.setSpan(
            ViewUtil.CustomTypefaceSpan(fontGalano),
            termsOfServiceStartIndex,
            termsOfServiceEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ViewUtil.CustomTypefaceSpan(fontGalano),
            privacyPolicyStartIndex,
            privacyPolicyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The URL spans reuse the typeface ranges, so each phrase is both restyled and clickable.
        spannableString.setSpan(
            URLSpan(termsOfUseUrl),
            termsOfServiceStartIndex,
            termsOfServiceEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            URLSpan(privacyNoticeUrl),
            privacyPolicyStartIndex,
            privacyPolicyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the URLSpans would draw, but tapping them would not open
        // anything.
        textView.movementMethod = LinkMovementMethod()
        textView.text = spannableString
    }

    fun startFacebookSignOn() {
        (requireActivity() as RegistrationActivity).startFacebookSignOn()
    }

    fun startGoogleSignOn() {
        (requireActivity() as RegistrationActivity).startGoogleSignOn()
    }
}
