/*
 * Shows a full-screen chat about one listing between the signed-in member and the other side of a
 * client–agent group, and lets the member post new comments into it. Callers set the listing and
 * group id before the dialog is shown, because onCreate reads both to pick the group and start a
 * Conversation.Listing. Loaded messages flow from that conversation through its change listener
 * into update(), which redraws ChatArrayAdapter and scrolls to the bottom. Sending goes through
 * ContentService, and the returned item is appended to the same conversation. A Connection
 * listener refreshes the chat when the connection recovers and is detached while a send is in
 * flight.
 */
package com.belvelix.realtorlib.connect;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.listing.EmailDialogHandler;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtor.account.StubTextWatcher;
import com.belvelix.realtorlib.view.BasicActionBar;

import java.util.ArrayList;
import java.util.List;

public class ConversationDialog extends Dialog {

    /**
     * Listing the conversation is about; it must be set before the dialog is shown, because
     * onCreate calls getMasterListingId on it.
     */
    AbstractListing listing;

    /**
     * Only stored and handed back through the accessors below; nothing in this dialog reads it.
     */
    EmailDialogHandler.RequestOrigin requestOrigin;

    ListView chatListView;

    Button sendButton;

    EditText inputField;

    TextView inputLength;

    /**
     * Id of the signed-in member, read in onCreate; the adapter compares each message's creator
     * with it to decide which side the bubble goes on.
     */
    String memberId;

    /**
     * Display name of the other party, used for the header and for every message not written by
     * the member; onCreate replaces this default.
     */
    String otherName = "unknown";

    /**
     * The single group every sent comment is shared with.
     */
    Group.Base group;

    Conversation.Listing listingConversation;

    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

    /**
     * Selects the agent's client group when the member is not a connected client; it must be set
     * before onCreate, which passes it to both the lookups and the conversation.
     */
    long groupId;

    /**
     * Registered in onCreate as an exclusive Connection listener, removed while a message is being
     * sent, and removed in onStop.
     */
    OnChange.Listener<Connection> connectionListener = new OnChange.Listener<Connection>() {

        @Override
        public void onChange(Connection connection) {
            // A change to a bad connection is ignored; only a usable connection triggers a
            // refresh.
            if (!connection.isBad()) {
                // Refresh the conversation once the connection is good again.
                listingConversation.refresh();
            }
        }

    };

    /**
     * Every change to the loaded conversation, including the first load and each appended item,
     * redraws the list through update().
     */
    OnChange.Listener<Conversation.Listing> listingConversationListener = new OnChange.Listener<Conversation.Listing>() {

        @Override
        public void onChange(Conversation.Listing conversation) {
            update();
        }

    };

    public ConversationDialog(final Context context) {
        super(context, Dialogs.FULL_SCREEN);
    }

    /**
     * Must be called before the dialog is shown; see the listing field.
     */
    public void setListing(final AbstractListing listing) {
        this.listing = listing;
    }

