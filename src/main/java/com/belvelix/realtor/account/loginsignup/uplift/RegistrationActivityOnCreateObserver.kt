/*
 * Turns each RegistrationUiState into one-off actions on the activity: finishing, the marketing
 * dialog, Google sign-out, error dialogs and toasts. After the sign-out and after each dialog or
 * toast, it reports that item back to the view model as consumed.
 */
package com.belvelix.realtor.account.loginsignup.uplift

import androidx.lifecycle.Observer

class RegistrationActivityOnCreateObserver(private val activity: RegistrationActivity) : Observer<RegistrationUiState> {
    override fun onChanged(value: RegistrationUiState) {
        value.finishActivityEvent?.let { activity.finishActivity(
            it.result, it.status
        ) }

        if (value.showMarketingDialog) {
            activity.showMarketingDialog()
        }

        if (value.signOutOfGoogle) {
            activity.googleSignInHelper.signOut()
            activity.viewModel.consumeGoogleSignOut()
        }

        // Messages are consumed by UUID, so two entries with the same message id stay distinct.
        value.dialogErrorMessages.forEach {
            activity.showErrorDialog(it.message)
            activity.viewModel.consumeDialogErrorMessage(it.uuid)
        }

        value.toastMessages.forEach {
            activity.showToast(it.message)
            activity.viewModel.consumeToastMessage(it.uuid)
        }
    }
}
