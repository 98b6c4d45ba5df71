/*
 * Queues pending work behind a process-wide singleton and runs it on the main thread, one task per
 * call. Callers add tasks with addTask, which drops duplicates by equals. They later call
 * runNextTask, which takes the head of the list and posts its go method to the main looper.
 * SearchResultsPageTask is the concrete task here: it turns optional free text into location
 * criteria through LocationParser, shows a progress dialog while that runs, and then starts the
 * search results screen. promptDismissCurrentScreen shows a dialog that can drop a pending task
 * and finish the current activity.
 */
package com.belvelix.realtor.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.belvelix.realtor.R;
import com.belvelix.realtor.menu.AbstractMenuDrawerController;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.results.AbstractSearchIntents;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.ImprovedHandler;
import com.belvelix.realtor.util.LocationParser;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class Dispatcher {
    /**
     * Created on the first getInstance call and reused after that.
     */
    static Dispatcher gInstance;
    /**
     * Wraps a Handler on the main looper, so tasks and activity finishes posted through it run on
     * the UI thread whichever thread queues them.
     */
    ImprovedHandler mUiThreadHandler = new ImprovedHandler(new Handler(Looper
            .getMainLooper()));

    /**
     * Pending tasks, run in the order they were added.
     */
    List<Task> mTaskList = new ArrayList<>();

    /**
     * Opens the search results page for stored form criteria, first resolving optional free text
     * into location criteria. Equality uses only the search text and the criteria, so a second
     * task that differs only in query URL or intent flags counts as a duplicate in addTask.
     */
    public static class SearchResultsPageTask extends Task implements
            IntentFlagsSupplier {
        /**
         * Zero means the intent keeps its default flags; it is set through IntentFlagsSupplier
         * before go runs.
         */
        private int mIntentFlags;
        /**
         * Held so the parser callbacks can dismiss the dialog that go showed; null when no dialog
         * is up.
         */
        private ProgressDialog mProgressDialog;
        private String mQueryUrl;
        private String mSearchText;
        FormSearchCriteria mSearchCriteria;

        public SearchResultsPageTask(String searchText,
                                     FormSearchCriteria searchCriteria, String queryUrl) {
            super();
            mQueryUrl = queryUrl;
            mSearchText = searchText;
            mSearchCriteria = searchCriteria;
        }

        @TargetApi(11)
        void doSearch(Context context, LocationSearchCriteria locationSearchCriteria, String description,
                      FormSearchCriteria formSearchCriteria) {

            // Both callers pass mSearchCriteria, so the location and description set below change
            // the task's stored criteria in place.
            final FormSearchCriteria fcc = formSearchCriteria;

            // A null location (the no-text path) keeps whatever location the criteria already
            // hold, and an empty description likewise keeps the existing one.
            if(locationSearchCriteria != null) {
                fcc.setLocationCriteria(locationSearchCriteria);
            }

            if(Strings.isNonEmpty(description)) {
                fcc.setDescription(description);
            }
            fcc.clearIdAndSaveDate();

            Intent intent = AbstractSearchIntents.getInstance().intentFor(fcc);

            // setFlags replaces any flags the built intent already carried rather than adding to
            // them.
            if (mIntentFlags != 0) {
                intent.setFlags(mIntentFlags);
            }

            // The query URL is attached as the originator extra only when it is non-empty.
            if (Strings.isNonEmpty(mQueryUrl)) {
                intent.putExtra("originator", mQueryUrl);
            }

            context.startActivity(intent);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;
            if (object == null)
                return false;
            if (SearchResultsPageTask.class != object.getClass())
                return false;
            SearchResultsPageTask other = (SearchResultsPageTask) object;
            if (mSearchText == null) {
                if (other.mSearchText != null)
                    return false;
            } else if (!mSearchText.equals(other.mSearchText))
                return false;
            if (mSearchCriteria == null) {
                if (other.mSearchCriteria != null)
                    return false;
            } else if (!mSearchCriteria.quasiEquals(other.mSearchCriteria))
                return false;
            if (mSearchCriteria == null) {
                if (other.mSearchCriteria != null)
                    return false;
            } else if (!mSearchCriteria.equals(other.mSearchCriteria))
                return false;
            return true;
        }

        @Override
        protected String getAlertTitle(Context context) {
            return context.getString(R.string.notification_alert_title_new_search);
        }

        @Override
        protected String getPageOnTopPromptMessage(Context context) {
            return context.getString(R.string.notification_page_prompt_new_search);
        }

        @Override
        public void go(Context context) {

            // With text, the search waits for the asynchronous parse. Only onSuccess goes on to
            // doSearch; the cancel, failure, option and unknown callbacks just close the progress
            // dialog, so no search starts.
            if (Strings.isNonEmpty(mSearchText)) {
                showSearchingProgress(context);
                new LocationParser(context).go(mSearchText,
                        new LocationParser.LocationParserListener() {
                            @Override
                            public void onCancel(String locationSearchExpression) {
                                hideSearchingProgress();
                            }

                            @Override
                            public void onFailure(String locationSearchExpression) {
                                hideSearchingProgress();
                            }

                            @Override
                            public void onOption(String locationSearchExpression) {
                                hideSearchingProgress();
                            }

                            @Override
                            public void onSuccess(String locationSearchExpression,
                                                  LocationSearchCriteria locationCriteria) {
                                hideSearchingProgress();
                                // Address, city and zip results get radius 0; other search methods
                                // keep whatever radius the parser produced.
                                if (locationCriteria.getSearchMethod() == SearchMethod.ADDRESS
                                        || locationCriteria.getSearchMethod() == SearchMethod.CITY
                                        || locationCriteria.getSearchMethod() == SearchMethod.ZIPCODE) {
                                    locationCriteria.setRadius(0);
                                }
                                String description = locationCriteria
                                        .getFormattedAddress();
                                if (Strings.isEmpty(description)) {
                                    // if for some reason there's no formatted
                                    // address, use the search term as the
                                    // description
                                    description = locationSearchExpression;
                                }

                                doSearch(context, locationCriteria, description,
                                        mSearchCriteria);
                            }

                            @Override
                            public void onUnknown(String locationSearchExpression) {
                                hideSearchingProgress();
                            }

                        });
            } else {
                // No text: search with the criteria as stored, with no location or description
                // override.
                doSearch(context, null, null, mSearchCriteria);
            }
        }

        /**
         * Built from the same two fields that equals compares, so equal tasks hash alike. For
         * example, with both fields null the result is 31*(31*1+0)+0 = 961.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + ((mSearchText == null) ? 0 : mSearchText.hashCode());
            result = prime * result
                    + ((mSearchCriteria == null) ? 0 : mSearchCriteria.hashCode());
            return result;
        }

        /**
         * Dismisses only a dialog that is still showing, and always clears the reference so the
         * next show creates a new one; repeated calls do nothing more.
         */
        void hideSearchingProgress() {
            if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }

        @Override
        public void setIntentFlags(int intentFlags) {
            mIntentFlags = intentFlags;
        }

        void showSearchingProgress(Context context) {
            // Reuses a dialog that is still showing, so repeated go calls don't stack dialogs;
            // setCancelable lets the user close it with back.
            if ((mProgressDialog == null) || !mProgressDialog.isShowing()) {
                mProgressDialog = ProgressDialog.show(context, "", "searching");
                mProgressDialog.setCancelable(true);
            }
        }
    }

    /**
     * Implemented by tasks whose launch intent takes flags chosen by the caller.
     */
    public static interface IntentFlagsSupplier {
        void setIntentFlags(int intentFlags);
    }

    /**
     * Base for queued work: go performs it, and the two string hooks supply the title and message
     * that promptDismissCurrentScreen shows.
     */
    public static abstract class Task {
        protected abstract String getAlertTitle(Context context);

        protected abstract String getPageOnTopPromptMessage(Context context);

        public abstract void go(Context context);
    }

    private Dispatcher() {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized Dispatcher getInstance() {
        if (gInstance == null) {
            gInstance = new Dispatcher();
        }
        return gInstance;
    }

    /**
     * Queues the task unless an equal one is already pending.
     *
     * @return true if the task was added
     */
    public boolean addTask(Task task) {
        // contains uses Task.equals, which for SearchResultsPageTask means text plus criteria.
        // Re-adding the same search therefore returns false and leaves the list unchanged.
        if (!mTaskList.contains(task)) {
            mTaskList.add(task);
            return true;
        } else {
            return false;
        }
    }

    /**
     * finish the activity
     */
    void finishActivity(final Context context) {
        // Contexts that are not Activities are ignored. The finish is posted, so it runs on the
        // main thread after the current message.
        if (context instanceof Activity) {

            mUiThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    ((Activity) context).finish();
                }
            });

        }
    }

    /**
     * allow user to dismiss current screen to proceed with task
     */
    void promptDismissCurrentScreen(final Context context, final Task task,
                                    final boolean delayDoFinish) {

        final String title = task.getAlertTitle(context);
        final String message = task.getPageOnTopPromptMessage(context);
        Dialogs.showModalAlert(context, title, message, null,
                context.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This listener is paired with the cancel label: it removes the pending
                        // task so a later runNextTask won't run it.
                        mTaskList.remove(task);

                        if (delayDoFinish) {
                            finishActivity(context);
                        }
                    }
                }, context.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The ok path leaves the task queued. Both paths finish the current
                        // activity only when delayDoFinish is set.
                        if (delayDoFinish) {
                            finishActivity(context);
                        }
                    }
                });
    }

    /**
     * Runs at most one task per call; the remaining tasks need further calls.
     */
    public void runNextTask(final Context context) {
        if (mTaskList.isEmpty()) {
            return;
        }

        // The task leaves the list before its go is posted, so a second call made before the post
        // runs takes the next task, not the same one.
        final Task task = mTaskList.remove(0);
        mUiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                task.go(context);
            }
        });
    }

    /**
     * Opens the main screen only when RealtorActivity reports the app not yet started, leaving a
     * running session as it is.
     */
    public void startApp(final Context context) {
        if (!RealtorActivity.isAppStarted()) {
            AbstractMenuDrawerController.startMain(context, false);
        }
    }
}
