/*
 * Queues notification-driven tasks in one shared Dispatcher and decides how and when each runs.
 * Callers queue work with addTask and then call scheduleNextTask, which starts the app if it is
 * not running, asks the user before replacing a screen that shows a dialog, or otherwise hands off
 * to ActivityLifecycleHandler; runNextTask takes the head task and posts its go call.
 * SignInRequiredTask subclasses pass through an optional sign-in dialog and a wait for Connection
 * to load before their signInSucceeded opens a page or dialog. UpdateOnlyTask subclasses do
 * nothing in go and only refresh a service in update.
 */
package com.belvelix.realtorlib.notification;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SignInDialog;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.connect.ACMemberService;
import com.belvelix.realtorlib.connect.Agent;
import com.belvelix.realtorlib.connect.ClientProfileDialog;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Content;
import com.belvelix.realtorlib.connect.ContentCache;
import com.belvelix.realtorlib.connect.ContentService;
import com.belvelix.realtorlib.connect.Group;
import com.belvelix.realtorlib.connect.Invite;
import com.belvelix.realtorlib.connect.InviteClientDialog;
import com.belvelix.realtorlib.connect.InviteService;
import com.belvelix.realtorlib.connect.SelectAnAgentDialog;
import com.belvelix.realtorlib.menu.MenuDrawerController;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.search.LocationCriteria;
import com.belvelix.realtorlib.search.SearchMethod;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.ImprovedHandler;
import com.belvelix.realtorlib.util.ListingDetailsPageLauncher;
import com.belvelix.realtorlib.util.LocationParser;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.Strings;

import java.util.ArrayList;
import java.util.List;

public class Dispatcher {

    static public enum PropertySearchStatus {ForSale, RecentlySold, ForRent};
    
    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    static Dispatcher gInstance = null;
    
    /**
     * Taken once at construction; the sign-in checks in the nested tasks read it through
     * getInstance().currentUserStore.
     */
    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
    /**
     * Dialog prompts, task execution and activity finishes are posted through this handler instead
     * of being run inside the calling method.
     */
    ImprovedHandler uiThreadHandler = new ImprovedHandler();
    /**
     * FIFO queue with the next task at index 0; addTask keeps it free of entries that are equal
     * under each task's equals.
     */
    List<Task> taskList = new ArrayList<Task>();
    
    private Dispatcher() {
    }
    
    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public synchronized static Dispatcher getInstance() {
        if (gInstance == null)
            gInstance = new Dispatcher();
        return gInstance;
    }
        
    
    /**
     * Chooses one of three paths only when tasks are queued: app not started, start it and let
     * startApp handle finishing; a dialog is visible, ask the user about the head task and finish
     * only after they answer; otherwise run the next task and finish right away. For example, with
     * a non-empty queue, a started app, no visible dialog and finishContext true,
     * runNextNotificationTask is called and then the finally block finishes the activity.
     */
    public void scheduleNextTask(final Context context, final boolean finishContext) {
        // Starts equal to the request and is switched off on the two branches that finish the
        // context later (or let startApp decide), so the finally block never finishes it twice.
        boolean autoFinishContext = finishContext;
        try {
            // An empty queue returns here, but the finally block still runs, so a requested finish
            // still happens.
            if (taskList.isEmpty())
                return;
            
            if (ActivityLifecycleHandler.isAppStarted() == false) {
               autoFinishContext = false;
               startApp(context, finishContext);
            } else if (Dialogs.isDialogVisible() ) {
                autoFinishContext = false;
                // Peeks without removing: the task stays queued unless the user cancels the
                // prompt.
                final Task task = taskList.get(0);
                uiThreadHandler.post(new Runnable() {
                    public void run() {
                        promptDismissCurrentScreen(context, task, finishContext);
                    }                   
                });
            }
            else 
                ActivityLifecycleHandler.runNextNotificationTask();
        } finally {
            // Runs on every exit path, including the early return for an empty queue.
            if (autoFinishContext) {
                finishActivity(context);
            }
        }
    }
    
    /**
     * Checks the started state again; when the app is already running it only finishes the
     * context, and only if asked.
     */
    public void startApp(Context context, boolean finishContext) {
        // if the app isn't running, start it
        if (ActivityLifecycleHandler.isAppStarted() == false) {
            MenuDrawerController.startMain(context, finishContext);
        } else if (finishContext) {
            finishActivity(context);
        }
    }

