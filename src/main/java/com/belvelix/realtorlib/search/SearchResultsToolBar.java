/*
 * Toolbar for the search results screen. The constructor builds and adds all ten action buttons,
 * most of which act through the SearchResultsActivity attached later. setSearchResultsActivity
 * then picks an ItemUpdater from the search criteria. The public update methods only delegate to
 * that updater, which hides, shows, enables and selects buttons from the display type, map mode,
 * select mode, criteria type, result count and connection state. Because every update call and
 * most clicks dereference mSra or mItemUpdater, setSearchResultsActivity must run before any of
 * them.
 */
package com.belvelix.realtorlib.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.connect.Agent;
import com.belvelix.realtorlib.connect.AgentProfileDialog;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.MyAgentEmailDialog;
import com.belvelix.realtorlib.listing.EmailDialogHandler.RequestOrigin;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtor_core.javalib.model.domain.Phone;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.DeviceIdStore;
import com.belvelix.realtorlib.search.SearchResultsDisplayManager.DisplayType;
import com.belvelix.realtorlib.search.SearchResultsDisplayManager.MapMode;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.Edw.ChannelType;
import com.belvelix.realtorlib.tracking.Edw.PageName;
import com.belvelix.realtorlib.tracking.Lead;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.Phones;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.view.ToolBar;

/**
 * Also receives map display changes through onChange, which switches the schools button icon.
 */
public class SearchResultsToolBar extends ToolBar implements AbstractOnMapChangeSearch.DisplayListener {

    /**
     * Tag under which the contact dialog built in myAgentAction is registered with Dialogs.
     */
    public static final String CONTACT_MY_AGENT_DIALOG = "Contact My Agent";
    /**
     * Null until setSearchResultsActivity runs; read by nearly every action and updater.
     */
    SearchResultsActivity mSra;
    private ItemUpdater mItemUpdater;

    /**
     * Field initializers run before this body, so mSuggestAction already exists when it is added
     * first; every other action is created and added here.
     */
    public SearchResultsToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addAction(mSuggestAction);

        mMyAgentAction = new ItemAction(R.drawable.toolbar_icon_myagent, R.string.my_agent_toolbar,
                R.id.toolbar_action_srp_my_agent) {
            public void performAction(View view) {
                myAgentAction();
            }

        };
        addAction(mMyAgentAction);

