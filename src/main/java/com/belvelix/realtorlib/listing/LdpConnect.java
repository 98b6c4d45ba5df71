/*
 * Connects a listing-detail screen to the agent/client messaging features: it loads the
 * conversation for the listing being shown and works out which contact actions to offer. The
 * screen's callbacks drive it in order: onCreate registers on shared singletons, _onSummaryUpdate
 * starts a conversation load, _onDetailUpdate records the full detail, and onDestroy undoes all of
 * it. Conversation results come back through two inner listeners. These keep the latest result and
 * report to mListener only when it matches the listing now on screen, replaying it if the listener
 * is attached late. The static helpers and myAgentAction turn user taps into share, unshare,
 * email, call and profile dialogs.
 */
package com.belvelix.realtorlib.listing;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.connect.Agent;
import com.belvelix.realtorlib.connect.AgentProfileDialog;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Content;
import com.belvelix.realtorlib.connect.ContentCache;
import com.belvelix.realtorlib.connect.ContentService;
import com.belvelix.realtorlib.connect.Conversation;
import com.belvelix.realtorlib.connect.ConversationDialog;
import com.belvelix.realtorlib.connect.Group;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.connect.MyAgentEmailDialog;
import com.belvelix.realtorlib.connect.SuggestListingEmailDialog;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtor_core.javalib.model.domain.Phone;
import com.belvelix.realtorlib.model.PlanDetail;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.search.DialPhoneClickListener;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.Lead;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.Phones;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LdpConnect {
    /**
     * Conversation loaded for a connected client; set in _onSummaryUpdate, replaced by
     * ClientConversationListener and cleared by resetConversations. Read by myAgentAction to find
     * an existing showing request.
     */
    Conversation.Listing mClientConversations;
    /**
     * Conversation loaded when the user is an agent with active clients; at most one of this field
     * and mClientConversations is created per summary update.
     */
    Conversation.GroupedListing mAgentConversations;
    /**
     * Read by myAgentAction and its call confirmation; when it is null or has no phones, no "call
     * my agent" option is offered and no advertiser id is set on the lead.
     */
    RdcAgent mConnectedAgent;
    /**
     * Receives client conversation results and drops any whose master listing id differs from the
     * summary currently shown, so a late result for a previous listing cannot overwrite the
     * current one.
     */
    private class ClientConversationListener implements OnChange.Listener<Conversation.Listing> {
        /**
         * Last conversation accepted by onChange, kept so onSetListener can deliver it to a
         * listener attached after the result arrived.
         */
        Conversation.Listing mTempConversation;
        public ClientConversationListener() { }
        @Override
        public void onChange(Conversation.Listing conversation) {
            ListingSummary listingSummary = _this().mLda.getCurrentListingSummary();
            if (listingSummary == null) {
                return;
            } else if (conversation.getMasterListingId() != listingSummary.getMasterListingId()) {
                return;
            }
            mTempConversation = conversation;
            _this().mClientConversations = conversation;
            if (_this().mListener != null) {
                _this().mListener.onClientConversationUpdate(conversation, listingSummary);
            }
        }
        /**
         * Replays the cached conversation only if it still belongs to the listing on screen. It
         * calls mListener without a null check, which relies on setListener calling it only after
         * assigning a non-null listener.
         */
        void onSetListener() {
            ListingSummary listingSummary = _this().mLda.getCurrentListingSummary();
            if (listingSummary == null) {
            } else if (mTempConversation == null) {
            } else if (mTempConversation.getMasterListingId() != listingSummary.getMasterListingId()) {
            } else {
                _this().mListener.onClientConversationUpdate(mTempConversation, listingSummary);
            }
        }
    }
    /**
     * Reports an agent conversation only once two inputs are in hand: the conversation from
     * onChange and the full detail from update. Both must carry the same master listing id.
     */
    private class AgentConversationListener implements OnChange.Listener<Conversation.GroupedListing> {
        private Conversation.GroupedListing mTempConversation;
        private ListingDetail mTempUpdatedListing;
        public AgentConversationListener() { }
        @Override
        public void onChange(Conversation.GroupedListing conversation) {
            ListingSummary listingSummary = _this().mLda.getCurrentListingSummary();
            if (listingSummary == null) {
            } else if (conversation.getMasterListingId() != listingSummary.getMasterListingId()) {
            } else {
                mTempConversation = conversation;
                // Example: the detail for listing 42 arrives first and is stored, but doUpdate
                // does nothing while the conversation is null. When the conversation for 42
                // arrives here, doUpdate fires the callback.
                doUpdate();
            }
        }
        /**
         * Called from _onDetailUpdate on every detail update, whatever the user's role; doUpdate
         * stays silent until a matching conversation is also held.
         */
        void update(ListingDetail updatedListing) {
            mTempUpdatedListing = updatedListing;
            doUpdate();
        }
        /**
         * Only path that publishes mAgentConversations to the outer object and listener, and only
         * when the stored detail and conversation share a master listing id.
         */
        void doUpdate() {
            if (mTempUpdatedListing == null) {
            } else if (mTempConversation == null) {
            } else if (mTempUpdatedListing.getMasterListingId() != mTempConversation.getMasterListingId()) {
            } else {
                _this().mAgentConversations = mTempConversation;
                if (_this().mListener != null) {
                    _this().mListener.onAgentConversationUpdate(mTempConversation, mTempUpdatedListing);
                }
            }
        }
        /**
         * Replays the pair on listener attachment, but only when both cached values also match the
         * listing currently on screen.
         */
        void onSetListener() {
            ListingSummary listingSummary;
            if (mTempUpdatedListing == null) {
            } else if (mTempConversation == null) {
            } else if ((listingSummary = _this().mLda.getCurrentListingSummary()) == null) {
            } else {
                long masterListingId = listingSummary.getMasterListingId();
                if (masterListingId != mTempUpdatedListing.getMasterListingId()) {
                } else if (masterListingId != mTempConversation.getMasterListingId()) {
                } else {
                    _this().mListener.onAgentConversationUpdate(mTempConversation, mTempUpdatedListing);
                }
            }
        }
    }
    /**
     * Callbacks to the screen: conversation results for each role, a successfully sent showing
     * request, and changes in the suggested or requested-showing caches.
     */
    interface Listener {
        public void onClientConversationUpdate(Conversation.Listing conversation, ListingSummary listingSummary);
        public void onAgentConversationUpdate(Conversation.GroupedListing conversation, ListingDetail updatedListing);
        public void onRequestShowing(Content.Base interest);
        public void onContentCacheUpdate();
    }
    Listener mListener;
    ListingDetailActivity mLda;
    /**
     * Per-listing flag that gates the email and phone contact buttons. A missing entry counts as
     * false. _onDetailUpdate sets it to true and resets it to false when the user is a connected
     * client or an agent.
     */
    Map<IdItem, Boolean> mNextStepButtonVisibilityMap = new HashMap<IdItem, Boolean>();
    /**
     * Refreshes whichever conversation matches the user's role when the connection changes. A bad
     * connection is ignored, and because of the else-if at most one conversation refreshes per
     * change.
     */
    OnChange.Listener<Connection> connectionListener = new OnChange.Listener<Connection>() {
        @Override
        public void onChange(Connection value) {
            if (value.isBad()) {
                return;
            }
            if (Connection.getInstance().isAgent() && (_this().mAgentConversations != null)) {
                _this().mAgentConversations.refresh();
            } else if (Connection.getInstance().isConnectedClient() && (_this().mClientConversations != null)) {
                _this().mClientConversations.refresh();
            }
        }
    };
    /**
     * Both cache listeners only forward a generic "cache changed" notice, leaving the screen to
     * re-read the caches it shows.
     */
    private OnChange.Listener<ContentCache.Listing<Content.Listing>> agentSuggestedCacheListsner =
            new OnChange.Listener<ContentCache.Listing<Content.Listing>>() {
        @Override
        public void onChange(ContentCache.Listing<Content.Listing> updatedListings) {
            if (_this().mListener != null) {
                _this().mListener.onContentCacheUpdate();
            }
        }
    };
    private OnChange.Listener<ContentCache.Listing<Content.Interest>> requestedShowingCacheListsner =
            new OnChange.Listener<ContentCache.Listing<Content.Interest>>() {
        @Override
        public void onChange(ContentCache.Listing<Content.Interest>  updatedListings) {
            if (_this().mListener != null) {
                _this().mListener.onContentCacheUpdate();
            }
        }
    };

    private AgentConversationListener agentConversationListener = new AgentConversationListener();
    private ClientConversationListener mClientConversationListener = new ClientConversationListener();

    /**
     * The activity is kept for the object's lifetime; the inner listeners and dialogs reach it
     * through mLda.
     */
    LdpConnect(ListingDetailActivity lda) {
        mLda = lda;
    }
    /**
     * Returns the enclosing instance for the inner and anonymous classes; it is the same object as
     * LdpConnect.this.
     */
    LdpConnect _this() {
        return this;
    }

    /**
     * Registers on three shared singletons. Each registration is removed in onDestroy, so the two
     * calls must stay paired.
     */
    void onCreate() {
        Connection.getInstance().addListener(connectionListener);
        ContentCache.AgentSuggested.getInstance().addListener(agentSuggestedCacheListsner);
        ContentCache.RequestedShowing.getInstance().addListener(requestedShowingCacheListsner);
    }
    /**
     * Reloads any existing conversation when the screen returns. Unlike connectionListener, both
     * checks run independently.
     */
    void onResume() {
        if (Connection.getInstance().isConnectedClient() && (mClientConversations != null)) {
            mClientConversations.refresh();
        }
        if (Connection.getInstance().isAgent() && (mAgentConversations != null)) {
            mAgentConversations.refresh();
        }
    }
    void onDestroy() {
        Connection.getInstance().removeListener(connectionListener);
        ContentCache.AgentSuggested.getInstance().removeListener(agentSuggestedCacheListsner);
        ContentCache.RequestedShowing.getInstance().removeListener(requestedShowingCacheListsner);
        // Also cancels any in-flight conversation load and detaches the inner listeners, so no
        // callback reaches a destroyed screen.
        resetConversations();
    }
    void onDetailUpdate(ListingDetail updatedListing) {
        _onDetailUpdate(updatedListing);
    }
    void onSummaryUpdate(ListingSummary listingSummary) {
        _onSummaryUpdate(listingSummary);
    }
    /**
     * Assigning a listener immediately replays any matching conversation result that arrived while
     * no listener was attached. Passing null only clears it.
     */
    void setListener(Listener listener) {
        mListener = listener;
        if (mListener != null) {
            if (agentConversationListener != null) {
                agentConversationListener.onSetListener();
            }
            if (mClientConversationListener != null) {
                mClientConversationListener.onSetListener();
            }
        }
    }

    /**
     * The button shows only for users who are not a valid find member and whose listing flag is
     * true, which in practice means neither a connected client nor an agent. The listing must then
     * offer an email target.
     */
    boolean isContactByEmailButtonVisible(ListingDetail updatedListing) {
        boolean visible = false;
        boolean validFindMember = CurrentUserStore.getInstance().isValidFindMember();
        Boolean nextStepButtonVisibility = mNextStepButtonVisibilityMap.get(updatedListing.getIdItem());
        if (nextStepButtonVisibility == null)
            nextStepButtonVisibility = false;
        // Example: a signed-in client gets flag false from _onDetailUpdate, so this stays false no
        // matter what the listing offers.
        if (!validFindMember && nextStepButtonVisibility) {
            // Property listings need either advertiser with email enabled. Plan listings need a
            // builder advertiser. Any other listing needs an agent or office business card or
            // cobroking.
            if (updatedListing.hasProperty()) {
                Advertiser primaryAdvertiser = updatedListing.getPropertyDetail().primaryAdvertiser;
                Advertiser secondaryAdvertiser = updatedListing.getPropertyDetail().secondaryAdvertiser;
                visible = ((primaryAdvertiser != null) && primaryAdvertiser.isEmailEnabled())
                        || ((secondaryAdvertiser != null) && secondaryAdvertiser.isEmailEnabled());
            } else if (updatedListing instanceof PlanDetail) {
                visible = ((PlanDetail) updatedListing).getSubDivision().getBuilderAsAdvertiser() != null;
            } else if (updatedListing.hasAgentBusinessCard() ||
            		   updatedListing.hasOfficeBusinessCard() ||
            		   updatedListing.isCobrokered()) {
                visible = true;
            }
        }
        return visible;
    }

    /**
     * Uses the same role and flag gate as the email button, plus device phone support. Returns
     * null when no callable number exists, so callers must treat null as "hide the button".
     */
    DialPhoneClickListener getContactByPhoneButtonClickListener(ListingDetail updatedListing) {
        DialPhoneClickListener clickListener = null;
        boolean validFindMember = CurrentUserStore.getInstance().isValidFindMember();
        Boolean nextStepButtonVisibility = mNextStepButtonVisibilityMap.get(updatedListing.getIdItem());
        if (nextStepButtonVisibility == null)
            nextStepButtonVisibility = false;
        if (!validFindMember && nextStepButtonVisibility && AndroidPhoneInfo.isPhoneSupportAvailable(mLda)) {
            if (updatedListing.hasProperty()) {
                // Prefers the primary advertiser's phone and falls back to the secondary one. Only
                // when both are missing or blank does it return null.
                Advertiser advertiser = updatedListing.getPropertyDetail().primaryAdvertiser;
                if ((advertiser == null) || Strings.isEmptyOrWhiteSpace(advertiser.getPhone(true))) {
                    advertiser = updatedListing.getPropertyDetail().secondaryAdvertiser;
                    if ((advertiser == null) || Strings.isEmptyOrWhiteSpace(advertiser.getPhone(true))) {
                        return clickListener;
                    }
                }
                clickListener = DialPhoneClickListener.make(updatedListing, advertiser);
            } else if (updatedListing.hasCoBrokePhoneLead()) {
                if (Strings.isNonEmpty(updatedListing.getClientCoBrokePhoneLeadData().mToPhone)) {
                    clickListener = DialPhoneClickListener.make(updatedListing, null);
                }
            }
        }
        return clickListener;
    }
    /**
     * Fires the tracking event only for the photo-gallery and listing-bottom origins. Any other
     * origin, such as LISTING_DETAIL_PROPER, records nothing.
     */
    static void trackAskMyAgentTapped(EmailDialogHandler.RequestOrigin requestOrigin, ListingDetail updatedListing) {
        Edw.PageSection pgSection = null;
        switch (requestOrigin) {
        case PHOTO_GALLERY:
            pgSection = Edw.PageSection.PHOTO_GALLERY;
            break;
        case LISTING_DETAIL_BOTTOM:
            pgSection = Edw.PageSection.BOTTOM;
            break;
        default:
            break;
        }
        if (pgSection != null) {
            Edw.getInstance().fireEvent449(pgSection, updatedListing);
        }
    }
    /**
     * Returns the first content item of type INTEREST, which stands for an existing showing
     * request. Returns null for a null list or when none is present.
     */
    static Content.Base getRequestShowingFromList(List<Content.Base> listingConversations) {
        if (listingConversations != null) {
            for (Content.Base content : listingConversations) {
                if (content.getType().equals(Content.Type.INTEREST)) {
                    return content;
                }
            }
        }
        return null;
    }
    /**
     * Shares a single interest post for the listing. It goes to the client's first group when
     * there is one, otherwise with an empty group list.
     */
    static void requestShowing(final ListingDetailActivity lda, AbstractListing listingSummary) {
        Content.Interest interestPost = new Content.Interest();
        List<Content.Base> interestPostList = new ArrayList<Content.Base>();
        List<Group.Base> groupList = new ArrayList<Group.Base>();
        Member member = Connection.getInstance().getClient();
        if (member != null && member.getGroupInfoList() != null && !member.getGroupInfoList().isEmpty()) {
            groupList.add(member.getGroupInfoList().get(0));
        }
        interestPost.setListingInfo(listingSummary);
        interestPostList.add(interestPost);
        try {
            // The share call is bracketed by beginControl and endControl, with endControl in a
            // finally block so the control scope always closes even if shareContent throws.
            RequestController.beginControl(lda.mLifecycleHandler.getRequestController());
            ContentService.getInstance().shareContent(interestPostList,
                    Connection.getInstance().getMemberId(), groupList,
                    new Callbacks<List<Content.Base>, ApiResponse>() {
                @Override
                public void onSuccess(List<Content.Base> requestedContentList) throws Exception {
                    super.onSuccess(requestedContentList);
                    ViewUtil.makeIconToast(lda, R.string.request_for_showing_sent, 
                            R.drawable.icon_requested_showing_toast).show();
                    if (lda.mLdpConnect.mListener != null) {
                        // Passes only the first returned content item to the screen as the new
                        // showing request.
                        lda.mLdpConnect.mListener.onRequestShowing(requestedContentList.get(0));
                    }
                }
                @Override
                public void onFailure(ApiResponse apiResponse) {
                    super.onFailure(apiResponse);
                    Dialogs.showModalAlert(lda,
                            R.string.error, R.string.request_showing_fail, new EmptyOnClickListener());
                }
            });
        } finally {
            RequestController.endControl();
        }
    }

    /**
     * Asks for confirmation first. Only the "remove" button unshares the content; cancel does
     * nothing.
     */
    static void removeRequestShowing(final ListingDetailActivity lda, final long contentId) {
        Dialogs.showModalAlert(
                lda, R.string.remove_request,
                R.string.are_you_sure_you_want_to_remove,
                android.R.drawable.ic_dialog_alert,
                R.string.cancel, new EmptyOnClickListener(),
                R.string.remove_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Same begin/end bracketing as requestShowing. A successful unshare
                            // shows no toast and does not notify mListener.
                            RequestController.beginControl(lda.mLifecycleHandler.getRequestController());
                            ContentService.getInstance().unshareContent(contentId,
                                    Connection.getInstance().getMemberId(),
                                    new Callbacks<Void, ApiResponse>() {
                                @Override
                                public void onSuccess(Void object) throws Exception {
                                    super.onSuccess(object);
                                }

                                @Override
                                public void onFailure(ApiResponse apiResponse) {
                                    super.onFailure(apiResponse);
                                    Dialogs.showModalAlert(lda,
                                            R.string.error, R.string.remove_request_showing_fail,
                                            new EmptyOnClickListener());
                                }
                            });
                        } finally {
                            RequestController.endControl();
                        }
                    }
                });
    }
    /**
     * Builds the "contact my agent" menu. Each option's index is recorded as it is added, so the
     * click handler can map positions back to actions. An option that is not offered gets -1,
     * which no list position can equal.
     */
    void myAgentAction(final ListingDetail updatedListing) {
        final ListingDetailActivity lda = mLda;
        ArrayList<String> list = new ArrayList<String>();
        int nextPos = 0;//to be compatible with both agent mode and client mode
        final int askPos;
        final int emailPos;
        final int callMyAgentPos;
        final int applicationHiddenPos;
        final int requestPos;
        String phoneNumber = null;

        // Example for a connectable listing: request is 0, ask is 1, email is 2. With a usable
        // phone, call is 3 and profile is 4; without one, call is -1 and profile is 3.
        if (updatedListing.isAgentConnectable()) {
            // The label switches between removing and making a request, depending on whether the
            // client conversation already holds an interest item.
            Content.Base requestedContent = getRequestShowingFromList(mClientConversations.getList());
            String textRequest = requestedContent != null ? lda.getResources()
                    .getString(R.string.remove_showing_request)
                    : lda.getResources().getString(R.string.request_a_showing);
            requestPos = nextPos++;
            list.add(textRequest);

            askPos = nextPos++;
            list.add(lda.getResources().getString(R.string.ask_my_agent));

            emailPos = nextPos++;
            list.add(lda.getResources().getString(R.string.email_my_agent));

            if (mConnectedAgent != null && mConnectedAgent.getPhoneList().size() > 0) {
                // Uses only the agent's first phone entry, normalised before the emptiness check
                // below.
                String rawPhoneNumber = ((Phone) mConnectedAgent.getPhoneList().get(0)).number;
                phoneNumber = Strings.formatToGetValidPhoneNumber(rawPhoneNumber);
            }
            if ((!Strings.isEmptyOrWhiteSpace(phoneNumber)) && 
                    (AndroidPhoneInfo.isPhoneSupportAvailable(lda))) {
                callMyAgentPos = nextPos++;
                list.add(lda.getResources().getString(R.string.call_my_agent_option));
            } else {
                callMyAgentPos = -1;
            }
            // Takes the index of the profile entry added after the if/else. For a listing that is
            // not connectable it is 0, so the profile option is the only one.
            applicationHiddenPos = nextPos++;
        } else {
            callMyAgentPos = -1;
            askPos = -1;
            emailPos = -1;
            requestPos = -1;
            applicationHiddenPos = nextPos++;
        }

        // Added last in both branches, which keeps applicationHiddenPos pointing at this entry.
        list.add(lda.getResources().getString(R.string.view_agent_profile_option));

        // Copied to a final variable so the anonymous click handlers can read the number.
        final String finalPhoneNumber = phoneNumber;
        final Dialog dialog = new Dialog(lda);
        dialog.setTitle(lda.getResources().getString(R.string.contact_my_agent));
        View view = lda.getLayoutInflater().inflate(R.layout.my_agent_action, null);
        dialog.setContentView(view);

        ListView listView = (ListView) view.findViewById(R.id.my_agent_actions);

        listView.setAdapter(new ArrayAdapter<String>(lda,
                android.R.layout.simple_list_item_1, list));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Resources res = lda.getResources();
                if (position == requestPos) {
                    // Checks the conversation list again at tap time, so the action matches the
                    // current state rather than the label shown when the menu opened.
                    Content.Base requestedContent = getRequestShowingFromList(mClientConversations.getList());
                    if (requestedContent != null) {
                        removeRequestShowing(_this().mLda, requestedContent.getId());
                    } else {
                        requestShowing(_this().mLda, updatedListing);
                    }
                } else if (position == askPos) {
                    showConversationDialog(lda, Connection.getInstance().getClientGroupId(),
                            EmailDialogHandler.RequestOrigin.LISTING_DETAIL_BOTTOM, updatedListing);
                } else if (position == callMyAgentPos) {
                    // Confirms before dialling. Tracking events fire only outside the Omniture
                    // test mode, and the dial happens in either case.
                    Dialogs.showModalAlert(
                            lda,
                            "",
                            res.getString(R.string.call_agent) + finalPhoneNumber
                                    + res.getString(R.string.question_mark),
                            null, res.getString(R.string.cancel), new EmptyOnClickListener(),
                            res.getString(R.string.call_agent),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //omniture
                                    if (!RealtorBaseApplication.inOmnitureTest) {
                                        // A fresh advertiser carrying only the connected agent's
                                        // advertiser id, when known, is what the lead event
                                        // receives as the broker.
                                        Advertiser agentBroker = new Advertiser(true);
                                        if (mConnectedAgent != null) {
                                            long adId = mConnectedAgent.getAdvertiserId();
                                            agentBroker.setAdvertiserId(adId);
                                        }
                                        Edw.getInstance().fireEvent434(updatedListing,
                                                Edw.PageName.getLDPPageNameByListing(updatedListing), null);
                                        Lead.fireEvent434(updatedListing, agentBroker, finalPhoneNumber, null);
                                    }
                                    Phones.dial(lda, finalPhoneNumber);
                                }
                            });
                } else if (position == applicationHiddenPos) {
                    // This local dialog and the one in the email branch shadow the outer menu
                    // dialog only inside their own branches. The dismiss after the chain still
                    // closes the menu.
                    AgentProfileDialog dialog = new AgentProfileDialog(lda);
                    Dialogs.registerDialog(dialog);
                    dialog.show();
                } else if (position == emailPos) {
                    MyAgentEmailDialog dialog =
                            new MyAgentEmailDialog(mLda, updatedListing,
                                    EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER);
                    Dialogs.registerDialog(dialog);
                    dialog.show();
                }
                // Runs for every tap, including one that matches no option, so the menu always
                // closes after a selection.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Cancels any pending load before removing the listener, then drops the reference. This keeps
     * stale results out of the listeners and lets the next summary update start fresh.
     */
    void resetConversations() {
        if (mAgentConversations != null) {
            mAgentConversations.cancel();
            mAgentConversations.removeListener(agentConversationListener);
            mAgentConversations = null;
        }
        if (mClientConversations != null) {
            mClientConversations.cancel();
            mClientConversations.removeListener(mClientConversationListener);
            mClientConversations = null;
        }
    }
    /**
     * Signed-out users keep whatever state exists. Otherwise the old conversations are discarded
     * and both menu items hidden before deciding whether the new listing supports connecting.
     */
    private void _onSummaryUpdate(ListingSummary listingSummary) {
        final ListingDetailActivity lda = mLda;
        if (!lda.mCurrentUserStore.isSignedIn()) {
            return;
        }
        resetConversations();
        mLda.mActionMenuHandler.setContactMyAgentMenuItemVisibility(false);
        mLda.mActionMenuHandler.setSuggestionListingMenuItemVisibility(false);
        if (!listingSummary.isAgentConnectable()) {
            return;
        }
        // Agents load a grouped conversation only when they have at least one active client.
        // Connected clients load the one for their own group. Any other user loads nothing.
        if (Connection.getInstance().isAgent() && (Connection.getInstance().getAgentNumberOfActiveClients() > 0)) {
            mAgentConversations = new Conversation.GroupedListing(listingSummary.getMasterListingId());
            mAgentConversations.addListener(agentConversationListener);
            // The refresh only starts loading; the result reaches the screen through the inner
            // listener that was just attached.
            mAgentConversations.refresh();
        } else if (Connection.getInstance().isConnectedClient()) {
            mClientConversations = new Conversation.Listing(
                    listingSummary.getMasterListingId(), Connection.getInstance().getClientGroupId());
            mClientConversations.addListener(mClientConversationListener);
            mClientConversations.refresh();
        }
    }
    /**
     * The flag is set to true first and then reset to false for connected clients and agents, so
     * only other users end with true.
     */
    private void _onDetailUpdate(ListingDetail updatedListing) {
        mNextStepButtonVisibilityMap.put(updatedListing.getIdItem(), true);
        agentConversationListener.update(updatedListing);
        if (Connection.getInstance().isConnectedClient()) {
            if (updatedListing.isAgentConnectable()) {
                mLda.mActionMenuHandler.setContactMyAgentMenuItemVisibility(true);
            }
            mNextStepButtonVisibilityMap.put(updatedListing.getIdItem(), false);
        } else if (Connection.getInstance().isAgent()) {
            if (Connection.getInstance().getAgentNumberOfActiveClients() > 0) {
                if (updatedListing.isAgentConnectable()) {
                    // The suggest item needs all three conditions: an agent, at least one active
                    // client, and a connectable listing.
                    mLda.mActionMenuHandler.setSuggestionListingMenuItemVisibility(true);
                }
            }
            mNextStepButtonVisibilityMap.put(updatedListing.getIdItem(), false);
        }
    }
    /**
     * Rejects agents with no active clients with an alert instead of opening the dialog. Otherwise
     * the dialog opens for just this listing, converted to a summary.
     */
    void suggestListing(ListingDetail updatedListing) {
        final ListingDetailActivity lda = mLda;
        Agent agent = Connection.getInstance().getAgent();
        if (agent == null || agent.getNumberOfActiveClients() <= 0) {
            Dialogs.showModalAlert(lda, "",
                    lda.getResources().getString(R.string.you_cannot_suggest_listings),
                    new EmptyOnClickListener());
            return;
        }
        Set<ListingSummary> listings = CollectionUtil.newHashSet();
        listings.add(new ListingSummary(updatedListing));

        SuggestListingEmailDialog suggestListingDialog = new SuggestListingEmailDialog(lda);
        suggestListingDialog.init(listings);
        suggestListingDialog.setOnCancelDoneClickListener(new SuggestListingEmailDialog.OnCancelDoneClickListener() {
            @Override
            public void onCancelDoneClick(boolean shouldRefresh) {

            }
        });
        Dialogs.registerDialog(suggestListingDialog);
        suggestListingDialog.show();
    }

    /**
     * Records the tap before the dialog opens, using the same origin-to-section mapping as
     * trackAskMyAgentTapped. Every dialog here is registered with Dialogs before being shown.
     */
    static void showConversationDialog(Context ctx, long groupId,
    		EmailDialogHandler.RequestOrigin requestOrigin, ListingDetail listingDetail) {
        trackAskMyAgentTapped(requestOrigin, listingDetail);
        ConversationDialog conversationDialog = new ConversationDialog(ctx);
        conversationDialog.setListing(listingDetail);
        conversationDialog.setGroupId(groupId);
        Dialogs.registerDialog(conversationDialog);
        conversationDialog.show();
    }
}