    /**
     * Contexts that are not Activities are left alone; the finish is posted rather than called
     * inline.
     */
    void finishActivity(final Context context) {
        if (context instanceof Activity) {
            uiThreadHandler.post(new Runnable() {
                public void run() {
                    ((Activity)context).finish();
                }                   
            });
        }
    }
    
    /**
     * Removes the head before posting so that a second call made before the runnable runs picks
     * the next task instead of repeating this one.
     */
    public void runNextTask(final Activity activity) {
        if (taskList.isEmpty() == false) {
            final Task task = taskList.remove(0);
            uiThreadHandler.post(new Runnable() {
                public void run() {
                    task.go(activity);
                }                   
            });
        }
    }
    
    /**
     * Uses List.contains, so duplicate detection depends on each task's equals; a task class with
     * no equals override is only a duplicate of the very same instance. Returns false when nothing
     * was added.
     */
    public boolean addTask(Task task) {
        boolean taskAdded = false;
        // Do not add a duplicate task!!
        if ((taskList.contains(task)) == false) {
            taskList.add(task);
            taskAdded = true;
        }
        return taskAdded;
    }
    
    /**
     * Cancel removes the given task from the queue; OK leaves it in place and does not run it from
     * here. On both buttons the context is finished only when delayDoFinish is set, which covers
     * the finish that scheduleNextTask held back.
     */
    void promptDismissCurrentScreen(final Context context, final Task task, final boolean delayDoFinish) {
        Dialogs.showModalAlert(context, task.getAlertTitle(context), 
                task.getPageOnTopPromptMessage(context), null,
                context.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // cancel
                        taskList.remove(task);
                        if (delayDoFinish) {
                            finishActivity(context);
                        }
                    }
                }, 
                context.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (delayDoFinish) {
                            finishActivity(context);
                        }
                    }
                });
    }


    /**
     * Contract for queued work: updateOnly says whether the task only refreshes data, go performs
     * the user-facing action with a context, update refreshes the relevant service, and the two
     * string getters feed the prompt shown by promptDismissCurrentScreen and the alert titles.
     */
    static abstract public class Task {
        
        public abstract boolean updateOnly();
        
        protected abstract void go(Context context);
        
        public abstract void update();
        
        protected abstract String getPageOnTopPromptMessage(Context context);

        protected abstract String getAlertTitle(Context context);
    }
    
    /**
     * Lets a task carry Intent flags for the page it opens; a value of 0 means no flags are
     * applied.
     */
    public static interface IntentFlagsSupplier{
        public int getIntentFlags();    
        public void setIntentFlags(int intentFlags);
    }
    
    /**
     * Default go calls signIn with no agent name. If the user is already signed in,
     * ensureConnectionAfterSignIn runs with false. Otherwise a sign-in dialog is shown; finishing
     * it runs ensureConnectionAfterSignIn with true and cancelling it calls signInCancelled.
     * Subclasses supply signInSucceeded as the step that runs once Connection has an agent or
     * client.
     */
    static public abstract class SignInRequiredTask extends Task {
        
        @Override
        public boolean updateOnly() {
            return false;
        }

        /**
         * agentName is handed to the dialog as the pending agent and may be null when no sender is
         * known.
         */
        void signIn(final Context context, String agentName) {
            Dispatcher dispatcher = Dispatcher.getInstance();
            if( dispatcher.currentUserStore.isSignedIn() ) {
                ensureConnectionAfterSignIn(context, false);
            } else {
                SignInDialog signInDialog = new SignInDialog(context);
                signInDialog.setClientPendingAgent(agentName);
                // The dialog is registered with Dialogs before it is shown, alongside the other
                // dialogs opened by these tasks.
                Dialogs.registerDialog(signInDialog);
                signInDialog.setOnSignInFinishedListener( new SignInDialog.OnSignInFinishedListener() {
                    
                    @Override
                    public void onSignInFinished() {
                        ensureConnectionAfterSignIn(context, true);
                    }

                    @Override
                    public void onSignInCancelled() {
                        signInCancelled(context);
                    }
                });
                signInDialog.show();
            }
        }

        /**
         * When Connection has neither an agent nor a client, shows a cancelable loading dialog and
         * waits for the next Connection change; otherwise it calls signInSucceeded immediately.
         * signinPrompted is passed through unchanged to signInSucceeded.
         */
        void ensureConnectionAfterSignIn(Context context, final boolean signinPrompted) {
            Connection connection = Connection.getInstance();
            if (connection.getAgent() == null && connection.getClient() == null) {
                // no agent or client yet, wait for the connection to load
                final ProgressDialog progressDialog = ProgressDialog.show(context, "", 
                        context.getResources().getString(R.string.loading)); 
                progressDialog.setCancelable(true);
                OnChange.Listener<Connection> connectionListener = new OnChange.Listener<Connection>() {
                    @Override
                    public void onChange(Connection conn) {
                        // Dismissing and unregistering on the first change makes this listener
                        // fire at most once per wait.
                        progressDialog.dismiss();
                        connection.removeListener(this);
                        // A connection that loaded in a bad state is treated the same as a
                        // cancelled sign-in.
                        if (connection.isBad()) {
                            signInCancelled(context);
                        } else {
                            signInSucceeded(context, signinPrompted);
                        }
                    }
                };
                connection.addListener(connectionListener);
            }
            else {
                signInSucceeded(context, signinPrompted);
            }
        }
         
        @Override
        protected void go(Context context) {
           signIn(context, null );
        }
        
        abstract protected void signInSucceeded(Context context, boolean signinPrompted);
        
        /**
         * No-op by default; subclasses override it to react when sign-in is cancelled or the
         * connection turns out bad.
         */
        protected void signInCancelled(Context context) {
        }
    }

    /**
     * Opens agent selection for an invite identified by its GUID, after sign-in.
     */
    static public class InviteGuidTask extends SignInRequiredTask {
        
        private String inviteGuid;

        public InviteGuidTask(String inviteGuid) {
            this.inviteGuid = inviteGuid;
        }
        
        /**
         * When the user is not signed in and the GUID is not blank, the invite is fetched first so
         * its sender's name can be passed to the sign-in dialog; if the fetch fails, sign-in
         * continues with no name. In all other cases the base flow runs.
         */
        @Override
        protected void go(final Context context) {
            final Dispatcher dispatcher = Dispatcher.getInstance();
            if( dispatcher.currentUserStore.isSignedIn() == false &&
                    Strings.isEmptyOrWhiteSpace(inviteGuid) == false ) {
                com.belvelix.realtorlib.connect.InviteService.getInstance().getInvite(
                        inviteGuid, new Callbacks<Invite, ApiResponse>() {
                    @Override
                    public void onSuccess(Invite invite) throws Exception {
                        super.onSuccess(invite);                    
                        signIn(context, invite.getSender().getName() );
                    }
                    
                    @Override
                    public void onFailure(ApiResponse failureObject) {
                        super.onFailure(failureObject);          
                        signIn(context, null );
                    }
                });
            }
            else {
                super.go(context);
            }
        }

        
        @Override
        protected void signInSucceeded(final Context context, final boolean signinPrompted) {
            Connection connection = Connection.getInstance();
            if (!connection.isUnconnectedClient() &&
                    !connection.isConnectedClient()) {
                Dialogs.showModalAlert(context, getAlertTitle(context), 
                        context.getString(R.string.notification_page_alert_invite), new EmptyOnClickListener());
            } else {
                SelectAnAgentDialog dialog = new SelectAnAgentDialog(context);
                dialog.setMainPendingGuid(inviteGuid);
                Dialogs.registerDialog(dialog);
                dialog.show();
            }
        }

        @Override
        public void update() {
            // Passing the service to its own informChange notifies InviteService listeners that
            // invite data changed.
            InviteService inviteService = InviteService.getInstance();
            inviteService.informChange(inviteService);
        }
        
        @Override
        protected String getPageOnTopPromptMessage(Context context) {
            return context.getString(R.string.notification_page_prompt_invite);
        }
        
        @Override
        protected String getAlertTitle(Context context) {
            return context.getString(R.string.notification_alert_title_invite);
        }

        /**
         * Hash and equality use only inviteGuid; a null GUID hashes to 31 (31*1 + 0), and two
         * tasks with null GUIDs are equal.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + ((inviteGuid == null) ? 0 : inviteGuid.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            InviteGuidTask other = (InviteGuidTask) obj;
            if (inviteGuid == null) {
                if (other.inviteGuid != null)
                    return false;
            } else if (!inviteGuid.equals(other.inviteGuid))
                return false;
            return true;
        }
    }

    /**
     * Opens the agent-suggested listings for a group after sign-in, provided the signed-in user is
     * the client of that group.
     */
    static public class AgentSuggestedListTask extends SignInRequiredTask {
        
        private long groupId;
 
        public AgentSuggestedListTask(long groupId) {
            this.groupId = groupId;
        }

        @Override
        protected void signInSucceeded(final Context context, final boolean signinPrompted) {
            Connection connection = Connection.getInstance();
            // Any mismatch between the client's group and this task's group ends with an alert,
            // including users that are not clients at all.
            if (connection.getClientGroupId() != groupId) {
                Dialogs.showModalAlert(context, getAlertTitle(context), 
                        context.getString(R.string.notification_alert_agent_suggested_list), new EmptyOnClickListener());
            } else {
                final ProgressDialog progressDialog = ProgressDialog.show(context, "", 
                        context.getResources().getString(R.string.loading)); 
                progressDialog.setCancelable(true);
                final ContentCache.AgentSuggested agentSuggested = ContentCache.AgentSuggested.getInstance();
                // On the first change of the agent-suggested cache, the progress dialog is closed,
                // the listener removes itself and the results page opens.
                OnChange.Listener<ContentCache.Listing<Content.Listing>> agentSuggestedListener = new OnChange.Listener<ContentCache.Listing<Content.Listing>>() {
                    @Override
                    public void onChange(ContentCache.Listing<Content.Listing> t) {
                        progressDialog.dismiss();
                        agentSuggested.removeListener(this);
                        Intent intent = SearchResultsActivity.intentForAgentSuggestedListings();
                        context.startActivity(intent);
                    }
                };
                // The listener is added before refresh(true) so a change raised by the refresh
                // reaches it.
                agentSuggested.addListener(agentSuggestedListener);
                agentSuggested.refresh(true);
            }
        }

        @Override
        public void update() {
            // Notifies ContentService listeners so they can reload content.
            ContentService contentService = ContentService.getInstance();
            contentService.informChange(contentService);
        }
        
        @Override
        protected String getPageOnTopPromptMessage(Context context) {
            return context.getString(R.string.notification_page_prompt_agent_suggested_list);
        }
        
        @Override
        protected String getAlertTitle(Context context) {
            return context.getString(R.string.notification_alert_title_agent_suggested_list);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Folds the 64-bit id into an int by XOR-ing its high and low halves; groupId 5 gives
            // 5, so the hash is 31*1 + 5 = 36.
            result = prime * result + (int) (groupId ^ (groupId >>> 32));
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            AgentSuggestedListTask other = (AgentSuggestedListTask) obj;
            // Equality depends on groupId alone, so only one task per group is queued.
            if (groupId != other.groupId)
                return false;
            return true;
        }
    }

    /**
     * Opens the listings an agent has for a group after sign-in; non-agents and agents outside the
     * group get the same alert.
     */
    static public class RequestedShowingListTask extends SignInRequiredTask {
        
        private long groupId;
 
        public RequestedShowingListTask(long groupId) {
            this.groupId = groupId;
        }

        @Override
        protected void signInSucceeded(final Context context, final boolean signinPrompted) {
            Connection connection = Connection.getInstance();
            if (!connection.isAgent()) {
                Dialogs.showModalAlert(context, getAlertTitle(context), 
                        context.getString(R.string.notification_alert_requested_showing_list), new EmptyOnClickListener());
            } 
            else {
                if (belongToAgent(groupId) == false) {
                    Dialogs.showModalAlert(context, getAlertTitle(context), 
                            context.getString(R.string.notification_alert_requested_showing_list), new EmptyOnClickListener());
                } else {
                    // Only reached by an agent with an ACTIVE group matching groupId; opens that
                    // group's listing results under the agent's member id.
                    ClientProfileDialog.startAgentListingSrp(context, connection.getMemberId(), groupId, false);
                }
            }
        }

        @Override
        public void update() {
            ContentService contentService = ContentService.getInstance();
            contentService.informChange(contentService);
        }
        
        @Override
        protected String getPageOnTopPromptMessage(Context context) {
            return context.getString(R.string.notification_page_prompt_requested_showing_list);
        }
        
        @Override
        protected String getAlertTitle(Context context) {
            return context.getString(R.string.notification_alert_title_requested_showing_list);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + (int) (groupId ^ (groupId >>> 32));
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            RequestedShowingListTask other = (RequestedShowingListTask) obj;
            if (groupId != other.groupId)
                return false;
            return true;
        }
    }

    /**
     * Shows the invite-client dialog to agents after sign-in. It has no fields and no equals
     * override, so addTask treats only the same instance as a duplicate.
     */
    static public class AgentInviteClientTask extends SignInRequiredTask {

        @Override
        protected void signInSucceeded(final Context context, boolean signinPrompted) {
            Connection connection = Connection.getInstance();
            if (!connection.isAgent()) {
                Dialogs.showModalAlert(context, getAlertTitle(context), 
                        context.getString(R.string.notification_alert_agent_invite_client), new EmptyOnClickListener());
            } else {
                InviteClientDialog dialog = new InviteClientDialog(context);
                Dialogs.registerDialog(dialog);
                dialog.show();
            }
        }

        @Override
        public void update() {
        }
        
        @Override
        protected String getPageOnTopPromptMessage(Context context) {
            return context.getString(R.string.notification_page_prompt_agent_invite_client);
        }
        
        @Override
        protected String getAlertTitle(Context context) {
            return context.getString(R.string.notification_alert_title_agent_invite_client);
        }

    }

    /**
     * Base for tasks that only refresh data: go does nothing, updateOnly is true, and the prompt
     * text and title are null.
     */
    static public abstract class UpdateOnlyTask extends Task {

        @Override
        protected void go(Context context) {
        }

        @Override
        public boolean updateOnly() {
            return true;
        }
        protected String getPageOnTopPromptMessage(Context context) {
            return null;
        }
        
        protected String getAlertTitle(Context context) {
            return null;
        }
    }

    /**
     * Opens a listing details page. A non-zero groupId marks a listing viewed inside a connection
     * group, which needs sign-in and a membership check; with groupId 0 the page opens directly.
     * Ids not set by the chosen constructor stay 0.
     */
    static public class ListingDetailsPageTask extends SignInRequiredTask implements IntentFlagsSupplier {

        /**
         * masterListingId, groupId, mprId and mplanId are all passed to the launcher; 0 means not
         * set.
         */
        private long masterListingId;
        private long groupId;
        private long mprId;
        private long mplanId;
        private int mIntentFlags = 0;
        private String mLinkUrl;
        
        public ListingDetailsPageTask(long mprId, String linkUrl) {
            this.mprId = mprId;
            this.mLinkUrl = linkUrl;
        }
        
        public ListingDetailsPageTask(long masterListingId, long groupId, String linkUrl) {
            this.masterListingId = masterListingId;
            this.groupId = groupId;
            this.mLinkUrl = linkUrl;
        }
        
        public ListingDetailsPageTask(long mprId, long masterListingId, long planId, String linkUrl) {
            this.mprId = mprId;
            this.masterListingId = masterListingId;
            this.mplanId = planId;
            this.mLinkUrl = linkUrl;
        }
        
        public ListingDetailsPageTask(long masterListingId, long groupId) {
            this.masterListingId = masterListingId;
            this.groupId = groupId;
        }

        /**
         * groupId 0 skips sign-in, and signInSucceeded is called with false.
         */
        @Override
        protected void go(Context context) {
            // if we need to be signed into the agent to view. 
            if (groupId != 0l) {
                super.go(context);
            }
            else {
                // otherwise open the page directly
                signInSucceeded( context, false );
            }
        }
        
        @Override
        protected void signInSucceeded(final Context context, boolean ignored) {
            if (groupId != 0L) {
                Connection connection = Connection.getInstance();
                if (connection.isAgent() && !belongToAgent(groupId)) {
                    Dialogs.showModalAlert(context, getAlertTitle(context), 
                            context.getString(R.string.start_comment_agent_fail), new EmptyOnClickListener());
                    return;
                }
                else if (connection.isConnectedClient() &&
                        connection.getClientGroupId() != groupId) {
                    Dialogs.showModalAlert(context, getAlertTitle(context), 
                            context.getString(R.string.start_comment_client_fail), new EmptyOnClickListener());
                    return;
                }
                else if (!connection.isAgent() && !connection.isConnectedClient()) {
                    Dialogs.showModalAlert(context, getAlertTitle(context), 
                            context.getString(R.string.start_comment_not_connected_fail), new EmptyOnClickListener());
                    return;
                } 
            }
            ListingDetailsPageLauncher launcher = new ListingDetailsPageLauncher(context, mLinkUrl);
            launcher.setMasterListingId(masterListingId);
            launcher.setConnectGroupId(groupId);
            launcher.setMasterPropertyId(mprId);
            launcher.setPlanId(mplanId);
            // Flags are only applied when some were set; 0 leaves the launcher's defaults in
            // place.
            if (mIntentFlags != 0){
                launcher.setIntentFlag(mIntentFlags);
            }
            launcher.go();
        }

        @Override
        public void update() {
            // Only group-scoped tasks refresh ContentService; plain listing pages have nothing to
            // update.
            if (groupId != 0L) {
                ContentService contentService = ContentService.getInstance();
                contentService.informChange(contentService);
            }
        }
        
        @Override
        protected String getPageOnTopPromptMessage(Context context) {
            // Group tasks use the comment wording and plain listing tasks use the listing-details
            // wording; the same split applies to the title.
            return context.getString((groupId != 0l) ? R.string.notification_page_prompt_comment : 
                    R.string.notification_page_prompt_ldp);
        }
        
        @Override
        protected String getAlertTitle(Context context) {
            return context.getString((groupId != 0l) ? R.string.notification_alert_title_comment : 
                    R.string.notification_alert_title_ldp);
        }

        
        @Override
        public int getIntentFlags() {
            return mIntentFlags;
        }        

        @Override
        public void setIntentFlags(int intentFlags) {
            mIntentFlags = intentFlags;
        }

        /**
         * Hash and equality use groupId and masterListingId only; mprId, planId, the link URL and
         * the flags are ignored. Both ids at 0 give 31*(31*1 + 0) + 0 = 961, so two tasks built
         * with only an mprId and URL are equal and addTask keeps the first.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + (int) (groupId ^ (groupId >>> 32));
            result = prime
                    * result
                    + (int) (masterListingId ^ (masterListingId >>> 32));
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            ListingDetailsPageTask other = (ListingDetailsPageTask) obj;
            if (groupId != other.groupId)
                return false;
            if (masterListingId != other.masterListingId)
                return false;
            return true;
        }
}
    
    /**
     * Runs a property search from free text and/or form criteria and opens the results page; no
     * sign-in is needed.
     */
    static public class SearchResultsPageTask extends SignInRequiredTask implements IntentFlagsSupplier {
        
        private String mSearchText;
        private String mQueryUrl;
        /**
         * Changed in place by doSearch before the results intent is built.
         */
        FormSearchCriteria mSearchCriteria;
        /**
         * Held per task so showSearchingProgress and hideSearchingProgress work on the same
         * dialog.
         */
        private ProgressDialog mProgressDialog;
        private int mIntentFlags = 0;
        
        /**
         * Search based on text, filter results by search criteria
         * @param searchText
         * @param fsc
         * @param queryUrl
         */
        
        public SearchResultsPageTask(String searchText, FormSearchCriteria fsc, String queryUrl) {
            mQueryUrl = queryUrl;
            mSearchText = searchText;
            mSearchCriteria = fsc;
        }
        
        @Override
        protected void go(Context context) {
            // no need to be signed in!
            signInSucceeded(context, false);
        }

        @Override
        protected void signInSucceeded( final Context context, boolean ignored) {
            RequestController requestController = null;
            if(Strings.isNonEmpty(mSearchText)) {
                showSearchingProgress(context);
                if (context instanceof RealtorActivity) {
                    requestController = ((RealtorActivity) context).getRequestController();
                }
                LocationParser locationParser = new LocationParser(context, requestController);
                LocationParser.Listener listener = new LocationParser.Listener(){

                    @Override
                    public void onSuccess(String locationName, LocationCriteria locCriteria) {
                        
                        hideSearchingProgress();
                        // Address, city and ZIP code matches use radius 0.
                        if(locCriteria.getSearchMethod() == SearchMethod.ADDRESS || 
                                locCriteria.getSearchMethod() == SearchMethod.CITY || 
                                locCriteria.getSearchMethod() == SearchMethod.ZIPCODE ){
                            locCriteria.setRadius(0);
                        }
                        // Prefers the parser's formatted address as the search description and
                        // falls back to the typed location name when it is blank.
                        String description = locCriteria.getFormattedAddress();
                        if(Strings.isEmptyOrWhiteSpace(description)) {
                            description = locationName;
                        }
                        doSearch(context, locCriteria, description, mSearchCriteria);
                    }

                    @Override
                    public void onOption(String locationName) {
                        hideSearchingProgress();
                    }

                    @Override
                    public void onFailure(String locationName) {
                        hideSearchingProgress();
                    }

                    @Override
                    public void onUnknown(String locationName) {
                        hideSearchingProgress();
                    }
                    
                    @Override
                    public void onCancel(String locationName) {
                        hideSearchingProgress();
                    }
                };
                locationParser.go(mSearchText, listener);
           } else {
               doSearch(context, null, null, mSearchCriteria);
           }
        }
        
        @TargetApi(11)
        void doSearch(Context context, LocationCriteria locationCriteria, String description, FormSearchCriteria searchCriteria) {
            if (locationCriteria != null) {
                searchCriteria.setLocationCriteria(locationCriteria);
                searchCriteria.setGeoSearch(false);
            }
            if(Strings.isNonEmpty(description)) {
                searchCriteria.setDescription(description);
            }

            searchCriteria.clearIdAndSaveDate();
            Intent intent = SearchResultsActivity.intentFor(searchCriteria);
            // setFlags replaces all flags on the intent, and only runs when some were set.
            if(  mIntentFlags != 0) {
                intent.setFlags(mIntentFlags);
            }
            if (Strings.isNonEmpty(mQueryUrl)) {
                // The query URL rides along as an extra only when it is non-empty.
                intent.putExtra("ORIGINATOR_URL_EXTRA_KEY", mQueryUrl);
            }
            context.startActivity(intent);
        }

        /**
         * Shows a new dialog only when none is currently showing, so repeated calls do not stack
         * dialogs.
         */
        void showSearchingProgress(Context context) {
            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                mProgressDialog = ProgressDialog.show(context, "",
                        "searching");
                mProgressDialog.setCancelable(true);
            }
        }

        void hideSearchingProgress() {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so the next showSearchingProgress
            // creates a new one.
            mProgressDialog = null;
        }

        /**
         * Has the same effect as setIntentFlags.
         */
        public void setIntentFlagsForSrpActivity(int intentFlags) {
            mIntentFlags = intentFlags;
        }
        
        @Override
        public int getIntentFlags() {
            return mIntentFlags;
        }

        @Override
        public void setIntentFlags(int intentFlags) {
            mIntentFlags = intentFlags;
        }

        
        @Override
        public void update() {
        }
        
        @Override
        protected String getPageOnTopPromptMessage(Context context) {
           return context.getString(R.string.notification_page_prompt_new_search);
        }
                
        @Override
        protected String getAlertTitle(Context context) {
            return context.getString(R.string.notification_alert_title_new_search);
        }

        /**
         * Hash and equality use only the search text; the criteria, query URL and flags are
         * ignored, so two searches with the same text but different filters count as one queued
         * task.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + ((mSearchText == null) ? 0 : mSearchText.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            SearchResultsPageTask other = (SearchResultsPageTask) obj;
            if (mSearchText == null) {
                if (other.mSearchText != null)
                    return false;
            } else if (!mSearchText.equals(other.mSearchText))
                return false;
            return true;
        }
}

    
    /**
     * True only when the current agent has a group with this id whose state is ACTIVE; with no
     * agent, or a matching group in another state, the result is false.
     */
    static boolean belongToAgent(long groupId) {
        boolean isMember = false;
        Agent agent = Connection.getInstance().getAgent();
        if (agent != null) {
            for (Group.Info groupInfo: agent.getGroupInfoList()) {
                if (groupInfo.getState() == Group.State.ACTIVE) {
                    if (groupInfo.getId() == groupId) {
                        isMember = true;
                        break;
                    }
                }
            }
        }
        return isMember;
    }
    
    /**
     * Refreshes the Connection, but only for a signed-in user; otherwise update does nothing.
     */
    static public class UpdateConnection extends UpdateOnlyTask {
        @Override
        public void update() {
            Dispatcher dispatcher = Dispatcher.getInstance();
            if( dispatcher.currentUserStore.isSignedIn() ) {
                Connection connection = Connection.getInstance();
                connection.refresh();
            }
        }
    }

    /**
     * Notifies ACMemberService listeners, but only for a signed-in user.
     */
    static public class UpdateMemberService extends UpdateOnlyTask {
        @Override
        public void update() {
            Dispatcher dispatcher = Dispatcher.getInstance();
            if( dispatcher.currentUserStore.isSignedIn() ) {
                ACMemberService memberService = ACMemberService.getInstance();
                memberService.informChange(memberService);
            }
        }
    }
}
