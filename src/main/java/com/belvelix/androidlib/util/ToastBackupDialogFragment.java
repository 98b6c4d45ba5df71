/*
 * Shows a message in an alert dialog with a single OK button that closes it. showDialog puts the
 * message into the fragment's arguments, which the fragment manager keeps when it re-creates the
 * fragment, and onCreateDialog reads it back from there.
 */
package com.belvelix.androidlib.util;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows a toast's message in a dialog, for when the platform toast cannot be shown.
 */
@AndroidEntryPoint
public class ToastBackupDialogFragment extends Hilt_ToastBackupDialogFragment {
    private static final String ARG_MESSAGE = "message";
    /**
     * Fragment-manager tag the dialog is shown under.
     */
    private static final String TAG = "ToastBackupDialogFragment";

    public static void showDialog(String message, AppCompatActivity activity) {
        // Showing a fragment after the state is saved throws. In that case, or while the activity
        // finishes, the call does nothing and the message is not shown.
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        ToastBackupDialogFragment fragment = new ToastBackupDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no arguments or no message, the dialog shows empty text rather than null.
        String message = getArguments() == null ? "" : getArguments().getString(ARG_MESSAGE, "");
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
