/*
 * Shows a themed yes/cancel dialog that confirms an unlike, then restyles its title and message
 * text; nothing happens when the context is null.
 */
package com.belvelix.ldplib.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.belvelix.ldplib.R;

public abstract class UnlikeConfirmationDialog {

  /**
   * Both action helpers ignore the dialog and the button index and call run() directly, so onYes
   * and onCancel must be non-null.
   */
  private static void runNegativeAction(Runnable runnable, DialogInterface dialog, int which) {
    runnable.run();
  }

  private static void runPositiveAction(Runnable runnable, DialogInterface dialog, int which) {
    runnable.run();
  }

  public static void showConfirmation(Context context, Runnable onYes, Runnable onCancel) {
    if (context == null) {
      return;
    }

    AlertDialog unlikeConfirmationDialog = new AlertDialog.Builder(context, R.style.unlike_confirmation_dialog_theme)
        .setTitle(R.string.unlike_confirmation_title)
        .setMessage(R.string.unlike_confirmation_message)
        .setNegativeButton(R.string.unlike_confirmation_negative, (dialog, which) -> runNegativeAction(onCancel, dialog, which))
        .setPositiveButton(R.string.unlike_confirmation_positive,
            (dialog, which) -> runPositiveAction(onYes, dialog, which))
        .create();

    unlikeConfirmationDialog.show();
    // The platform title view has no public id constant, so its id is looked up by name in the
    // android package. Styling comes after show() because the views are found in the dialog's
    // installed content, and each view is skipped if it is not found.
    int titleId = context.getResources().getIdentifier("alertTitle", "id", "android");
    TextView title = unlikeConfirmationDialog.findViewById(titleId);
    TextView message = unlikeConfirmationDialog.findViewById(android.R.id.message);
    if (title != null) {
      title.setTextSize(17);
      title.setTypeface(ResourcesCompat.getFont(context, R.font.title_font));
      title.setGravity(Gravity.CENTER);
    }
    if (message != null) {
      message.setTextSize(13);
      message.setTypeface(ResourcesCompat.getFont(context, R.font.message_font));
    }
  }

}
