/*
 * Defines the three-part contract of the login and sign-up flow. The Container wraps the hosting
 * Activity: it finishes it with a result, runs API-gateway sign-in and handles the toolbar and
 * keyboard. The Presenter takes the user's clicks and the activity results of the Facebook and
 * Google sign-in steps. It reads what the user typed through the View's getters and switches
 * screens, errors and dialogs through the View's show and hide methods. The View is tied to this
 * Presenter type through BaseView.
 */
package com.belvelix.realtor.account.loginsignup;

import android.app.Activity;
import android.content.Intent;

import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry;
import com.belvelix.realtor_core.javalib.model.domain.enums.ErrorCodeEnum;
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus;
import com.belvelix.realtor_core.javalib.mvp.BasePresenter;
import com.belvelix.realtor_core.javalib.mvp.BaseView;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.ISettings;

public interface LoginSignUpContract
{
    interface Container
    {
        Activity getContainerActivity();

        /**
         * Takes both an Activity result code and a LoginSignUpStatus, so the caller sets both the
         * Android result and the flow's own outcome.
         */
        void finishContainerActivity(int resultCode, LoginSignUpStatus loginSignUpStatus);

        boolean isContainerActivityFinishing();

        /**
         * The final modifier on userStatus is not part of an interface method's signature, so
         * implementations may declare that parameter without it.
         */
        void signInViaApiGateway(String username, String password, final UserStatus userStatus,
                                 Action accountAction, String email);

        void onToolbarBackButtonClick();

        void toggleSoftKeyboard();

        void trackAndUpdateAuthUserPropertyInFirebase(Action accountAction);
    }

    interface Presenter extends BasePresenter
    {
        void toggleSoftKeyboard();

        boolean isFromHiddenListing();

        void onAdjustLoginSignUpTextsIfNecessary(SignUpPointOfEntry signUpPointOfEntry);

        void onToolbarBackButtonClick();

        void onContinueWithGoogleClick();

        void onContinueWithFacebookClick();

        void onContinueWithEmailClick();

        void onEmailLoginClick();

        void onEmailSignUpClick();

        void onLoginWithEmailClick();

        void onResetYourPasswordLinkClick();

        void onEmailSignUpOrLoginBackClick();

        void onResetPasswordSendClick();

        void onLoginWithEmailBackClick();

        void onResetPasswordBackClick();

        /**
         * The Facebook callback gets resultCode but the Google one does not, so a Google handler
         * must judge the outcome from requestCode and the Intent alone.
         */
        void onActivityResultFacebookSignIn(int requestCode, int resultCode, Intent data);

        void onActivityResultGoogleSignIn(int requestCode, Intent data);

        void onPasswordResetSuccessDialogOkClick();

        void onExitWithoutLogin();

        void onLoginScreenViewed(boolean fromHiddenListing);
    }

    /**
     * Parameterised with this contract's Presenter, so a View implementation is bound to a login
     * Presenter and not to any BasePresenter.
     */
    interface View extends BaseView<Presenter>
    {
        void initialize();

        void setSettings(ISettings settings);

        void showSignInOrSignUpScreen();

        void showEmailSignUpScreen();

        void showLogInWithEmailScreen();

        /**
         * The View is told the hidden-listing flag directly; it has no method of its own to ask
         * the Presenter's isFromHiddenListing.
         */
        void showResetPasswordScreen(boolean isFromHiddenListing);

        /**
         * The four getters hand the Presenter the login and sign-up fields, so checks on email and
         * password happen outside the View.
         */
        String getLogInEmail();
        String getLogInPassword();
        String getSignUpEmail();
        String getSignUpPassword();

        boolean isLoginWithEmailScreenVisible();

        boolean isEmailSignInOrSignUpScreenVisible();

        /**
         * These show methods take bare ints. The contract sets no range for them, so a View must
         * accept whatever value the Presenter passes.
         */
        void showResetPasswordWarning(int stringResId);

        void hideResetPasswordWarning();

        void showLoginError(int messageResId);

        void showSignUpInvalidPasswordError(int messageResId);

        void showLogInInvalidPasswordError(int messageResId);

        void showLoginToSaveTexts();

        void enableSignInOrSignUpButton(boolean enable);

        void showConnectionError();

        void showEmailSignUpError(int messageResId);

        void showEmailLogInError(int messageResId);

        void hideErrorAndClearComposingText();

        void showLoginCancelledToast();

        void setLogInEmailEditText(String email);

        void showPasswordResetSuccessDialog();

        /**
         * Unlike the other error methods, this one takes an ErrorCodeEnum, so the View decides
         * what text to show for each code.
         */
        void showPasswordResetErrorDialog(ErrorCodeEnum errorCodeEnum);

        void showLogInAgainScreen(int loginError);

        boolean isMarketingEmailsOptedIn();

        boolean isResetPasswordScreenVisible();

        String getEmailToResetPassword();

        void hideErrorAndClearComposingTextResetPasswordEmail();

        boolean isKeyboardUp();
    }
}