        // Clear All button only shows up on Recently Viewed Search Result
        mClearAllAction = new ItemAction(R.drawable.toolbar_icon_delete, R.string.toolbar_clear_all,
                R.id.toolbar_action_srp_clear_all) {
            public void performAction(View view) {

                // Cancel only dismisses the alert; only the Clear button empties the recently
                // viewed list through the activity's saveHelper.
                Dialogs.showModalAlert(getContext(), R.string.clear_dialog_title, R.string.clear_dialog_message, 0, R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }, R.string.clear, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        _this().mSra.saveHelper.clearAllRecentlyViewed();
                        dialog.dismiss();
                    }
                });
            }
        };
        addAction(mClearAllAction);

        mMapDrawAction = new ItemAction(R.drawable.toolbar_icon_draw, R.string.toolbar_draw,
                R.id.toolbar_action_srp_map_draw) {
            public void performAction(View view) {
                // toggleMapMode receives DRAW here and SCOUT in the scout action; which mode is
                // then active is read back in updateMapModeItems to mark the selected button.
                _this().mSra.mDisplayManager.toggleMapMode(SearchResultsDisplayManager.MapMode.DRAW);
            }
        };
        addAction(mMapDrawAction);

        mMapScoutAction = new ItemAction(R.drawable.toolbar_icon_scout, R.string.toolbar_scout,
                R.id.toolbar_action_srp_map_scout) {
            public void performAction(View view) {
                _this().mSra.mDisplayManager.toggleMapMode(SearchResultsDisplayManager.MapMode.SCOUT);
            }
        };
        addAction(mMapScoutAction);

        mSortAction = new ItemAction(R.drawable.toolbar_icon_sort, R.string.toolbar_sort,
                R.id.toolbar_action_srp_sort) {
            public void performAction(View view) {
                _this().mSra.startSortDialog();
            }
        };
        addAction(mSortAction);

        mSaveAction = new ItemAction(R.drawable.toolbar_icon_save, R.string.toolbar_save, R.id.toolbar_action_srp_save) {
            public void performAction(View view) {
                _this().mSra.saveHelper.saveSearch();
            }
        };
        addAction(mSaveAction);

        mUnsaveAction = new ItemAction(R.drawable.toolbar_icon_unsave, R.string.toolbar_unsave,
                R.id.toolbar_action_srp_unsave) {
            public void performAction(View view) {
                _this().mSra.saveHelper.unsaveSearch();
            }
        };
        addAction(mUnsaveAction);
        // Edit button only shows up on Recently Viewed/ Saved Listing Search
        // Result
        mEditAction = new ToolBar.ItemAction(R.drawable.toolbar_icon_edit, R.string.toolbar_edit, R.id.toolbar_action_srp_edit) {
            public void performAction(View view) {
                _this().mSra.pendingDeleteMultiSelect.enableSelectMode();
            }
        };
        addAction(mEditAction);

        mMapSchoolsAction = new ToolBar.ItemAction(R.drawable.toolbar_icon_schools, R.drawable.toolbar_item_schools, R.string.toolbar_schools, R.id.toolbar_action_srp_map_layers) {
            public void performAction(View view) {
                _this().mSra.mSrpDialogs.startMapLayersDialog();
            }
        };
        addAction(mMapSchoolsAction);
    }

    /**
     * The activity is stored before an updater is built because SystemSearchUpdater's constructor
     * reads mSra.mSearch. Id searches get SystemSearchUpdater and all others BasicSearchUpdater,
     * and the chosen constructor sets the starting hidden and enabled states right away.
     */
    void setSearchResultsActivity(SearchResultsActivity sra) {
        mSra = sra;
        if (sra.mSearch.getSearchCriteria().isIdSearch()) {
            mItemUpdater = new SystemSearchUpdater();
        } else {
            mItemUpdater = new BasicSearchUpdater();
        }
    }

    /**
     * Select mode for suggesting listings starts only when the connected agent exists and has more
     * than zero active clients. With no agent, or an agent with zero clients, an alert with the
     * you_cannot_suggest_listings text is shown instead.
     */
    Action mSuggestAction = new ItemAction(R.drawable.toolbar_icon_suggest, R.string.toolbar_suggest,
            R.id.toolbar_action_suggest) {
        public void performAction(View view) {
            Agent agent = Connection.getInstance().getAgent();
            if (agent != null && agent.getNumberOfActiveClients() > 0) {
                _this().mSra.mAgentSuggestMultiSelect.enableSelectMode();
            } else {
                Dialogs.showModalAlert(getContext(), "", getContext().getResources().getString(R.string.you_cannot_suggest_listings), new EmptyOnClickListener());
            }
        }
    };

    Action mMyAgentAction;

    Action mClearAllAction;

    Action mMapDrawAction;

    Action mMapScoutAction;

    Action mSortAction;

    Action mSaveAction;

    Action mUnsaveAction;

    Action mEditAction;

    ToolBar.ItemAction mMapSchoolsAction;

    /**
     * Common interface for item updaters.
     */
    interface ItemUpdater {
        void updateBeforeSearch();

        void updateAfterDisplayResults();

        void updateDisplayTypeItems();

        void updateMapModeItems();

        /**
         * Implementations treat false as the state while a search is running and true as the state
         * after results are shown.
         */
        void updateSaveItemsOnAction(boolean after);
    }

    /**
     * Implements toolbar item updates based on search criteria.
     */
    class BasicSearchUpdater implements ItemUpdater {

        /**
         * Also runs first inside SystemSearchUpdater's constructor, so these defaults hold for
         * both updaters until a later update changes them.
         */
        public BasicSearchUpdater() {
            _this().mClearAllAction.setHidden(true);
            _this().mUnsaveAction.setHidden(true);
            _this().mEditAction.setEnabled(false);
        }

        /**
         * Sort and both save buttons stay disabled until updateAfterDisplayResults re-enables
         * them.
         */
        public void updateBeforeSearch() {
            _this().mSortAction.setEnabled(false);
            updateSaveItemsOnAction(false);
        }

        /**
         * Sort needs more than one result and Edit needs at least one. For example, a total of 1
         * disables Sort and enables Edit, while 0 disables both.
         */
        public void updateAfterDisplayResults() {
            int searchTotal = _this().mSra.getSearchResults().getSearchTotal();
            _this().mSortAction.setEnabled(searchTotal > 1);
            updateSaveItemsOnAction(true);
            _this().mEditAction.setEnabled(searchTotal > 0);
        }

        /**
         * Recomputes visibility from the display type and the adapter's select mode. For example,
         * with LIST and no selection, Sort shows, Schools hides, Edit shows only for recently
         * viewed or saved listings, and Suggest or My Agent show for a connectable search. With
         * MAP, Sort, Edit, Suggest and My Agent all hide, and Schools shows.
         */
        public void updateDisplayTypeItems() {

            boolean agentSuggestEnable;
            boolean myAgentEnable;

            DisplayType type = _this().mSra.mDisplayManager.getDisplayType();
            // update sort
            boolean isInSelectMode = _this().mSra.mListingsAdapter.isInSelectMode();

            boolean bInListOrPhotoTab = (type == DisplayType.LIST || type == DisplayType.PHOTOS);
            // Being in select mode or on the map blocks Sort, Edit and the connection buttons
            // alike.
            boolean bNotConnectable = isInSelectMode || type == DisplayType.MAP;
            boolean hideSort = bNotConnectable;
            _this().mSortAction.setHidden(hideSort);

            // only show school items when in MAP mode
            _this().mMapSchoolsAction.setHidden((type != DisplayType.MAP));

            // update edit
            SearchCriteria sc = _this().mSra.mSearch.getSearchCriteria();
            boolean onListOrPhotoNoSelect = !bNotConnectable;
            // hideEdit is true when SearchCriteria is neither SavedListingsSearchCriteria nor RecentlyViewedSearchCriteria
            boolean hideEdit = true;
            // Edit needs both conditions: no select mode on a non-map view, and criteria that are
            // recently viewed or saved listings.
            if (onListOrPhotoNoSelect && (((sc instanceof RecentlyViewedSearchCriteria) || (sc instanceof SavedListingsSearchCriteria)))) {
                hideEdit = false;
            }
            _this().mEditAction.setHidden(hideEdit);

            // update connection items
            boolean isConnectableSearch = bInListOrPhotoTab && onListOrPhotoNoSelect && !sc.isSoldSearch() && !sc.isRentalSearch()
                    && !(sc instanceof AgentSuggestedListingsSearchCriteria) && !(sc instanceof RequestedShowingListingsSearchCriteria);

            // Suggest is for agents and My Agent for connected clients; both also need the
            // connectable-search conditions above.
            if (isConnectableSearch && Connection.getInstance().isAgent()) {
                agentSuggestEnable = true;
            } else {
                agentSuggestEnable = false;
            }
            if (isConnectableSearch && Connection.getInstance().isConnectedClient()) {
                myAgentEnable = true;
            } else {
                myAgentEnable = false;
            }

            _this().mSuggestAction.setHidden(!agentSuggestEnable);
            _this().mMyAgentAction.setHidden(!myAgentEnable);

            // The toolbar's edit mode follows the adapter's select mode each time display items
            // are updated.
            _this().setEditMode(isInSelectMode);
        }

        /**
         * Scout and Draw show only on the map, and there the button matching the current map mode
         * is selected. Selection is left untouched while they are hidden.
         */
        public void updateMapModeItems() {
            DisplayType currentType = _this().mSra.mDisplayManager.getDisplayType();
            boolean showButtons = currentType == DisplayType.MAP;
            _this().mMapScoutAction.setHidden(!showButtons);
            _this().mMapDrawAction.setHidden(!showButtons);
            if (showButtons) {
                MapMode currentMode = _this().mSra.mDisplayManager.getMapMode();
                _this().mMapScoutAction.setSelected(currentMode == SearchResultsDisplayManager.MapMode.SCOUT);
                _this().mMapDrawAction.setSelected(currentMode == MapMode.DRAW);
            }
        }

        /**
         * With false, both buttons are disabled but keep their visibility. With true, both are
         * enabled unless the result is hidden. If the criteria are savable, exactly one of them
         * shows: Unsave when a signed-in user has the search saved, and Save otherwise.
         * Non-savable criteria hide both.
         */
        public void updateSaveItemsOnAction(boolean search) {
            if (!search) {
                _this().mSaveAction.setEnabled(false);
                _this().mUnsaveAction.setEnabled(false);
            } else {
                SearchCriteria searchCriteria = _this().mSra.mSearch.getSearchCriteria();
                boolean resultHidden = _this().mSra.mSearch.isResultHidden();
                _this().mSaveAction.setEnabled(!resultHidden);
                _this().mUnsaveAction.setEnabled(!resultHidden);

                boolean hideSave = true;
                boolean hideUnsave = true;
                if (searchCriteria.isSavable()) {
                    // Signed out, a search counts as unsaved even if the criteria report isSaved,
                    // so Save shows.
                    boolean savedSearch = CurrentUserStore.getInstance().isSignedIn() && _this().mSra.mSearch.getSearchCriteria().isSaved();
                    hideSave = savedSearch;
                    hideUnsave = !savedSearch;
                }

                _this().mSaveAction.setHidden(hideSave);
                _this().mUnsaveAction.setHidden(hideUnsave);
            }
        }
    }

    /**
     * Implements toolbar updates based on system search criteria.
     */
    class SystemSearchUpdater extends BasicSearchUpdater {

        /**
         * True only for recently viewed criteria while Clear All is showing;
         * updateSaveItemsOnAction uses it to decide whether to enable or disable Clear All.
         */
        private boolean clearAllActionVisible;

        /**
         * Runs the basic defaults first, which hide Clear All, and then reveals Clear All only for
         * recently viewed criteria. Saved listing criteria keep it hidden.
         */
        SystemSearchUpdater() {
            super();
            // don't show Save/Unsave on history
            _this().mSaveAction.setHidden(true);
            // Recently viewed search needs clear all button but
            // SavedListingSearchCriteria doesn't
            if (_this().mSra.mSearch.getSearchCriteria() instanceof RecentlyViewedSearchCriteria) {
                _this().mClearAllAction.setHidden(false);
                clearAllActionVisible = true;
            }
        }

        /**
         * Overrides the basic map mode logic entirely, so Scout and Draw stay hidden even on the
         * map.
         */
        public void updateMapModeItems() {
            // Scout/Draw modes disabled for system searches
            _this().mMapScoutAction.setHidden(true);
            _this().mMapDrawAction.setHidden(true);
        }

        /**
         * Clear All hides during select mode and reappears afterwards, and the flag is kept in
         * step so that enabling only happens while the button shows.
         */
        public void updateDisplayTypeItems() {
            super.updateDisplayTypeItems();

            if (_this().mSra.mSearch.getSearchCriteria() instanceof RecentlyViewedSearchCriteria) {

                boolean isInSelectMode = _this().mSra.mListingsAdapter.isInSelectMode();
                // hide clear all button while in select mode
                _this().mClearAllAction.setHidden(isInSelectMode);
                clearAllActionVisible = !isInSelectMode;
            }
        }

        /**
         * Save and Unsave are hidden on every call, whatever the search flag. The basic enable and
         * visibility logic is not called.
         */
        public void updateSaveItemsOnAction(boolean search) {
            boolean hideSave = true;
            boolean hideUnsave = true;

            // don't show Save/Unsave on history
            _this().mSaveAction.setHidden(hideSave);
            _this().mUnsaveAction.setHidden(hideUnsave);

            if (clearAllActionVisible) {
                if (!search) {
                    // disable clear all button during search
                    _this().mClearAllAction.setEnabled(false);
                } else {
                    // enable clear all button when we are done with search and if we have some result
                    _this().mClearAllAction.setEnabled(_this().mSra.mRecentListingsStore.getCount() > 0);
                }
            }
        }
    }

    /**
     * Returns the toolbar itself so the inner updaters and anonymous actions can reach its fields
     * without qualified this syntax.
     */
    SearchResultsToolBar _this() {
        return this;
    }

    /**
     * Builds a list dialog of contact options for the client's agent. Email is always at position
     * 0. When a valid phone number exists and the device supports calls, the options are Email,
     * Call and View at 0, 1 and 2. Otherwise they are Email and View at 0 and 1, and callPosition
     * is -1, which no list row can match.
     */
    void myAgentAction() {
        RdcAgent agent = Connection.getInstance().getClientRdcAgentProvider().get();
        String phoneNumber = null;

        // Only the first phone in the agent's list is used, formatted through Strings. With no
        // agent or an empty list, phoneNumber stays null.
        if (agent != null && agent.getPhoneList().size() > 0) {
            phoneNumber = ((Phone) agent.getPhoneList().get(0)).number;

            phoneNumber = Strings.formatToGetValidPhoneNumber(phoneNumber);
        }
        String[] myAgentArray;
        final int emailPosition = 0;
        final int callPosition;
        final int viewPosition;

        if (!Strings.isEmptyOrWhiteSpace(phoneNumber) && AndroidPhoneInfo.isPhoneSupportAvailable(mSra)) {

            myAgentArray = new String[]{getResources().getString(R.string.email_my_agent), getResources().getString(R.string.call_my_agent_option),
                    getResources().getString(R.string.view_agent_profile_option)};

            callPosition = 1;
            viewPosition = 2;
        } else {

            myAgentArray = new String[]{getResources().getString(R.string.email_my_agent), getResources().getString(R.string.view_agent_profile_option)};

            callPosition = -1;
            viewPosition = 1;
        }
        // A final copy is needed because phoneNumber is reassigned above and the anonymous
        // listeners capture it.
        final String phoneNumberToDial = phoneNumber;

        final Dialog dialog = new Dialog(mSra);
        dialog.setTitle(getResources().getString(R.string.contact_my_agent));
        View emailView = mSra.getLayoutInflater().inflate(R.layout.my_agent_action, null);
        dialog.setContentView(emailView);

        ListView emailViewList = (ListView) emailView.findViewById(R.id.my_agent_actions);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mSra, android.R.layout.simple_list_item_1, myAgentArray);
        emailViewList.setAdapter(adapter);

        emailViewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> arg0, final View arg1, final int position, final long id) {
                Resources res = _this().mSra.getResources();
                // Positions are compared against the values chosen above, so the same click index
                // maps to View with two rows and to Call with three.
                if (position == emailPosition) {
                    // Email My Agent Click
                    MyAgentEmailDialog agentProfileEmailDiaog = new MyAgentEmailDialog(_this().mSra);

                    agentProfileEmailDiaog.setRequestOrigin(RequestOrigin.SEARCH_RESULTS_LONG_TAP);
                    agentProfileEmailDiaog.setEdwChannelType(ChannelType.fromSearchCriteria(_this().mSra.getSearch().getSearchCriteria()));

                    Dialogs.registerDialog(agentProfileEmailDiaog);
                    agentProfileEmailDiaog.show();
                } else if (position == callPosition) {
                    // Call Agent
                    Dialogs.showModalAlert(_this().mSra, "", res.getString(R.string.call_agent) + phoneNumberToDial + res.getString(R.string.question_mark), null,
                            res.getString(R.string.cancel), new EmptyOnClickListener(), res.getString(R.string.call_agent), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Tracking is skipped under the Omniture test flag, but
                                    // dialing still happens after confirmation.
                                    if (!RealtorBaseApplication.inOmnitureTest) {
                                        Advertiser broker = new Advertiser(true);
                                        // set agent id for edw tracking
                                        if (agent != null) {
                                            long agentId = agent.getAdvertiserId();
                                            broker.setAdvertiserId(agentId);
                                        }
                                        // Fire 434 call agent event for srp
                                        String idFor434Listing = DeviceIdStore.makeNewUuiid();
                                        // The same new id goes to both the Edw and Lead 434 events
                                        // so the two records share it.
                                        Edw.getInstance().fireEvent434(null, PageName.SRP_LIST, idFor434Listing);
                                        Lead.fireEvent434(null, broker, phoneNumberToDial, idFor434Listing);
                                    }
                                    Phones.dial(_this().mSra, phoneNumberToDial);
                                }
                            });
                } else if (position == viewPosition) {
                    // view agent profile
                    AgentProfileDialog agentProfileDialog = new AgentProfileDialog(_this().mSra);
                    Dialogs.registerDialog(agentProfileDialog);
                    agentProfileDialog.show();
                }
                // Runs after any branch, so the options dialog closes on every click, including
                // when a sub-dialog has just been opened.
                dialog.dismiss();
            }
        });

        Dialogs.registerDialog(dialog, CONTACT_MY_AGENT_DIALOG);
        dialog.show();
    }

    /**
     * Like the other delegating methods below, this requires setSearchResultsActivity to have set
     * mItemUpdater first.
     */
    public void updateBeforeSearch() {
        mItemUpdater.updateBeforeSearch();
    }

    public void updateAfterDisplayResults() {
        mItemUpdater.updateAfterDisplayResults();
    }

    public void updateDisplayTypeItems() {
        mItemUpdater.updateDisplayTypeItems();
    }

    public void updateMapModeItems() {
        mItemUpdater.updateMapModeItems();
    }

    public void updateSaveItemsOnAction(boolean search) {
        mItemUpdater.updateSaveItemsOnAction(search);
    }

    @Override
    public void onChange(boolean applicable, boolean areaRelevant) {
        // The icon variant switches on only when the change is applicable and not area relevant.
        // For example, applicable true with areaRelevant true passes false.
        mMapSchoolsAction.setIcon(applicable && !areaRelevant);
    }
}
