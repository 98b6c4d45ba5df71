package com.belvelix.leadform.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint

import androidx.appcompat.app.AlertDialog

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.leadform.R
import com.belvelix.realtor_core.extensions.splitName
import com.belvelix.realtor_core.javalib.model.LeadFormPropertiesViewModel
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import com.obdato.designsystems.UpliftAlertDialogBuilder

/**
 * Opens the moving-quote form prefilled from userStore. Nothing is shown when the context, card
 * model or lead form is null, and any missing saved value becomes an empty string.
 */
internal fun Context?.xShowMovingForm(
    leadFormCardModel: LeadFormCardModel?,
    leadForm: LeadFormPropertiesViewModel?,
    userStore: IUserStore,
    settings: ISettings,
    pageName: PageName,
    listingDetailRepository: ListingDetailRepository
) {
    val fullName: String = userStore.leadFormName ?: ""
    val names: List<String> = fullName.splitName()
    val firstName: String = names.firstOrNull() ?: ""
    // Only the first two name parts are used, so any further parts are dropped.
    val lastName: String = names.getOrNull(1) ?: ""

    if (this == null || leadFormCardModel == null) return
    val phoneNumber: String = userStore.phoneNumberFromLeadForm ?: ""
    val email: String = userStore.leadFormEmail ?: ""
    if (leadForm == null) return
    MovingQuoteDialog(
        context = this,
        leadFormCardModel = leadFormCardModel,
        phoneNumber = phoneNumber,
        firstName = firstName,
        lastName = lastName,
        email = email,
        leadForm = leadForm,
        moveDate = userStore.moveInDate ?: "",
        userStore = userStore,
        settings = settings,
        pageName = pageName,
        listingDetailRepository = listingDetailRepository,
        movingLeadSource = LeadDataModel.MovingLeadSource.LINK
    ).show()
}

/**
 * Shows a get-a-quote / no-thanks prompt. Either listener may be null.
 */
internal fun Context.xShowMovingQuoteDialog(
    onPositiveClick: DialogInterface.OnClickListener? = null,
    onNegativeClick: DialogInterface.OnClickListener? = null,
) {
    val dialog = UpliftAlertDialogBuilder(this)
        .setTitle(Strings.convertToSentenceCase(
            getString(R.string.moving_quote_dialog_title)
        ))
        .setMessage(R.string.moving_quote_dialog_message)
        .setPositiveButton(R.string.get_a_quote, onPositiveClick)
        .setNegativeButton(R.string.no_thanks, onNegativeClick)
        .create()
        .also {
            // Buttons are looked up in the show listener because getButton can return null before
            // the dialog is shown.
            it.setOnShowListener { dialog ->
                (dialog as AlertDialog).apply {
                    getButton(AlertDialog.BUTTON_POSITIVE).apply {
                        // OR adds the underline and keeps the text's existing paint flags.
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                    getButton(AlertDialog.BUTTON_NEGATIVE).apply {
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                }
            }
        }

    dialog.show()
}
