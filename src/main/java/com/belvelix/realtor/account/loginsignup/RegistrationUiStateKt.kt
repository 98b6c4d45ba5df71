/*
 * Turns a Message into display text and shows it either as a dialog with a single close button or
 * as a short toast, with both paths using the same text lookup.
 */
@file:JvmName("RegistrationUiStateKt")

package com.belvelix.realtor.account.loginsignup

import android.content.Context
import android.widget.Toast

import com.belvelix.realtor.library_projects.ftue.R
import com.obdato.designsystems.UpliftAlertDialogBuilder

// Resource message first, then plain text, then a generic error.
private fun Message.xGetMessageText(context: Context): String {
    // A message resource id is used even when stringMessage is also set.
    return when {
        message != null -> context.getString(message!!)
        stringMessage != null -> stringMessage!!
        else -> context.getString(R.string.error_something_went_wrong)
    }
}

fun Message.xShowAlertDialog(context: Context) {
    UpliftAlertDialogBuilder(context)
        .setMessage(xGetMessageText(context))
        .setPositiveButton(R.string.close_uplift, null)
        .create()
        .show()
}

fun Message.xShowToast(context: Context) {
    Toast.makeText(
        context,
        xGetMessageText(context),
        Toast.LENGTH_SHORT
    ).show()
}
