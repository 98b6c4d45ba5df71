package com.belvelix.androidlib.util

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a toast's message in a dialog, for when the platform toast cannot be shown.
 */
@AndroidEntryPoint
class ToastBackupDialogFragment : Hilt_ToastBackupDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(ARG_MESSAGE).orEmpty())
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val TAG = "ToastBackupDialogFragment"

        @JvmStatic
        fun showDialog(message: String?, activity: AppCompatActivity) {
            if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
            ToastBackupDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
            }.show(activity.supportFragmentManager, TAG)
        }
    }
}
