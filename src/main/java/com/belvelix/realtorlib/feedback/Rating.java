/*
 * Drives the app-rating flow. It counts runs, periodically asks whether the user likes the app,
 * and sends those who do to the store prompt and the others to a feedback prompt that can open
 * FeedbackDialog. The store name, store URL and run threshold come from environment settings read
 * in the constructor, and SettingStore keeps the run counter and an app-rated flag. While that
 * flag is set, the store prompt and the periodic modal are both skipped; declining, giving
 * feedback or launching the store sets it. Each step builds its own non-cancelable AlertDialog
 * from this dialog's context.
 */
package com.belvelix.realtorlib.feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.prefs.SettingStore;
import com.belvelix.realtorlib.util.Dialogs;

public class Rating extends Dialog {

    SettingStore settingStore = SettingStore.getInstance();

    final String appStoreName;

    final String appStoreUrl;

    final int maxRunCount;

    public Rating(Context context) {
        super(context);

        // A two-step lookup: the app_store_key setting holds the name of another setting. That
        // second setting's value is the store URL and its config hint is the store's display name.
        EnvSetting.Value<String> appStoreConfigKey = EnvSetting.getInstance().getValue(
                        "app_store_key");

        final EnvSetting.Value<String> appStoreConfigLocation = EnvSetting.getInstance().getValue(
                        appStoreConfigKey.getValue());

        appStoreName = appStoreConfigLocation.getConfigHint();
        appStoreUrl = appStoreConfigLocation.getValue();

        final EnvSetting.Value<Integer> runCountConfig = EnvSetting.getInstance().getValue(
                        "rating_dialog_run_count");

        // The Integer is auto-unboxed, so the setting must hold a value or this throws.
        maxRunCount = runCountConfig.getValue();
    }

    // check if the dialog should be shown according to run count and previous
    // ratings
    public void startRatingInterceptModal() {
        boolean isAppRated =
                        settingStore.isAppRated();
        // The counter is incremented and saved on every call, even after the app is rated.
        int runCount = settingStore.getRunCounter();
        ++runCount;
        settingStore.setRunCounter(runCount);

        // With maxRunCount 5 and the app not rated, calls one to four only count and the fifth
        // shows the modal and resets the counter to 0, so it next appears on the tenth call. A
        // maxRunCount of 0 or less shows it on every call.
        if (!isAppRated && (runCount >= maxRunCount)) {
            showRatingInterceptModal();
            settingStore.setRunCounter(0);
        }
    }

    // shows the modal asking how the user likes the app
    private void showRatingInterceptModal() {

        // "Like it" goes straight to the store prompt.
        DialogInterface.OnClickListener loveItListener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                showStoreRatingPrompt();
            }

        };

        // "Not so much" offers the feedback prompt instead.
        DialogInterface.OnClickListener notSoMuchListener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                showFeedbackPrompt();
            }

        };

        // "Decide later" closes without touching the rated flag or the counter, so the modal
        // returns after another maxRunCount runs.
        DialogInterface.OnClickListener decideLaterListener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        };

        Context ctx = getContext();
        // Not cancelable, so back cannot dismiss it and one of the three buttons chooses the path.
        // The like, dislike and undecided labels sit on the negative, neutral and positive
        // buttons, and only the listeners decide what happens.
        AlertDialog ratingAlert = new AlertDialog.Builder(ctx)
                        .setTitle(ctx.getString(R.string.rating_intercept_modal_title))
                        .setMessage(ctx.getString(R.string.rating_intercept_modal_message))
                        .setNegativeButton(
                                        ctx.getString(R.string.rating_intercept_modal_like),
                                        loveItListener)
                        .setNeutralButton(
                                        ctx.getString(R.string.rating_intercept_modal_dislike),
                                        notSoMuchListener)
                        .setPositiveButton(
                                        ctx.getString(R.string.rating_intercept_modal_undecided),
                                        decideLaterListener).setCancelable(false).create();

        Dialogs.registerDialog(ratingAlert, "Rating");

        ratingAlert.show();
    }

    void showFeedbackPrompt() {
        // Either choice here sets the rated flag, so after a negative reaction the user is not
        // asked to rate in the store.
        DialogInterface.OnClickListener noThanksListener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                settingStore.setAppRated(true);
                dialog.dismiss();
            }

        };

        DialogInterface.OnClickListener provideFeedbackListener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                settingStore.setAppRated(true);
                // Passing true marks the rating flow as the source, so sending this feedback does
                // not lead back to the store prompt.
                final FeedbackDialog fbDialog = new FeedbackDialog(getContext(), true);
                Dialogs.registerDialog(fbDialog);
                fbDialog.show();

                dialog.dismiss();
            }

        };

        Context ctx = getContext();
        new AlertDialog.Builder(ctx)
                        .setTitle(ctx.getString(R.string.rating_feedback_prompt_title))
                        .setMessage(ctx.getString(R.string.rating_feedback_prompt_message))
                        .setNegativeButton(
                                        ctx.getString(R.string.rating_feedback_prompt_provide_feedback),
                                        provideFeedbackListener)
                        .setPositiveButton(
                                        ctx.getString(R.string.rating_feedback_prompt_no_thanks),
                                        noThanksListener).setCancelable(false).show();
    }

    // method to display the prompt to rate app in the marketplace
    public void showStoreRatingPrompt() {
        if (settingStore.isAppRated()) { return; } // don't display if the user has already rated

        DialogInterface.OnClickListener noThanksListener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                // on click of  NoThanks, no more prompts
                settingStore.setAppRated(true);
                dialog.dismiss();
            }

        };

        // "Rate us" marks the app rated only when the store activity actually started. A failed
        // launch leaves the flag clear, so the prompt can appear again.
        DialogInterface.OnClickListener rateUsListener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

                boolean success = launchAppStore();

                if (success) { // appstore app launched successfully
                    settingStore.setAppRated(true);
                }
            }
        };

        Context ctx = getContext();
        // The store name fills the format placeholder in the message.
        new AlertDialog.Builder(ctx)
                        .setTitle(ctx.getString(R.string.rating_store_prompt_title))
                        .setMessage(
                                        String.format(ctx
                                                        .getString(R.string.rating_store_prompt_message),
                                                        appStoreName))
                        .setNegativeButton(ctx.getString(R.string.rating_store_prompt_rate_us),
                                        rateUsListener)
                        .setPositiveButton(ctx.getString(R.string.rating_store_prompt_no_thanks),
                                        noThanksListener).setCancelable(false).show();

    }

    /*
     * Launches the configured app store page. If no activity can handle it, a
     * notification is shown to the user.
     *
     * @return false if the app store was not found - true if the app store will be shown
     */
    boolean launchAppStore() {
        // Opens the configured URL with ACTION_VIEW, so whichever activity handles that URL shows
        // the store page.
        Uri uri = Uri.parse(appStoreUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            getContext().startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e) {
            // With no handler, a toast tells the user the named store can't be opened, and false
            // is returned so the caller leaves the rated flag unset.
            Toast.makeText(
                            getContext(),
                            String.format(
                                            getContext()
                                                            .getString(R.string.rating_store_cannot_launch_store),
                                            appStoreName), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

}