    /**
     * Must be called before the dialog is shown, since onCreate uses it only when the member is
     * not a connected client, and always for the conversation.
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public AbstractListing getListing() {
        return listing;
    }

    public EmailDialogHandler.RequestOrigin getRequestOrigin() {
        return requestOrigin;
    }

    public void setRequestOrigin(final EmailDialogHandler.RequestOrigin requestOrigin) {
        this.requestOrigin = requestOrigin;
    }

    /**
     * Order matters: the views are looked up after setContentView, the conversation is created
     * before the adapter is attached because getCount reads it, and the connection listener is
     * registered last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHandler.onCreate();
        setContentView(R.layout.conversation_dialog);

        BasicActionBar actionBar = (BasicActionBar)findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.action_bar_activity);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);

        // A connected client talks to its agent, so the other name and group come from the client
        // side; otherwise the member is an agent and the client is found by groupId.
        Connection c = Connection.getInstance();
        memberId = c.getMemberId();
        if (c.isConnectedClient()) {
            otherName = c.getClientRdcAgentProvider().getAgentName();
            group = c.getClientGroupInfo();
        } else {
            otherName = c.getAgentClientName(groupId);
            group = c.getAgentClientGroup(groupId);
        }

        chatListView = (ListView)findViewById(R.id.chat_listview);
        sendButton = (Button)findViewById(R.id.chat_send_button);
        inputField = (EditText)findViewById(R.id.chat_input_field);
        inputLength = (TextView)findViewById(R.id.chat_input_length);

        // Chat rows are spaced by their own bubbles, so the list draws no divider.
        chatListView.setDividerHeight(0);
        ((TextView)findViewById(R.id.chat_header)).setText(otherName);

        // Enable send button according to whether input text is lenth > 0
        inputField.addTextChangedListener(new StubTextWatcher() {
            // Runs after every edit, keeping the button and the length counter in step with the
            // text.
            @Override
            public void afterTextChanged(Editable s) {
                String message = inputField.getText().toString();
                // Empty input disables sending, so a blank comment is never posted; a single space
                // still counts as length 1 and enables it.
                sendButton.setEnabled(message.length() > 0);
                // Show the input length only once the input spans more than one line
                inputLength.setText(getContext().getString(R.string.chat_max_input_length, message.length()));
                inputLength.setVisibility(inputField.getLineCount() <=1 ? View.GONE : View.VISIBLE);
            }
        });

        // Send a new message in chat
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocking progress dialog shown for the duration of the send and dismissed in
                // onComplete.
                final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", getContext().getResources()
                        .getString(R.string.sending));
                // The outgoing comment carries the current listing and the raw, untrimmed input
                // text.
                Content.Comment comment = new Content.Comment();
                comment.setListingInfo(listing);
                comment.setMessage(inputField.getText().toString());
                ArrayList<Content.Base> contentList = new ArrayList<Content.Base>();
                contentList.add(comment);
                // The comment is shared with exactly one group, the one chosen in onCreate.
                List<Group.Base> withGroupList = new ArrayList<Group.Base>();
                withGroupList.add(group);
                try {
                    // Brackets the request so that it is issued under this dialog's request
                    // controller; the finally block ends that control even if shareContent throws.
                    RequestController.beginControl(lifecycleHandler.getRequestController());
                    ContentService.getInstance().shareContent(contentList, memberId, withGroupList,
                        new Callbacks<List<Content.Base>, ApiResponse>() {
                            @Override
                            public void onSuccess(List<Content.Base> retList) throws Exception {
                                // The input is cleared only on success, so a failed send keeps the
                                // text for another try.
                                inputField.setText("");
                                // Only the first returned item is appended; an empty result leaves
                                // the conversation as it is.
                                if (retList.size() > 0) {
                                    listingConversation.add(retList.get(0));
                                }
                            };

                            @Override
                            public void onFailure(ApiResponse failureObject) {
                                super.onFailure(failureObject);
                                Dialogs.showModalAlert(getContext(), R.string.error, R.string.chat_send_fail,
                                        new EmptyOnClickListener());
                            }

                            @Override
                            public void onRequestSend() {
                                super.onRequestSend();
                                /*
                                 * We do not want the connection listener to be
                                 * called when a new chat is sent.
                                 */
                                Connection.getInstance().removeListener(connectionListener);
                            };

                            // Restores the listener removed in onRequestSend and closes the
                            // progress dialog.
                            @Override
                            public void onComplete() {
                                super.onComplete();
                                Connection.getInstance().addListener(connectionListener);
                                progressDialog.dismiss();
                            };
                        });
                } finally {
                    RequestController.endControl();
                }
            }
        });

        // Loads the messages for this listing within this group; results arrive through
        // listingConversationListener.
        listingConversation = new Conversation.Listing(listing.getMasterListingId(), groupId);
        listingConversation.addListener(listingConversationListener);
        // Oldest first, so the newest message is at the bottom, where update() scrolls.
        listingConversation.setSortByNewToOld(false);

        // The spinner stays visible until the first update() call hides it.
        findViewById(R.id.chat_progress).setVisibility(View.VISIBLE);
        chatListView.setAdapter(new ChatArrayAdapter());

        Connection.getInstance().addExclusiveListener(connectionListener);
    }

    /**
     * Cancels any pending load and detaches both listeners, so no refresh reaches a stopped
     * dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
        listingConversation.cancel();
        listingConversation.removeListener(listingConversationListener);
        Connection.getInstance().removeExclusiveListener(connectionListener);
    }

    /**
     * Called for each conversation change: hides the load spinner, rebinds the rows from the
     * conversation's current list, and scrolls to the newest message.
     */
    void update() {
        findViewById(R.id.chat_progress).setVisibility(View.GONE);
        ((ChatArrayAdapter)chatListView.getAdapter()).notifyDataSetChanged();
        // Posted so the selection is applied after the list has taken in the new count.
        chatListView.post(new Runnable() {
            @Override
            public void run() {
                // Scroll to view the last item.
                int count = chatListView.getCount();
                // With 5 rows, setSelection(4) shows the last one; with 0 or 1 row nothing is
                // scrolled.
                if (count > 1) {
                    chatListView.setSelection(count - 1);
                }
            }
        });
    }

    /**
     * Draws each message straight from listingConversation's list; getItem and getItemId return
     * fixed values and getView reads the list by position.
     */
    class ChatArrayAdapter extends BaseAdapter {
        /**
         * Each row layout holds two bubbles, one for the other party and one for the member; the
         * holder caches the views of both so that recycled rows need no lookups.
         */
        public class Holder {
            ViewGroup fromOther;

            ViewGroup fromYou;

            TextView timeStampFromOther;

            TextView authorFromOther;

            TextView messageFromOther;

            ImageView messageIconFromOther;

            TextView authorFromYou;

            TextView timeStampFromYou;

            TextView messageFromYou;

            ImageView messageIconFromYou;
        }
    
        @Override
        public int getCount() {
            List<Content.Base> list = listingConversation.getList();
            // Before the conversation has loaded its list is null, which shows as an empty chat.
            return list == null ? 0 : list.size();
        }
    
        @Override
        public Object getItem(int position) {
            return null;
        }
    
        @Override
        public long getItemId(int position) {
            return 0;
        }
    
        @Override
        public View getView(int itemPosition, View convertView, ViewGroup parent) {
            final Holder holder;
            // A new row is inflated and its views found once; a recycled row brings its holder
            // back through the tag.
            if (convertView == null) {
                final LayoutInflater inflator = getLayoutInflater();
                holder = new Holder();
                convertView = inflator.inflate(R.layout.conversation_row, null);
    
                // Both bubbles use the same child ids, so each lookup is scoped to its own bubble
                // group.
                holder.fromOther = (ViewGroup)convertView.findViewById(R.id.chat_from_other);
                holder.timeStampFromOther = (TextView)holder.fromOther.findViewById(R.id.chat_timestamp);
                holder.authorFromOther = (TextView)holder.fromOther.findViewById(R.id.chat_author);
                holder.messageFromOther = (TextView)holder.fromOther.findViewById(R.id.chat_message);
                holder.messageIconFromOther = (ImageView)holder.fromOther.findViewById(R.id.chat_message_icon);
    
                holder.fromYou = (ViewGroup)convertView.findViewById(R.id.chat_from_you);
                holder.authorFromYou = (TextView)holder.fromYou.findViewById(R.id.chat_author);
                holder.timeStampFromYou = (TextView)holder.fromYou.findViewById(R.id.chat_timestamp);
                holder.messageFromYou = (TextView)holder.fromYou.findViewById(R.id.chat_message);
                holder.messageIconFromYou = (ImageView)holder.fromYou.findViewById(R.id.chat_message_icon);
    
                convertView.setTag(holder);
            } else {
                holder = (Holder)convertView.getTag();
            }
    
            // The position indexes the same list that getCount measured.
            final Content.Base content = (Content.Base)listingConversation.getList().get(itemPosition);

            // Messages by the member go in the "you" bubble, all others in the "other" bubble; the
            // other bubble is hidden so each row shows exactly one.
            final boolean isYourChat = Member.areMemberIdsEqual(content.getCreatorId(), memberId);
            holder.fromOther.setVisibility(isYourChat ? View.GONE : View.VISIBLE);
            holder.fromYou.setVisibility(isYourChat ? View.VISIBLE : View.GONE);
            final TextView author = isYourChat ? holder.authorFromYou : holder.authorFromOther;
            final TextView timeStamp = isYourChat ? holder.timeStampFromYou : holder.timeStampFromOther;
            final TextView message = isYourChat ? holder.messageFromYou : holder.messageFromOther;
            final ImageView messageIcon = isYourChat ? holder.messageIconFromYou : holder.messageIconFromOther;
    
            // The author label reads as the member's own word for "you" or as the other party's
            // name.
            String who = isYourChat ? getContext().getString(R.string.chat_you) : otherName;
    
            // Each case sets the icon's visibility, because a recycled row may still show the icon
            // from a previous message.
            switch (content.getType()) {
            // A suggested listing shows its formatted address, then the user's note after a blank
            // line if there is one.
            case LISTING:
                author.setText(getContext().getString(R.string.chat_suggested, who));
                messageIcon.setVisibility(View.VISIBLE);
                messageIcon.setImageResource(R.drawable.icon_suggest_listing_dark_solid);
                StringBuilder chatMessage = new StringBuilder();
                chatMessage.append(Formatters.formatListingStreetCityStateZip(content.getStreetAddress(), content.getCity(), content.getStateCode(), content.getPostalCode()));
                final String userMessage = content.getMessage();
                // A note that is empty or only whitespace is left out, so the message is just the
                // address.
                if (!Strings.isEmptyOrWhiteSpace(userMessage)) {
                    chatMessage.append(":\n\n");
                    chatMessage.append(userMessage);
                }
                message.setText(chatMessage.toString());
                break;
            // A showing request names the listing's address and never includes a user message.
            case INTEREST:
                author.setText(getContext().getString(R.string.chat_requested, who));
                messageIcon.setVisibility(View.VISIBLE);
                messageIcon.setImageResource(R.drawable.icon_requested_showing);
                message.setText(getContext().getString(R.string.chat_showing_of, Formatters.formatListingStreetCityStateZip(content.getStreetAddress(), content.getCity(), content.getStateCode(), content.getPostalCode())));
                break;
            // Any other content type is shown as plain text with no icon.
            default:
                author.setText(getContext().getString(R.string.chat_wrote, who));
                messageIcon.setVisibility(View.GONE);
                message.setText(content.getMessage());
                break;
            }
            // Shown as time elapsed since the message was created.
            timeStamp.setText(Dates.formatTimeAgo(content.getCreatedDate()));
            return convertView;
        }
    }
}
