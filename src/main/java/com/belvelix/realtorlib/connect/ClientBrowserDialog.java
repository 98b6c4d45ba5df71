/*
 * Shows the signed-in agent's client groups in a paged dialog, in one of two modes. In browse mode
 * there are two tabs, connected (ACTIVE) and pending (PENDING); tapping a client row opens its
 * profile, and a button invites a new client. In select mode there is a single "All" tab with
 * checkboxes, and Done hands the chosen groups to a listener. Group data comes from the Connection
 * singleton's agent. The tab adapter splits it by state and gives each tab its list; each tab
 * inserts letter header rows and feeds a section-indexed list adapter. A Connection listener,
 * added in onCreate and removed in onStop, reloads the lists on each good change.
 */
package com.belvelix.realtorlib.connect;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.view.BasicActionBar;
import com.belvelix.realtorlib.view.Tab;
import com.belvelix.realtorlib.view.TabViewPager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ClientBrowserDialog extends Dialog implements AdapterView.OnItemClickListener
{
	
	/**
	 * Tag set on a row's checkbox layout to mark it as a selectable client row; getView clears the
	 * tag on every bind and sets it again only for non-header rows in select mode.
	 */
	public static final String SELECTABLE_GROUP = "selectableGroup";
	
	RealtorActivity mRealtorActivity;
	TabViewPager mTabViewPager;
	ClientBrowserDialogTabAdapter mTabAdapter;
	
	Button mDoneButton;
	View mPendingSelectedView;
	View mConnectedSelectedView;
	RelativeLayout mPendingClientTab;
	RelativeLayout mConnectedClientTab;
	Tab.Handler mTabHandler;
	ProgressDialog mUpdateProgressDialog;
	
	/**
	 * Gates the lastOmnitureEvent switches made in the connected and pending tabs' onSelected;
	 * defaults to true.
	 */
	boolean omnitureTrackingEnabled = true;
	boolean mSelectMode = false;
	/**
	 * Page shown first; initTabs applies it after the adapter is attached, so it must be set
	 * before the dialog is created.
	 */
	int mSelectedTabIndex = 0;
	/**
	 * Called directly by the Done button with no null check, so it must be set through
	 * setOnClientSelectCompleteListener before Done can be tapped in select mode.
	 */
	OnClientSelectCompleteListener onClientSelectCompleteListener;
	LastOmnitureEvent lastOmnitureEvent;
	
	/**
	 * Receives this dialog's onCreate and onStop calls and is handed to the action bar in
	 * onCreate.
	 */
	DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);
	
	public ClientBrowserDialog(Context context)
	{
		super(context, R.style.SearchDialogTabsTheme);
		
        // Taken from the currently visible activity, not from the context argument.
        mRealtorActivity = ActivityLifecycleHandler.getVisibleActivity();
	}
	
	/**
	 * onCreate reads the flag, so the mode is fixed once the dialog is first shown.
	 */
	public ClientBrowserDialog(Context context, boolean isSelectMode)
	{
		this(context);
		this.mSelectMode = isSelectMode;
	}
	
	public ClientBrowserDialog(Context context, int selectDefaultTabIndex)
	{
		this(context);
		this.mSelectedTabIndex = selectDefaultTabIndex;
	}
	
	/**
	 * mTabViewPager is assigned in initTabs, so this and selectTab work only after onCreate has
	 * run.
	 */
	public Tab getSelectedTab()
	{
		return mTabViewPager.getSelectedTab();
	}
	
	public void selectTab(int tabIndex)
	{
		mTabViewPager.setCurrentItem(tabIndex);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        
        // The order matters: the layout must be set before any findViewById. initToolbar assigns
        // mDoneButton, which the select-mode checkboxes use. initTabs creates mTabAdapter before
        // any group list is pushed to it, and the connection listener is added only after the tabs
        // exist.
        lifecycleHandler.onCreate();
        
        setContentView(R.layout.client_browser_dialog);
        
        BasicActionBar actionBar = (BasicActionBar)findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.action_bar_clients);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);
        
        // Starts at PENDING when the agent has at least one active client and at ACTIVE otherwise;
        // the tab onSelected overrides then flip it, e.g. with three active clients, selecting the
        // connected tab changes PENDING to ACTIVE.
        if(Connection.getInstance().getAgentNumberOfActiveClients() > 0){
        	lastOmnitureEvent = LastOmnitureEvent.PENDING;
        } else {
        	lastOmnitureEvent = LastOmnitureEvent.ACTIVE;
        }
        
        initToolbar();
        initTabs();
        
        Connection.getInstance().addListener(connectionListener);
        
        // Select mode loads the agent's current data at once, without a refresh, and starts with
        // an empty selection. Browse mode shows a cancellable progress dialog and posts the
        // refresh to this thread's looper, so it runs after onCreate returns.
        if (mSelectMode) {
        	selectedGroups = CollectionUtil.newHashSet();
        	updateConnectedPendingClients();
        }
        else {
        	mUpdateProgressDialog = ProgressDialog.show(getContext(), "", getContext().getResources().getString(R.string.loading_please_wait));
        	mUpdateProgressDialog.setCancelable(true);
        	// force an update of the connected clients
            final android.os.Handler handler = new android.os.Handler();
            handler.post(new Runnable()
            {
                public void run()
                {
                    Connection.getInstance().refresh();
                    updateConnectedPendingClients();
                }
            });
        }
    }
	
	void initTabs()
	{
    	// One handler is shared three ways: the adapter registers each tab with it by position,
    	// and both the pager and the indicator report page changes to it.
    	mTabHandler = new Tab.Handler(null);
    	mTabAdapter = new ClientBrowserDialogTabAdapter(mTabHandler);
    	
	    mTabViewPager = (TabViewPager)findViewById(R.id.client_browser_dialog_tab_viewpager);
	    mTabViewPager.setTabHandler(mTabHandler);
	    mTabViewPager.setAdapter(mTabAdapter);
	    mTabViewPager.setPageMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.tab_content_swipe_gutter_width));
	    
	    TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.client_browser_dialog_tab_indicator);
	    indicator.setViewPager(mTabViewPager);
	    if (mSelectMode) {
	    	// Select mode has only one page, so the tab strip is hidden.
	    	indicator.setVisibility(View.GONE);
	    }
	    indicator.setOnPageChangeListener(mTabHandler);
	    
	    mTabViewPager.setCurrentItem(mSelectedTabIndex);
	}
	
    /**
     * groups holds the last full list read from the agent. selectedGroups is created only in
     * select mode and stays null in browse mode, where no checkbox touches it.
     */
    List<Group.Info> groups;
    Set<Group.Info> selectedGroups;
    
    void initToolbar()
    {
    	RelativeLayout browsingToolbar = (RelativeLayout)findViewById(R.id.client_browser_browser_mode_toolbar);
    	RelativeLayout selectToolbar = (RelativeLayout)findViewById(R.id.client_browser_select_mode_toolbar);
    	
    	if (mSelectMode){
    		browsingToolbar.setVisibility(View.GONE);
    		selectToolbar.setVisibility(View.VISIBLE);
    		Button cancelButton = (Button)selectToolbar.findViewById(R.id.negative_button);
    		cancelButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
    		mDoneButton = (Button)selectToolbar.findViewById(R.id.positive_button);
    		mDoneButton.setText(getContext().getResources().getString(R.string.done));
    		mDoneButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// Passes the live selection set itself, then closes the dialog.
					_this().onClientSelectCompleteListener.returnSelectedClients(_this().selectedGroups);
					
					dismiss();
				}
			});
    	}
    	else {
    		browsingToolbar.setVisibility(View.VISIBLE);
    		selectToolbar.setVisibility(View.GONE);
	        Button addButton = ((Button)findViewById(R.id.add_client_button));
	        // In browse mode the add button opens an invite dialog, registered with Dialogs before
	        // it is shown.
	        addButton.setOnClickListener(new View.OnClickListener()
	        {
	            public void onClick(View v)
	            {
	                // show dialog
	                InviteClientDialog inviteClientDialog = new InviteClientDialog(getContext());
	                Dialogs.registerDialog(inviteClientDialog);
	                inviteClientDialog.show();
	            }
	        });
    	}
    }
    
    /**
     * Runs only once Connection has an agent; until then the lists stay unchanged and the progress
     * dialog stays up until a later change succeeds or the user cancels it.
     */
    void updateConnectedPendingClients()
    {
    	// make sure the Connection object has inited
    	Agent agent = Connection.getInstance().getAgent();
    	if (agent != null) {
	        groups = Connection.getInstance().getAgent().getGroupInfoList();
	        if (mTabAdapter != null){
	        	mTabAdapter.setGroupList(groups);
	        }
	        if (mUpdateProgressDialog != null) {
	        	mUpdateProgressDialog.dismiss();
	        }
    	}
    }
    
    /**
     * Gives anonymous and inner classes a short way to reach this dialog; the result is the same
     * as ClientBrowserDialog.this.
     */
    ClientBrowserDialog _this()
    {
    	return this;
    }
    
    /**
     * Reloads the lists on every Connection change unless the connection reports itself bad.
     */
    OnChange.Listener<Connection> connectionListener = new OnChange.Listener<Connection>()
    {
        @Override
        public void onChange(Connection connection)
        {
            if (!connection.isBad())
            {
                updateConnectedPendingClients();
            }
        }
    };
    
    @Override
    protected void onStop()
    {
        super.onStop();
        
        lifecycleHandler.onStop();
        
        // Pairs with the addListener call in onCreate, so a stopped dialog gets no further
        // updates.
        Connection.getInstance().removeListener(connectionListener);
    }

	@Override
	public void onItemClick(AdapterView<?> list, View view, int position, long arg3) {
		Agent agent = Connection.getInstance().getAgent();
        
        if(agent != null){
        	
    		Group.Info groupInfo = (Group.Info) list.getItemAtPosition(position);
    		
    		// if the group id != 0 show the client profile dialog
    		if(groupInfo.getId() != 0){
    			ClientProfileDialog clientProfileDialog = new ClientProfileDialog(getContext());
    	        Dialogs.registerDialog(clientProfileDialog);
    	        clientProfileDialog.setClientGroupInfo(groupInfo.getId(), groupInfo.getState(), agent.getId());
    	        clientProfileDialog.show();
    		}
    		
        }
	}
        
    public void setOnClientSelectCompleteListener(OnClientSelectCompleteListener onClientSelectCompleteListener)
    {
    	this.onClientSelectCompleteListener = onClientSelectCompleteListener;
    }

    public void setOmnitureTrackingEnabled(boolean omnitureTrackingEnabled) {
		this.omnitureTrackingEnabled = omnitureTrackingEnabled;
	}

	/**
	 * Builds the tab pages and keeps the split lists so that pages created later start with
	 * current data.
	 */
	class ClientBrowserDialogTabAdapter extends PagerAdapter {
		
		List<Group.Info> mGroups;
		List<Group.Info> mConnectedGroups;
		List<Group.Info> mPendingGroups;
		
		ClientBrowserDialogTab mAllTab;
		ClientBrowserDialogTab mConnectTab;
		ClientBrowserDialogTab mPendingTab;
		
		private Tab.Handler mHandler;
		
		public ClientBrowserDialogTabAdapter(Tab.Handler tabHandler)
		{
			mHandler = tabHandler;
		}
		
		/**
		 * Splits the list by state: ACTIVE groups go to the connected list and PENDING groups to
		 * the pending list; groups in any other state go to neither, but still appear in the All
		 * tab's full list. For example, states ACTIVE, PENDING, ACTIVE give 2 connected and 1
		 * pending. Tabs not yet created are skipped; instantiateItem reads these fields when it
		 * builds them.
		 */
		public void setGroupList(List<Group.Info> groups)
		{
			mGroups = groups;
			mConnectedGroups = new ArrayList<Group.Info>();
			mPendingGroups = new ArrayList<Group.Info>();
			for(Group.Info g : mGroups) {
				if (g.getState() == Group.State.ACTIVE) {
					mConnectedGroups.add(g);
				} else if (g.getState() == Group.State.PENDING) {
					mPendingGroups.add(g);
				}
			}
			
			if (mConnectTab != null) {
				mConnectTab.setGroupList(mConnectedGroups);
			}
			if (mPendingTab != null) {
				mPendingTab.setGroupList(mPendingGroups);
			}
			if (mAllTab != null) {
				mAllTab.setGroupList(groups);
			}
		}
		
        @Override
        public int getCount() {
        	// In select mode only show the "All" tab
            return (_this().mSelectMode ? 1 : 2);
        }
        
        @Override
        public CharSequence getPageTitle(int position)
        {
        	int strResouceId;
        	if (_this().mSelectMode) {
        		strResouceId = R.string.all;
        	}
        	else {
        		strResouceId = position == 0 
						? R.string.connected 
						: R.string.pending;
        	}
        	return getContext().getString(strResouceId);
        }

        /**
         * Each call builds a new tab and replaces the stored reference. If no group list has
         * arrived yet, the tab receives null and falls back to an empty list. The tab's root view
         * is both added to the pager and returned as the page key, which isViewFromObject matches
         * by equality.
         */
        @Override
        public Object instantiateItem(View collection, int position)
        {
        	ClientBrowserDialogTab tab;
    		
        	if (_this().mSelectMode) {
            	mAllTab = new ClientBrowserDialogTab(R.plurals.all_clients_select_header, mGroups);
        		mAllTab.setClientCountTextVisibility(false);
            	tab = mAllTab;
        	}
        	else if (position == 0) {
        		mConnectTab = new ClientBrowserDialogConnectedClientTab(R.plurals.connected_clients_select_header, mConnectedGroups);
        		tab = mConnectTab;
        	}
        	else{
        		mPendingTab = new ClientBrowserDialogPendingClientTab(R.plurals.pending_clients_select_header, mPendingGroups);
        		tab = mPendingTab;
        	}
        	
        	mHandler.putTab(position, tab);
        	if (collection != null) {
        		(((ViewPager) collection)).addView(tab.getTabRootView(), 0);
        	}
        	
            return tab.getTabRootView();
        }

        /**
         * Only removes the page view; the tab stays stored in the adapter field until
         * instantiateItem replaces it.
         */
        @Override
        public void destroyItem(View collection, int position, Object view)
        {
            ((ViewPager) collection).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view.equals(object);
        }
    }
	
	/**
	 * Connected-clients page: row taps go to the dialog's onItemClick, and selecting the page
	 * switches lastOmnitureEvent from PENDING to ACTIVE when tracking is enabled.
	 */
	class ClientBrowserDialogConnectedClientTab extends ClientBrowserDialogTab {
		
		ClientBrowserDialogConnectedClientTab(int clientCountStringResourceId, List<Group.Info> clients)
		{
			super(clientCountStringResourceId, clients);
			getListView().setOnItemClickListener(ClientBrowserDialog.this);
		}
		
		@Override
		public void onSelected()
		{
			if(_this().lastOmnitureEvent == LastOmnitureEvent.PENDING && omnitureTrackingEnabled){
				_this().lastOmnitureEvent = LastOmnitureEvent.ACTIVE;
			}
		}
	}
	
	/**
	 * Pending-clients page, the mirror of the connected page: selecting it switches
	 * lastOmnitureEvent from ACTIVE to PENDING when tracking is enabled.
	 */
	class ClientBrowserDialogPendingClientTab extends ClientBrowserDialogTab {
		
		ClientBrowserDialogPendingClientTab(int clientCountStringResourceId, List<Group.Info> clients)
		{
			super(clientCountStringResourceId, clients);
			getListView().setOnItemClickListener(ClientBrowserDialog.this);
		}
		
		@Override
		public void onSelected()
		{
			if(_this().lastOmnitureEvent == LastOmnitureEvent.ACTIVE && omnitureTrackingEnabled){
				_this().lastOmnitureEvent = LastOmnitureEvent.PENDING;
			}
		}
	}
	
	static String getDisplayName(Group.Info info)
    {
        String name = info.getName();
        return name;
    }
	
	/**
	 * Inserts a header entry, built with a new Group.Info named with an upper-case letter, before
	 * each run of names whose first letter differs, compared without case. Blank names fall under
	 * " ". lastIntex starts null, so the first entry always gets a header. Only adjacent names are
	 * grouped: adam, Amy, bob gives A, adam, Amy, B, bob, while Amy, bob, alan gives A, Amy, B,
	 * bob, A, alan. Empty input gives an empty list.
	 */
	static List<Group.Info> getIndexedGoups(List<Group.Info> groups)
	{
		List<Group.Info> newList = new ArrayList<Group.Info>();
		String lastIntex = null;
		for(Group.Info temp : groups) {
			String name = getDisplayName(temp);
			String c = Strings.isEmptyOrWhiteSpace(name) ? " " : name.substring(0, 1).toLowerCase(Locale.US);
			if (!c.equalsIgnoreCase(lastIntex))
			{
				// Add in new item
				Group.Info newGroup = new Group.Info();
				newGroup.setName(c.toUpperCase(Locale.US));
				newList.add(newGroup);
				
				lastIntex=c;
			}
			newList.add(temp);
		}
		return newList;
	}
	
	/**
	 * Holds one page: its inflated root view, the client count line and the client list with its
	 * adapter.
	 */
	class ClientBrowserDialogTab implements Tab, ViewTreeObserver.OnGlobalLayoutListener {
		
		private TextView mClientCountText;
		private LinearLayout mTabRootView;
		private ListView mClientListView;
		private ClientListViewAdapter mClientListViewAdpater;
		private int mClientCountStringResourceId;
		
		ClientBrowserDialogTab(int clientCountStringResourceId, List<Group.Info> clients)
		{
			mClientCountStringResourceId = clientCountStringResourceId;
			LayoutInflater inflater = getLayoutInflater();
			mTabRootView = (LinearLayout) inflater.inflate(R.layout.client_browser_dialog_tab_content, null);
			mClientCountText = (TextView)mTabRootView.findViewById(R.id.client_count_text);
			// Select mode never shows the count line.
			if (_this().mSelectMode) {
				mClientCountText.setVisibility(View.GONE);
			}
			mClientListView = (ListView)mTabRootView.findViewById(R.id.client_list_view);
			
			if (clients == null) {
				clients = new ArrayList<Group.Info>();
			}
	        // The adapter starts with the indexed list, and setGroupList then rebuilds it and
	        // fills in the count text. The count uses the raw list size without header rows: three
	        // clients under two letters show five rows and a count of 3.
	        mClientListViewAdpater = new ClientListViewAdapter(getIndexedGoups(clients), mSelectMode);
	        mClientListView.setAdapter(mClientListViewAdpater);
	        setGroupList(clients);
		}
		
		public void setGroupList(List<Group.Info> clients)
		{
			mClientListViewAdpater.setGroupList(getIndexedGoups(clients));
			
			if (clients != null) {
				updateClientCountText(clients.size());
			}
		}
		
		private void updateClientCountText(int groupCount)
		{
			// The count is passed both as the plural quantity and as the format argument.
			mClientCountText.setText(_this().getContext().getResources().getQuantityString(mClientCountStringResourceId, groupCount, groupCount));
		}
		
		public void setClientCountTextVisibility(boolean visible)
		{
			mClientCountText.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
		
		public LinearLayout getTabRootView()
		{
			return mTabRootView;
		}
		
		public ListView getListView() {
			return mClientListView;
		}
		
		@Override
		public void onSelected() {
		}

		@Override
		public void onDeselected() {
		}

		/**
		 * Fast scroll is turned on only when some rows fall outside the visible range. For
		 * example, 20 rows with rows 0 to 11 visible turn it on, while 5 rows all visible (0 to 4)
		 * turn it off.
		 */
		@Override
		public void onGlobalLayout()
		{
        	int count = mClientListView.getCount();
        	int startPos = mClientListView.getFirstVisiblePosition();
        	int endPos = mClientListView.getLastVisiblePosition();
        	boolean isScrollable = count > 0 && (startPos > 0 || endPos < count - 1);
	    	mClientListView.setFastScrollEnabled(isScrollable);
		}
	}
	
	/**
	 * Adapter for the indexed rows, header entries included; it also maps first letters to row
	 * positions for fast scrolling.
	 */
	class ClientListViewAdapter extends ArrayAdapter<Group.Info> implements SectionIndexer
	{
		int layoutId;
		String[] sections;
		
		boolean selectMode;
		
		public ClientListViewAdapter(List<Group.Info> groups, boolean selectMode)
		{
			super(ClientBrowserDialog.this.getContext(), R.layout.client_browser_list_item, groups);
			this.selectMode = selectMode;
			
			initSections();
		}
		
		public void setGroupList(List<Group.Info> groups)
		{
			// Change notices are held back during the clear and refill so that one
			// notifyDataSetChanged at the end redraws the list, after the section index has been
			// rebuilt to match the new rows.
			setNotifyOnChange(false);
			clear();
			
			for(Group.Info info : groups) {
				add(info);
			}
			
			
			initSections();
			setNotifyOnChange(true);
			initSections();
			notifyDataSetChanged();
			
		}
		
		HashMap<String, Integer> alphaIndexer;
		
		private void initSections()
		{
			// Walks the rows from last to first so that each letter's later put overwrites the
			// earlier one, leaving the lowest position for each letter. For example, rows A, adam,
			// Amy, B, bob map A to 0 and B to 3, and the sorted keys become the sections [A, B].
			alphaIndexer = new HashMap<String, Integer>();
			
			final int size = getCount();
			
			for(int i = size - 1; i >= 0; i--) {
				Group.Info info = getItem(i);
				String str = capitalize(info.getName());
				alphaIndexer.put(str.substring(0, 1), i);
			}
			
			Set<String> keys = alphaIndexer.keySet();
			 
			Iterator<String> it = keys.iterator();
			ArrayList<String> keyList = new ArrayList<String>();
			while (it.hasNext())
			{
				String key = it.next();
				keyList.add(key);
			}
			 
			Collections.sort(keyList);
			
			sections = new String[keyList.size()];
			keyList.toArray(sections);
		}
		
		/**
		 * Upper-cases only the first character; empty or blank input gives " ", so substring(0, 1)
		 * in initSections always has a character to take.
		 */
		String capitalize(String string)
		{
            if(Strings.isEmptyOrWhiteSpace(string))
            {
                return " ";
            }
            
            return Character.toUpperCase(string.charAt(0)) + string.substring(1);
        }
		
	    /**
	     * Caches a row's child views in the row's tag so recycled rows skip the lookups.
	     */
	    private class ViewHolder
	    {
	        LinearLayout nameLayout;
	        TextView name;
	        TextView headertext;
	        RelativeLayout rootView;
	        LinearLayout headerLayout;
			LinearLayout checkboxLayout;
			CheckBox selectCheckbox;
	    }
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			final Group.Info group = getItem(position);
			
			ViewHolder holder;
			
	        if(convertView == null)
	        {
	            holder = new ViewHolder();
	            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            convertView = inflater.inflate(R.layout.client_browser_list_item, null, false);
	            holder.rootView = (RelativeLayout) convertView;
	            holder.nameLayout = (LinearLayout)convertView.findViewById(R.id.group_name_layout);
	            holder.name = ((TextView)convertView.findViewById(R.id.group_name));
	            holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.client_listview_header_layout);
	            holder.headertext = ((TextView)convertView.findViewById(R.id.client_list_view_header));
	            holder.selectCheckbox = ((CheckBox)convertView.findViewById(R.id.select_checkbox));
	            holder.checkboxLayout = (LinearLayout) convertView.findViewById(R.id.select_checkbox_layout);
	            convertView.setTag(holder);
	        } else
	        {
	            holder = (ViewHolder)convertView.getTag();
	        }
	        
	        // For whatever the reason, when switching from tabs,
	        // A value is kept between tab recycling.
	        holder.checkboxLayout.setTag(null);

	        // Header row: only the letter shows, and the row is made unclickable.
	        if(group.getId() == 0)
	        {
	        	holder.nameLayout.setVisibility(View.GONE);
	        	holder.checkboxLayout.setVisibility(View.GONE);
	        	holder.headerLayout.setVisibility(View.VISIBLE);
	        	holder.headertext.setText(group.getName());
	        	holder.rootView.setOnClickListener(null);
	        	holder.rootView.setClickable(false);
	        }
	        else
	        {
	        	// The old listener is cleared before setChecked restores this row's state from
	        	// selectedGroups; otherwise, on a recycled view, that call would fire the previous
	        	// row's listener and change the selection. The group is stored in the checkbox tag
	        	// so the new listener reads the group of the current row.
	        	if (selectMode) {
					holder.checkboxLayout.setVisibility(View.VISIBLE);
					holder.checkboxLayout.setTag(SELECTABLE_GROUP);					
					holder.selectCheckbox.setTag(group);
					holder.selectCheckbox.setOnCheckedChangeListener(null);
					holder.selectCheckbox.setChecked(_this().selectedGroups.contains(group));
					final ViewHolder checkHolder = holder;
					// Tapping the row or the checkbox area toggles the checkbox, which runs
					// onCheckedChanged below.
					final View.OnClickListener clickListener = new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							checkHolder.selectCheckbox.toggle();
						}
					};
					holder.rootView.setOnClickListener(clickListener);
					holder.checkboxLayout.setOnClickListener(clickListener);
					holder.selectCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							Object tag = buttonView.getTag();
							Group.Info groupInfo = (Group.Info)tag;
							// Done is enabled as soon as one group is checked and disabled again
							// when the selection becomes empty.
							if (isChecked) {
								_this().selectedGroups.add(groupInfo);
								if (!_this().mDoneButton.isEnabled()) {
									_this().mDoneButton.setEnabled(true);
								}
							}
							else {
								_this().selectedGroups.remove(groupInfo);
								if (_this().selectedGroups.size() == 0) {
									_this().mDoneButton.setEnabled(false);
								}
							}
						}
					});
				}
	        	holder.nameLayout.setVisibility(View.VISIBLE);
	        	holder.headerLayout.setVisibility(View.GONE);
	        	holder.name.setText(group.getName());
	        }
	        
			return convertView;
		}

		@Override
		public int getPositionForSection(int section)
		{
			// Maps a section index to the first row holding that letter; with sections [A, B],
			// section 1 gives row 3.
			return alphaIndexer.get(sections[section]);
		}

		@Override
		public int getSectionForPosition(int position)
		{
			// Every position is reported as being in the first section.
			return 0;
		}

		@Override
		public Object[] getSections()
		{
			return sections;
		}
	}
	
	/**
	 * toString gives the lower-case value string instead of the constant name.
	 */
	static enum LastOmnitureEvent {
		PENDING("pending"), ACTIVE("active");
		
		private String value;
		
		private LastOmnitureEvent(String value){
			this.value = value;
		}
		
		public String toString(){
			return this.value;
		}
	}
	
	/**
	 * Receives the dialog's live selectedGroups set when Done is tapped in select mode.
	 */
	public static interface OnClientSelectCompleteListener
	{
		void returnSelectedClients(Set<Group.Info> groups);
	}
}
