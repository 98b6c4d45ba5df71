/*
 * Builds the home screen's sectioned item list and rebuilds it as the user's role, recent searches
 * and recent conversation activity change. makeList adds sections in a fixed order: my agent or my
 * clients by role, recent activity when a conversation source exists, recent searches, then
 * accounts for users who are neither agents nor connected clients. The activity drives it through
 * onCreate, onResume, onChange and onPause, passing two change counters that update compares with
 * the last applied values. When the connection counter changes for an agent or connected client,
 * the rebuild waits for the conversation listener after a refresh.
 */
package com.belvelix.realtorlib.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.AgentFeaturesActivity;
import com.belvelix.realtorlib.account.RegisterDialog;
import com.belvelix.realtorlib.account.SignInDialog;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Content;
import com.belvelix.realtorlib.connect.Conversation;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.connect.MyAgentSectionHelper;
import com.belvelix.realtorlib.connect.MyClientsSectionHelper;
import com.belvelix.realtorlib.listing.SectionArrayAdapter;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.search.SearchMethod;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.ListingDetailsPageLauncher;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.ProgressIndicator;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.view.QuickAction;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenArrayAdapter extends SectionArrayAdapter {
    /**
     * Page size for recent activity; the visible limit is this times activityPagination, so on
     * page 2 up to 20 conversations are shown.
     */
    private static final int PER_PAGE_RECENT_ACTIVITY = 10;
    /**
     * Source of recent conversations, kept only while the user was an agent or connected client at
     * the last update; its presence decides whether makeList adds the recent activity section.
     */
    Conversation.Member activityConversations;
    /**
     * Set by onPause and cleared by onResume; while true, onChange drops change notifications.
     */
    private boolean paused;
    /**
     * False from onCreate until the first onResume has run update, so that first update cannot
     * rebuild the list onCreate already built; later updates may rebuild.
     */
    private boolean shouldMakeList;
    ProgressIndicator progressIndicator;
    /**
     * Last applied connection counter; written either in update or by the conversation listener
     * after a refresh.
     */
    int updateConnectionId;
    /**
     * Last applied counter for other changes; written in the same two places as
     * updateConnectionId.
     */
    int updateOtherId;
    RecentSearches recentSearches = RecentSearches.getInstance();
    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
    RealtorActivity owner;
    MyAgentSectionHelper myAgentHelper = new MyAgentSectionHelper();
    MyClientsSectionHelper myClientsHelper = new MyClientsSectionHelper();
    /**
     * Number of recent-activity pages shown; starts at 1 and is only ever raised, by the load-more
     * item.
     */
    int activityPagination = 1;
    /**
     * Single listener instance, so onPause can remove the same object that update adds.
     */
    private MemberConversationListener conversationsListener = new MemberConversationListener();

    /**
     * The context must be a RealtorActivity, or the cast throws ClassCastException; the inflater
     * comes from the same context.
     */
    public HomeScreenArrayAdapter(Context context) {
        super(LayoutInflater.from(context));
        owner = (RealtorActivity) context;
    }

    public void setProgressIndicator(ProgressIndicator progressIndicator) {
        this.progressIndicator = progressIndicator;
    }

    /**
     * Gives inner classes the enclosing adapter; the conversation listener writes the stored
     * counters through it.
     */
    HomeScreenArrayAdapter _this() {
        return this;
    }

    /**
     * Builds the first list without checking counters; clearing shouldMakeList stops the next
     * onResume's update from rebuilding it again.
     */
    public void onCreate() {
        shouldMakeList = false;
        setItems(makeList());
    }

    /**
     * Notifications arriving while paused are not queued; onResume runs update with the latest
     * counters instead.
     */
    public void onChange(int updateConnectionId, int updateOtherId) {
        if (!paused) {
            update(updateConnectionId, updateOtherId);
        }
    }

    /**
     * update runs before shouldMakeList is set, so on the first resume only the conversation
     * refresh can happen, while later resumes rebuild whenever a counter differs.
     */
    public void onResume(int updateConnectionId, int updateOtherId) {
        paused = false;
        update(updateConnectionId, updateOtherId);
        shouldMakeList = true;
    }

    /**
     * Cancels conversation loading and detaches the listener; the Member object itself is kept, so
     * the next update resumes it instead of creating a new one.
     */
    public void onPause() {
        paused = true;
        if (activityConversations != null) {
            activityConversations.cancel();
            activityConversations.removeListener(conversationsListener);
        }
    }

    /**
     * Rebuilds every item from current state and tells the list to redraw; used by the
     * conversation listener and the load-more item.
     */
    void onObservablesChange() {
        setItems(makeList());
        notifyDataSetChanged();
    }

    /**
     * Example: stored counters 3 and 5, an agent calls update(4, 5): the connection counter
     * differs, so the listener receives 4 and 5, the conversations refresh, and the method returns
     * without rebuilding; the listener later stores them and rebuilds. With update(3, 6) no
     * refresh happens, and if shouldMakeList is true the counters become 3 and 6 and the list is
     * rebuilt. For anyone else the conversation source is dropped and only the counter comparison
     * applies.
     */
    private void update(int updateConnectionId, int updateOtherId) {
        boolean connectionChanged = this.updateConnectionId != updateConnectionId;
        boolean otherChanged = this.updateOtherId != updateOtherId;
        // Agents and connected clients keep one Member across updates, created the first time it
        // is needed and resumed on every update.
        if (Connection.getInstance().isAgent() || Connection.getInstance().isConnectedClient()) {
            if (activityConversations == null) {
                activityConversations = new Conversation.Member();
            }
            activityConversations.resume();
        }
        else {
            // Dropping the source makes makeList leave out the recent activity section.
            activityConversations = null;
        }
        if (activityConversations != null) {
            // Re-attaches the listener that onPause removed.
            activityConversations.addListener(conversationsListener);
            if (connectionChanged) {
                // Counters go to the listener instead of being stored here, so stored values only
                // advance once refreshed conversations arrive.
                conversationsListener.setConnectionChangeId(updateConnectionId);
                conversationsListener.setOtherChangeId(updateOtherId);
                activityConversations.refresh();
                // when they come back the observables change and the view gets updated
                return;
            }
        }

        // Counters are stored only when a rebuild happens, so a change seen while shouldMakeList
        // is false still differs at the next update and is applied then.
        if (shouldMakeList && (connectionChanged || otherChanged)) {
            this.updateConnectionId = updateConnectionId;
            this.updateOtherId = updateOtherId;
            setItems(makeList());
            notifyDataSetChanged();
        }
    }

    /**
     * The role sections exclude each other: a connected client with a client record, or an
     * unconnected client with a client record and at least one pending invite received, gets My
     * agent; otherwise an agent gets My clients; anyone else gets neither.
     */
    List<Item> makeList() {
        List<Item> list = new ArrayList<Item>();
        Connection conn = Connection.getInstance();
        Member client = Connection.getInstance().getClient();
        if (conn.isConnectedClient() && client != null) {
            addMyAgentSection(list);
        }
        else if (conn.isUnconnectedClient() && client != null && client.getPendingInviteReceived() > 0) {
            addMyAgentSection(list);
        }
        else if (Connection.getInstance().isAgent()) {
            addMyClientsSection(list);
        }
        // Present only for agents and connected clients, since update clears the source for
        // everyone else.
        if (activityConversations != null) {
            addRecentActivitiesSection(list);
        }
        // Recent searches always appear, with a placeholder row when none are stored.
        addMyRecentSearches(list);

        // The complement of the condition update uses to keep a conversation source.
        if (!Connection.getInstance().isAgent() && !Connection.getInstance().isConnectedClient()) {
            addAccountsSection(list);
        }
        return list;
    }

    /**
     * Adds nothing, not even a header, when the conversation list is null or empty.
     */
    private void addRecentActivitiesSection(List<Item> list) {
        List<Content.Base> conversations = activityConversations.getList();
        if (conversations != null && !conversations.isEmpty()) {
            list.add(new SectionHeaderItem() {
                @Override
                protected String getText() {
                    return owner.getActivity().getString(R.string.recent_activity);
                }

                @Override
                protected final int getLayout() {
                    return R.layout.home_screen_section_header;
                }
            });
            int i = 0; // avoid showing the load more if only PER_PAGE amount of
                       // conversations, but not counting ones that are part of
                       // older loads
            int listSize = conversations.size();
            // Example: with activityPagination 2 and 25 conversations, rows 1 to 20 are added, i
            // reaches 20 while 20 is less than 25, so a load-more row follows and the loop stops;
            // with exactly 20 conversations no load-more row is added because i equals listSize.
            for (Content.Base conversation : conversations) {
                list.add(new RecentActivityItem(conversation));
                i++;

                // the current page is full and more conversations remain
                if (i == PER_PAGE_RECENT_ACTIVITY * activityPagination && i < listSize) {
                    list.add(new LoadMoreItem(activityConversations));
                    break;
                }
            }
        }
    }

    /**
     * Checks the client record again even though makeList already did, then adds a header and one
     * row filled by the my-agent helper.
     */
    private void addMyAgentSection(List<Item> list) {
        if (Connection.getInstance().getClient() != null) {
            list.add(new SectionHeaderItem() {
                @Override
                protected String getText() {
                    return owner.getActivity().getString(R.string.my_agent);
                }

                @Override
                protected final int getLayout() {
                    return R.layout.home_screen_section_header;
                }
            });
            // Custom row with no text or tag; the shared myAgentHelper is re-initialized with the
            // view passed to initView and then refreshes the agent section.
            list.add(new Item() {
                @Override
                protected void initView(View view) {
                    myAgentHelper.init(owner, view);
                    myAgentHelper.updateAgentSection();
                }

                @Override
                protected String getText() {
                    return null;
                }

                @Override
                protected int getLayout() {
                    return R.layout.home_screen_my_agent_section;
                }

                @Override
                public Object getTag() {
                    return null;
                }
            });
        }
    }

    /**
     * Needs an agent record, so an agent without one gets no My clients section at all.
     */
    private void addMyClientsSection(List<Item> list) {
        if (Connection.getInstance().getAgent() != null) {
            list.add(new SectionHeaderItem() {
                @Override
                protected String getText() {
                    return owner.getActivity().getString(R.string.my_clients);
                }

                @Override
                protected final int getLayout() {
                    return R.layout.home_screen_section_header;
                }
            });
            // Custom row with no text or tag; the shared myClientsHelper is re-initialized with
            // the view passed to initView and then refreshes the client section.
            list.add(new Item() {
                @Override
                protected void initView(View view) {
                    myClientsHelper.init(owner, view);
                    myClientsHelper.updateClientSection();
                }

                @Override
                protected String getText() {
                    return null;
                }

                @Override
                protected int getLayout() {
                    return R.layout.home_screen_my_clients_section;
                }

                @Override
                public Object getTag() {
                    return null;
                }
            });
        }
    }

    /**
     * Always adds the header, then at most five stored criteria, or one placeholder row when the
     * store is empty.
     */
    private void addMyRecentSearches(List<Item> list) {
        list.add(new SectionHeaderItem() {
            @Override
            public String getText() {
                return owner.getActivity().getString(R.string.recent_searches);
            }

            @Override
            protected final int getLayout() {
                return R.layout.home_screen_section_header;
            }
        });

        SearchCriteria scArray[] = recentSearches.getAllCriteria();
        if (scArray.length > 0) {
            // Walks the stored array from its end backwards and stops after five rows. Example:
            // with 7 stored criteria, indices 6 down to 2 are shown; with 3 criteria, indices 2, 1
            // and 0.
            for (int i = scArray.length - 1, count = 0; i >= 0 && count < 5; --i) {
                // Every stored criterion must be a FormSearchCriteria, since the cast throws
                // ClassCastException otherwise.
                FormSearchCriteria sc = (FormSearchCriteria) scArray[i];
                // MLS ID searches get a single bold title row; every other search method gets a
                // title row with the formatted criteria as detail.
                if (sc.getSearchMethod() == SearchMethod.MLSID) {
                    list.add(new MlsIdSearchCriteriaItem(sc));
                    ++count;
                }
                else {
                    list.add(new FormSearchCriteriaItem(sc));
                    ++count;
                }
            }
        }
        else {
            // Placeholder row with the recent-search icon, shown only when nothing is stored.
            list.add(new EmptyItem() {
                @Override
                public String getText() {
                    return owner.getActivity().getString(R.string.no_recent_searches);
                }

                @Override
                public int getImageResource() {
                    return R.drawable.homepage_recent_search;
                }
            });
        }

    }

    /**
     * Adds a header and one row inflated from the accounts layout.
     */
    private void addAccountsSection(List<Item> list) {
        list.add(new SectionHeaderItem() {
            @Override
            public String getText() {
                return owner.getActivity().getString(R.string.accounts_section_header_text);
            }

            @Override
            protected final int getLayout() {
                return R.layout.home_screen_section_header;
            }
        });

        list.add(new Item() {
            @Override
            protected void initView(View view) {
                final LinearLayout accountsSignInJoinLayout = (LinearLayout) view
                        .findViewById(R.id.accounts_sign_in_join_layout);
                // Sign-in and join links appear only for signed-out users; the agent features link
                // is wired up in both cases.
                if (!currentUserStore.isSignedIn()) {
                    accountsSignInJoinLayout.setVisibility(View.VISIBLE);

                    // Both dialogs share this listener, so finishing either sign-in or
                    // registration hides the sign-in and join row, while cancelling leaves it
                    // visible.
                    final SignInDialog.OnSignInFinishedListener listener = new SignInDialog.OnSignInFinishedListener() {
                        @SuppressWarnings("synthetic-access")
                        public void onSignInFinished() {
                            accountsSignInJoinLayout.setVisibility(View.GONE);
                        }

                        public void onSignInCancelled() {
                            /* nothing */
                        }
                    };

                    TextView signIn = (TextView) view.findViewById(R.id.accounts_sign_in_text);
                    TextView join = (TextView) view.findViewById(R.id.accounts_join_text);

                    signIn.setOnClickListener(new View.OnClickListener() {
                        @SuppressWarnings("synthetic-access")
                        public void onClick(View v) {
                            // A new dialog is created on every tap and registered with Dialogs
                            // before it is shown.
                            SignInDialog signInDialog = new SignInDialog(owner.getActivity());
                            signInDialog.setOnSignInFinishedListener(listener);
                            Dialogs.registerDialog(signInDialog);
                            signInDialog.show();
                        }
                    });
                    join.setOnClickListener(new View.OnClickListener() {
                        @SuppressWarnings("synthetic-access")
                        public void onClick(View v) {
                            RegisterDialog registerdialog = new RegisterDialog(owner.getActivity());
                            registerdialog.setOnSignInFinishedListener(listener);
                            Dialogs.registerDialog(registerdialog);
                            registerdialog.show();
                        }
                    });
                }
                else {
                    accountsSignInJoinLayout.setVisibility(View.GONE);
                }

                TextView agentFeatures = (TextView) view.findViewById(R.id.accounts_agent_features_text);
                agentFeatures.setOnClickListener(new View.OnClickListener() {
                    @SuppressWarnings("synthetic-access")
                    public void onClick(View v) {
                        // progressIndicator must have been set through setProgressIndicator before
                        // this tap, or show throws NullPointerException.
                        progressIndicator.show();
                        owner.getActivity().startActivity(AgentFeaturesActivity.intentFor());
                    }
                });
            }

            @Override
            protected String getText() {
                return null;
            }

            @Override
            protected int getLayout() {
                return R.layout.accounts;
            }

            @Override
            public Object getTag() {
                return null;
            }
        });
    }

    /**
     * Receives refreshed conversations and applies counters that update deferred. Non-zero
     * counters are stored into the adapter and then reset to zero, so a notification without a
     * preceding refresh from update leaves the stored counters alone; zero therefore means nothing
     * is pending and can never be stored through this path.
     */
    private class MemberConversationListener implements OnChange.Listener<Conversation.Member> {
        private int connectionChangeId;
        private int otherChangeId;

        MemberConversationListener() {
            /* nothing */
        }

        @SuppressWarnings("synthetic-access")
        void setConnectionChangeId(int connectionChangeId) {
            this.connectionChangeId = connectionChangeId;
        }

        @SuppressWarnings("synthetic-access")
        void setOtherChangeId(int otherChangeId) {
            this.otherChangeId = otherChangeId;
        }

        @SuppressWarnings("synthetic-access")
        public void onChange(Conversation.Member conversations) {
            if (connectionChangeId != 0) {
                _this().updateConnectionId = connectionChangeId;
            }
            if (otherChangeId != 0) {
                _this().updateOtherId = otherChangeId;
            }
            connectionChangeId = 0;
            otherChangeId = 0;

            // The adapter adopts the Member that reported the change before rebuilding, so
            // makeList reads that object's list.
            activityConversations = conversations;
            onObservablesChange();
        }
    }

    /**
     * MLS ID search row; its text, icon, click and quick actions all come from the wrapper.
     */
    private class MlsIdSearchCriteriaItem extends TitleSoloBoldItem implements QuickActionable {
        private SearchCriteriaItemWrapper itemWrapper;

        MlsIdSearchCriteriaItem(FormSearchCriteria content) {
            itemWrapper = new SearchCriteriaItemWrapper(content);
        }

        @Override
        public String getText() {
            return itemWrapper.getText();
        }

        @Override
        public int getImageResource() {
            return itemWrapper.getImageResource();
        }

        @Override
        public void onClick(Item item) {
            itemWrapper.onClick();
        }

        public boolean addQuickActionItems(QuickAction quickAction) {
            return itemWrapper.addQuickActionItems(quickAction);
        }

    }

    /**
     * Form search row; like the MLS ID row, but shows the formatted criteria as detail text.
     */
    private class FormSearchCriteriaItem extends TitleDetailItem implements QuickActionable {

        private SearchCriteriaItemWrapper itemWrapper;

        FormSearchCriteriaItem(FormSearchCriteria content) {
            itemWrapper = new SearchCriteriaItemWrapper(content);
        }

        @Override
        public String getText() {
            return itemWrapper.getText();
        }

        @Override
        public int getImageResource() {
            return itemWrapper.getImageResource();
        }

        @Override
        public void onClick(Item item) {
            itemWrapper.onClick();
        }

        @Override
        public String getDetailText() {
            String detail = itemWrapper.getContent().getFormattedCriteria();

            // A null formatted criteria is shown as an empty detail line.
            if (detail == null) {
                detail = "";
            }

            return detail;
        }

        public boolean addQuickActionItems(QuickAction quickAction) {
            return itemWrapper.addQuickActionItems(quickAction);
        }
    }

    /**
     * Behavior shared by both recent-search row types, built around the criteria the row was made
     * from.
     */
    private class SearchCriteriaItemWrapper implements QuickActionable {
        FormSearchCriteria content;

        SearchCriteriaItemWrapper(FormSearchCriteria content) {
            this.content = content;
        }

        SearchCriteria getContent() {
            return content;
        }

        public String getText() {
            return content.getFormattedDescription();
        }

        /**
         * The solid saved-search icon needs both a saved criterion and a signed-in user; otherwise
         * the plain recent-search icon is used.
         */
        @SuppressWarnings("synthetic-access")
        public int getImageResource() {
            return (content.isSaved() && currentUserStore.isSignedIn()) ? R.drawable.homepage_saved_search_solid
                    : R.drawable.homepage_recent_search;
        }

        /**
         * Shows progress, then opens search results for this criteria; progressIndicator must be
         * set first.
         */
        @SuppressWarnings("synthetic-access")
        public void onClick() {
            progressIndicator.show();
            owner.getActivity().startActivity(SearchResultsActivity.intentForRecentSearch(content));
        }

        /**
         * Adds one Delete action and returns true. Tapping it dismisses the popup, removes the
         * criteria from recent searches and shows a confirmation toast; nothing in this method
         * rebuilds the list.
         */
        @SuppressWarnings("synthetic-access")
        public boolean addQuickActionItems(final QuickAction quickAction) {
            QuickAction.Item delete = new QuickAction.Item();
            delete.setTitle(owner.getActivity().getString(R.string.delete));
            delete.setIcon(owner.getActivity().getResources().getDrawable(R.drawable.ic_delete));
            delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    quickAction.dismiss();
                    recentSearches.remove(content);
                    ViewUtil.makeIconToast(owner.getActivity(), R.string.successful_delete_search_toast,
                            R.drawable.icon_confirmation_messages).show();
                }
            });
            quickAction.addItem(delete);
            return true;
        }
    }

    /**
     * Last row of the recent activity section when more conversations remain; its tag is the
     * conversation source it was built with.
     */
    private class LoadMoreItem extends Item implements Clickable {
        Conversation.Member conversations;

        public LoadMoreItem(Conversation.Member conversations) {
            this.conversations = conversations;
        }

        /**
         * Raises the page count by one and rebuilds, so the next makeList allows ten more
         * conversation rows.
         */
        public void onClick(Item item) {
            activityPagination++;
            onObservablesChange();
        }

        @Override
        protected int getLayout() {
            return R.layout.load_more_layout;
        }

        @Override
        protected void initView(View view) {
            TextView loadMore = (TextView) view.findViewById(R.id.load_more_text);
            loadMore.setText(getText());
        }

        @Override
        protected String getText() {
            return owner.getActivity().getString(R.string.load_more);
        }

        @Override
        public Object getTag() {
            return conversations;
        }
    }

    /**
     * Row for one conversation, tagged with that conversation.
     */
    private class RecentActivityItem extends Item implements Clickable {
        Content.Base latestConversation;

        RecentActivityItem(Content.Base latestConversation) {
            this.latestConversation = latestConversation;
        }

        /**
         * Opens listing details for the conversation's master listing id and connect group id,
         * passing an empty string as the launcher's second argument.
         */
        public void onClick(Item item) {
            ListingDetailsPageLauncher launcher = new ListingDetailsPageLauncher((Context) owner, "");
            launcher.setMasterListingId(latestConversation.getMasterListingId());
            launcher.setConnectGroupId(latestConversation.getGroupId());
            launcher.go();
        }

        @Override
        protected int getLayout() {
            return R.layout.listing_client_activity;
        }

        /**
         * Fills the shared activity layout from the conversation and hides its line break.
         */
        @Override
        protected void initView(View view) {
            Activity activity = owner.getActivity();
            ViewUtil.populateActivityView(latestConversation, view, activity);
            view.findViewById(R.id.line_break).setVisibility(View.GONE);
        }

        @Override
        protected String getText() {
            return null;
        }

        @Override
        public Object getTag() {
            return latestConversation;
        }
    }
}
