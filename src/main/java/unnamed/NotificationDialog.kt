/*
 * Builds and shows an alert dialog from string resource ids, with each button wired to a callback
 * from the caller. Title and message are optional, while both button labels are required. The
 * button handlers dismiss the dialog before they run their callback.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.obdato.designsystems.UpliftAlertDialogBuilder

object NotificationDialog {
    private fun onNegativeButtonClick(
        negativeBtnAction: () -> Unit,
        di: DialogInterface,
        i: Int
    ) {
        di.dismiss()
        negativeBtnAction()
    }

    private fun onPositiveButtonClick(
        positiveBtnAction: () -> Unit,
        di: DialogInterface,
        i: Int
    ) {
        // Dismissing first means the dialog is already closed when the positive action runs.
        di.dismiss()
        positiveBtnAction()
    }

    private fun onCancel(
        negativeBtnAction: () -> Unit,
        di: DialogInterface
    ) {
        // Unlike the button handlers, this path makes no dismiss call and only runs the negative
        // callback.
        negativeBtnAction()
    }

    fun showDialog(
        context: Context,
        @StringRes title: Int?,
        @StringRes message: Int?,
        @StringRes positiveBtnText: Int,
        @StringRes negativeBtnText: Int,
        positiveBtnAction: () -> Unit,
        negativeBtnAction: () -> Unit
    ) {
        val builder = UpliftAlertDialogBuilder(context)
        // A null title or message leaves that part unset instead of resolving a string.
        title?.let { builder.setTitle(context.getString(it)) }
        message?.let { builder.setMessage(context.getString(it)) }

        builder
            .setNegativeButton(context.getString(negativeBtnText)) { di, i ->
                onNegativeButtonClick(negativeBtnAction, di, i)
            }

        builder
            .setPositiveButton(context.getString(positiveBtnText)) { di, i ->
                onPositiveButtonClick(positiveBtnAction, di, i)
            }
        // Cancelling the dialog counts as the negative action
        builder.setOnCancelListener { di -> onCancel(negativeBtnAction, di) }
        // Nothing is returned, so the caller can't keep a handle to the shown dialog.
        builder.create().show()
    }
}
