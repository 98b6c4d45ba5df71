/*
 * Schedules a one-time feedback prompt 15 seconds after showFeedbackDialog, built from resource
 * ids carried in the given intent, and cancel withdraws it before it appears. Nothing is scheduled
 * unless the intent has extras with positive referrer and dialog-text ids. The listener attached
 * with the OK string marks the prompt as shown in Settings and, when the Flutter feedback flag is
 * on, opens feedback through FlutterLauncher. Both methods are synchronized, so a cancel cannot
 * interleave with scheduling.
 */
package com.obdato.appboy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.belvelix.flutterlib.infrastructure.FlutterLauncher;
import com.belvelix.flutterlib.infrastructure.FlutterUtilKt;
import com.belvelix.legacyAnalytics.Edw;
import com.belvelix.settings.Settings;

public class AppboyFeedbackDialogManager implements IAppboyFeedbackDialogManager {
    private Context context;
    private Handler handler;
    private Runnable dialogRunnable;
    private Intent intent;

    public AppboyFeedbackDialogManager(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public synchronized void showFeedbackDialog() {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        final int feedbackReferrerResId = intent.getIntExtra("feedback_referrer", -1);
        final int feedbackDialogResId = intent.getIntExtra("feedback_dialog_string_id", -1);
        final int feedbackHintResId = intent.getIntExtra("feedback_hint_string_id", -1);
        if (feedbackReferrerResId <= 0 || feedbackDialogResId <= 0) {
            return;
        }

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, and the dialog runs there.
        handler = new Handler();

        dialogRunnable = () -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.c(R.string.feedback_screen_title);
            builder.a(context.getString(feedbackDialogResId));
            builder.c(R.string.permission_ok_button, (dialog, which) -> {
                Settings.setStreetPeekFeedbackShown(context, true);
                if(FlutterUtilKt.isFlutterFeedbackEnabled(context)) {
                    new FlutterLauncher().launchFeedback(context,
                        Edw.getSearchId() != null ? Edw.getSearchId() : "",
                        Settings.getDeviceId(context) != null ? Settings.getDeviceId(context) : "");
                }
            });

            // show cancel button
            builder.a(R.string.cancel, null);

            Dialog dialog = builder.a();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        };
        // Each call replaces handler and dialogRunnable, so cancel removes only the most recently
        // scheduled prompt.
        handler.postDelayed(dialogRunnable, 15000);
    }

    @Override
    public synchronized void cancel() {
        // dialogRunnable is set only after handler, so handler is non-null here; clearing it makes
        // repeated cancels do nothing.
        if (dialogRunnable != null) {
            handler.removeCallbacks(dialogRunnable);
            dialogRunnable = null;
        }
    }
}
