/*
 * Drives the search results screen's sliding panel, which moves between a map (collapsed, offset
 * 0), a hybrid split (anchored) and a full list (expanded, offset 1). As the panel's slide
 * listener, it receives slide offsets and state callbacks. It resizes the app bar, shifts the
 * results list to match, toggles the sort spinner and list label, and records the display type and
 * analytics for each state. A scroll listener on the list feeds the quick-recall toolbar, fires
 * page tracking at rank boundaries and, once scrolling settles, reports impressions of fully
 * visible listings while skipping ones just reported. In the list state it may also show, after a
 * one-second delay, an overlay introducing the assigned agent, positioned against the first list
 * row.
 */
package com.belvelix.realtor.slider;

import android.content.res.Resources;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.belvelix.androidlib.presentation.ui.util.Display;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.androidlib.util.ViewUtil;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.R;
import com.belvelix.realtor.config.ServerConfig;
import com.belvelix.realtor.main.activity.BringAppForegroundActivity;
import com.belvelix.realtor.menu.AbstractMenuDrawerController.SideMenuSelection;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.results.SearchResults;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor.search.sort.SortSpinner;
import com.belvelix.realtor.slider.SlidingUpPanelLayout.PanelSlideListener;
import com.belvelix.realtor.slider.SlidingUpPanelLayout.PanelState;
import com.belvelix.realtor.util.CollectionUtil;
import com.belvelix.realtor.view.SlidingUpPanelLayoutOverlay;
import com.belvelix.realtor.view.ToolbarQuickRecall;
import com.belvelix.rximageloader.presentation.ui.RxImageLoader;
import com.belvelix.searchresults.ISearchResultsMap;
import com.belvelix.settings.DisplayType;
import com.belvelix.settings.Settings;
import com.belvelix.settings.UserStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PanelSlideController implements PanelSlideListener {
    @SuppressWarnings("unused") private final String TAG = PanelSlideController.class.getSimpleName();

    /**
     * Listing ranks that mark page boundaries for page tracking. A page event fires when rank 1
     * becomes the first visible row while scrolling down, or rank 43 while scrolling up, with the
     * first visible position moving by exactly one.
     */
    private static final int SRP_PAGINATION_START = 1;
    private static final int SRP_PAGINATION_END = 43;
    /**
     * Slide offset above which the toolbar part of the app bar grows in and the sort spinner fades
     * in. At 0.75 the toolbar has zero height; at 1.0 it has full height.
     */
    private static final float START_SHOWING_TOOLBAR_PERCENT = 0.75f;

    private final ListView mSrpList;

    private SearchResultsActivity mSra;
    private ISearchResultsMap mSearchResultsMapInterface;
    private SlidingUpPanelLayoutOverlay mSlidingPanelLayout;

    private View mAppbarLayout;
    private View mViewListLabel;
    private View appBarBorder;

    /**
     * Anchor fraction handed to the sliding layout. A value of 1.0 stands for no hybrid split, and
     * showHybrid replaces it with the server-configured hybrid percentage.
     */
    private float mAnchorPoint;
    /**
     * Toolbar height, measured once in the constructor; the slide animation grows and shrinks the
     * app bar by this amount.
     */
    private int mAppbarHeight;
    /**
     * Height of the extended strip that stays visible in every panel state.
     */
    private int mAppbarExtendedContentHeight;

    /**
     * Lets updateSrpList rebuild the activity's list at most once per search; onSearchComplete
     * clears it.
     */
    @Deprecated
    private boolean mSrpListUpdated;
    /**
     * Set by onBackPressed and never cleared here. While it is set, reaching full expansion keeps
     * the list's current selection instead of resetting it.
     */
    private boolean isBackKeyPressed = false;
    /**
     * Set when scrolling comes to rest and cleared at the end of each trackFullyVisibleListings
     * call, where it selects the deduplicating branch.
     */
    private boolean mScrollStateChanged;

    /**
     * Reused buffers for getLocationOnScreen, so no arrays are allocated while measuring visible
     * rows.
     */
    private int[] mChildViewScreenLocation = new int[2];
    private int[] mListScreenLocation = new int[2];

    /**
     * Panel state as recorded by this controller at chosen points, so it can lag the layout's live
     * state. onPanelExpanded and trackFullyVisibleListings compare against it.
     */
    private PanelState mLastPanelState = PanelState.COLLAPSED;
    private SortSpinner mSortSpinner;

    // ********************************************//
    // user guide variables & members
    // ********************************************//
    private Set<RealtyEntity> mLastTrackedPageItems = CollectionUtil.newHashSet();
    /**
     * Scratch list holding the newly visible listings of one tracking pass.
     */
    private List<RealtyEntity> mTrackPageItems = new ArrayList<>();
    /**
     * Reused result buffer of getCompletelyVisibleListings, so each call overwrites what earlier
     * callers received.
     */
    private List<RealtyEntity> mFullyVisibleListings = new ArrayList<>();
    /**
     * Inflated lazily from a view stub on first display and kept afterwards, so later displays do
     * not inflate again.
     */
    private View mPostConnectionOverLay;
    private View mPostConnectionOverLayLayout;
    /**
     * Kept in a field so that dismissal removes the same listener instance that was added.
     */
    private View.OnLayoutChangeListener onPostConnectionLayoutChangeListener;

    /**
     * One-shot callback: the drag listener runs it on the next drag and then clears it.
     */
    private Callback mBeforeListShownCallback;

    /**
     * Holds the delayed overlay timers so onDestroy can cancel them.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private ToolbarQuickRecall mRecall;

    /**
     * Needs the activity's content view to already hold every looked-up id, since each
     * findViewById result is used without a null check. It gives the list top padding equal to
     * both app bar parts so its first row starts below the full app bar.
     */
    public PanelSlideController(final SearchResultsActivity sra, final SlidingUpPanelLayoutOverlay sliderLayout,
                                final ISearchResultsMap searchResultsMapInterface) {
        mSra = sra;
        mSearchResultsMapInterface = searchResultsMapInterface;

        mSlidingPanelLayout = sliderLayout;
        // Routes the layout's slide and state callbacks to this controller.
        mSlidingPanelLayout.setPanelSlideListener(this);

        View listToolbar = mSra.findViewById(R.id.srp_list_top_toolbar);
        mAppbarLayout = mSra.findViewById(R.id.srp_list_appbar_layout);
        appBarBorder = mSra.findViewById(R.id.border_list_appbar);

        View extAppBar = mSra.findViewById(R.id.srp_list_extended_appbar);
        // Tapping the extended strip expands the panel through onDragPanelClick, with the click
        // sound turned off.
        extAppBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDragPanelClick();
            }
        });
        extAppBar.setSoundEffectsEnabled(false);
        // A measure spec of 0 means UNSPECIFIED, which yields the view's natural height before any
        // layout pass.
        extAppBar.measure(0, 0);
        mAppbarExtendedContentHeight = extAppBar.getMeasuredHeight();
        mSortSpinner = (SortSpinner) mSra.findViewById(R.id.sort_spinner);
        mViewListLabel = mSra.findViewById(R.id.view_list_label);

        mSrpList = (ListView) mSra.findViewById(R.id.srp_listings_list_view);

        listToolbar.measure(0, 0);
        mAppbarHeight = listToolbar.getMeasuredHeight();

        mRecall = new ToolbarQuickRecall(mSra);
        mRecall.registerHideableHeaderView(mAppbarLayout);
        mSrpList.setPadding(0, mAppbarExtendedContentHeight + mAppbarHeight, 0, 0);

        mSrpList.setOnScrollListener(new AbsListView.OnScrollListener() {

            private boolean isScrollingDown = true;
            int lastFirstVisibleItem;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The quick-recall toolbar gets coarse signals, not pixel positions. Top is 0 only
                // when item 0 is first, else MAX_VALUE. Bottom is MIN_VALUE when the first visible
                // position moved up (e.g. 5 to 4), 0 when it stayed the same, and MAX_VALUE when
                // it moved down.
                final int topChildTop = firstVisibleItem == 0 ? 0 : Integer.MAX_VALUE;
                int lastChildBottom = Integer.MAX_VALUE;
                if (lastFirstVisibleItem - firstVisibleItem > 0) {
                    lastChildBottom = Integer.MIN_VALUE;
                } else if (lastFirstVisibleItem == firstVisibleItem) {
                    lastChildBottom = 0;
                }
                mRecall.onMainContentScrolled(topChildTop, lastChildBottom);

                // No direction or page tracking happens while the map shows or the list is empty.
                // lastFirstVisibleItem is not updated in these cases either, so the next
                // difference spans the whole gap.
                if (isCollapsedOrHidden()) {
                    return;
                }
                if(mSrpList.getAdapter() == null || mSrpList.getAdapter().getCount() == 0) {
                    return;
                }

                // The direction flips only on an actual change of the first visible position; an
                // unchanged position keeps the previous direction.
                if (isScrollingDown && firstVisibleItem < lastFirstVisibleItem) {
                    isScrollingDown = false;
                } else if (!isScrollingDown && firstVisibleItem > lastFirstVisibleItem) {
                    isScrollingDown = true;
                }
                // Only listing rows carry a rank; other rows are skipped.
                if (mSrpList.getAdapter().getItem(firstVisibleItem) instanceof
                        RealtyEntity) {
                    RealtyEntity firstVisibleListItem = (RealtyEntity) mSrpList.getAdapter()
                            .getItem(firstVisibleItem);
                    int visibleItemDiff = Math.abs(lastFirstVisibleItem - firstVisibleItem);
                    // Example: scrolling down from position 9 to 10, where item 10 has rank 1,
                    // gives a difference of 1 and fires. A fling from 7 to 12 landing on rank 1
                    // gives a difference of 5 and does not fire.
                    boolean isAtPaginationStart = isScrollingDown && firstVisibleListItem.rank == SRP_PAGINATION_START;
                    boolean isAtPaginationEnd = !isScrollingDown && firstVisibleListItem.rank == SRP_PAGINATION_END;
                    boolean isPaginationItem = isAtPaginationStart || isAtPaginationEnd;
                    // check pagination start/end
                    if (isPaginationItem && visibleItemDiff == 1) {
                        mSra.trackSrpPageEvents(mSra.getSearchCriteria());
                    }
                }
                lastFirstVisibleItem = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle state is handled, so impressions are measured once the list stops
                // moving.
                if (scrollState == SCROLL_STATE_IDLE) {
                    mScrollStateChanged = true;
                    trackFullyVisibleListings();
                }

            }
        });

        // Runs the callback set through setBeforeShowListListener on the first drag, then clears
        // it so later drags do nothing.
        mSlidingPanelLayout.setPanelDraggedListener(panel -> {
            if (mBeforeListShownCallback != null) {
                mBeforeListShownCallback.onCallback();
            }
            mBeforeListShownCallback = null;
        });

        // Starts with no hybrid split.
        mAnchorPoint = 1.0f;
    }

    /**
     * Sends one impression event. Its tracking list holds the results' meta tracking first, then
     * each listing's tracking string in order, so two listings give three entries. Nothing is sent
     * without results, and the search id is null when the criteria are absent.
     */
    private void buildAndSendTrackingEvent(List<RealtyEntity> completelyVisibleListings) {
        SearchResults results = mSra.getSearchResults();
        if (results == null) return;

        List<String> trackingList = new ArrayList<>();
        // now add 'meta tracking' first.
        trackingList.add(results.getMetaTracking());
        for (RealtyEntity mapEntity : completelyVisibleListings) {
            trackingList.add(mapEntity.tracking);
        }

        String searchGuid = mSra.getSearchResults().getSearchCriteria() != null ? mSra.getSearchResults().getSearchCriteria().getSearchGuid() : null;
        new AnalyticEventBuilder().setAction(Action.SRP_IMPRESSION)
                .setMapiTrackingList(trackingList)
                .setRealityEntityList(completelyVisibleListings)
                .setSearchId(searchGuid)
                .setCurrentView(BringAppForegroundActivity.getCurrentView())
                .send();
    }

    /**
     * Hides the overlay and detaches its layout listener so it stops repositioning and
     * repopulating. Both overlay fields must already be inflated.
     */
    private void dismissPostConnectionOverlay() {
        mPostConnectionOverLay.setVisibility(View.GONE);
        mPostConnectionOverLayLayout.removeOnLayoutChangeListener(onPostConnectionLayoutChangeListener);
    }

    /**
     * Only the first call does anything: it inflates the stub and keeps the result, so later calls
     * return at once, even after dismissal. The first row's bottom edge on screen is taken as a
     * fraction of the display height. Above 0.75 the overlay is aligned to end above that edge,
     * otherwise it starts at it. Example: a bottom at 1500 px of 1920 gives 0.78 and aligns it
     * above. With an empty list or no child, no layout listener is attached, so no positioning or
     * populating happens.
     */
    private void displayPostConnectionOverlay() {
        if (mPostConnectionOverLay == null) {
            View listViewFirstChild = mSrpList.getChildAt(0);
            mPostConnectionOverLay = ((ViewStub) mSra.findViewById(R.id.post_connection_overlay)).inflate();
            mPostConnectionOverLayLayout = mPostConnectionOverLay.findViewById(R.id.post_connection_overlay_layout);
            mPostConnectionOverLayLayout.setOnClickListener(view -> dismissPostConnectionOverlay());

            if (mSrpList.getAdapter().getCount() > 0 && listViewFirstChild != null) {
                int[] listFirstChildOnScreenLocation = new int[2];
                listViewFirstChild.getLocationOnScreen(listFirstChildOnScreenLocation);
                double listFirstChildOnScreenEstPercentage = ((double) (listFirstChildOnScreenLocation[1] + listViewFirstChild.getHeight())
                        / Resources.getSystem().getDisplayMetrics().heightPixels);

                boolean alignBottom = listFirstChildOnScreenEstPercentage > 0.75;
                setPostConnectionAssignedAgentOverlayPosition(alignBottom);
            }
        }
    }

    /**
     * Walks the attached children; child index i maps to adapter position first + i. Example:
     * first 3 and last 7 give i from 0 to 4, and positions 4 to 6 always count. The first row
     * counts only when its top is strictly below the list's top (a top of exactly 0 is excluded).
     * The last row counts only when its on-screen bottom lies above the list's on-screen bottom.
     * Non-listing rows and positions past the adapter count are skipped. When one row is visible,
     * only the first-row test applies.
     */
    private List<RealtyEntity> getCompletelyVisibleListings() {
        int firstListViewVisiblePosition = mSrpList.getFirstVisiblePosition();
        int lastListViewVisiblePosition = mSrpList.getLastVisiblePosition();

        mFullyVisibleListings.clear();
        for (int i = 0; i <= lastListViewVisiblePosition - firstListViewVisiblePosition; i++) {
            View child = mSrpList.getChildAt(i);
            if(mSrpList.getAdapter().getCount() == 0) break;
            boolean positionValid = mSrpList.getAdapter().getCount() > (firstListViewVisiblePosition + i);
            if (child != null && positionValid && (mSrpList.getAdapter().getItem(firstListViewVisiblePosition + i) instanceof RealtyEntity)) {
                RealtyEntity mapItem = (RealtyEntity) (mSrpList.getAdapter().getItem(firstListViewVisiblePosition + i));

                if (i == 0) {
                    // First item in Listview
                    if (child.getTop() > 0) {
                        // child top is below the listview top
                        mFullyVisibleListings.add(mapItem);
                    }
                } else if (i == (lastListViewVisiblePosition - firstListViewVisiblePosition)) {
                    // Last item in Listview
                    int childDistFromTop = child.getHeight();
                    child.getLocationOnScreen(mChildViewScreenLocation);
                    mSrpList.getLocationOnScreen(mListScreenLocation);

                    int childPosFromTopOfScreen = mChildViewScreenLocation[1] + childDistFromTop;
                    int lastPosFromTopOfScreen = mListScreenLocation[1] + mSrpList.getHeight();
                    if (childPosFromTopOfScreen < lastPosFromTopOfScreen) {
                        mFullyVisibleListings.add(mapItem);
                    }
                } else {
                    mFullyVisibleListings.add(mapItem);
                }
            }
        }

        return mFullyVisibleListings;
    }

    /**
     * Reports the split fraction only when it lies strictly between 0 and 1. A hybrid anchor of
     * 0.5 gives 0.5; after a collapse it is 1.0, which gives 0.
     */
    public float getOverlayPercentage() {

        if (mAnchorPoint == 0 || mAnchorPoint == 1) {
            return 0;
        }

        return mAnchorPoint;
    }

    /**
     * Unlike dismissal, this only hides the overlay. The layout listener stays attached, so a
     * later layout pass can populate and show it again while the help message flag is unset.
     */
    private void hidePostConnectionOverlay() {
        if (mPostConnectionOverLay != null && mPostConnectionOverLay.getVisibility() == View.VISIBLE) {
            mPostConnectionOverLay.setVisibility(View.GONE);
        }
    }

    public boolean isAnchored() {
        return mSlidingPanelLayout.getPanelState() == PanelState.ANCHORED;
    }

    public boolean isCollapsedOrHidden() {
        PanelState state = mSlidingPanelLayout.getPanelState();
        return state == PanelState.COLLAPSED || state == PanelState.HIDDEN;
    }

    public boolean isDragging(){
        return mSlidingPanelLayout.getPanelState() == PanelState.DRAGGING;
    }

    public boolean isExpanded() {
        return mSlidingPanelLayout.getPanelState() == PanelState.EXPANDED;
    }

    /**
     * True only for for-sale searches that have the post-connection setting turned on.
     */
    private boolean isPostConnectionExperience() {
        AbstractSearchCriteria sc = null;
        if (mSra.getSearchResults() != null) {
            sc = mSra.getSearchResults().getSearchCriteria();
        }
        return (sc != null &&
                sc.getPropertyStatus() != null &&
                sc.getPropertyStatus() == PropertyStatus.for_sale &&
                Settings.isPostConnectionExperience(mSra));
    }

    /**
     * Acts only when the layout is enabled, accepts touch and is not already expanded. Expanding
     * also rebuilds the list (once per search) and closes the updates card.
     */
    private void onDragPanelClick() {
        if (mSlidingPanelLayout.isEnabled() && mSlidingPanelLayout.isTouchEnabled()) {
            if (mSlidingPanelLayout.getPanelState() != PanelState.EXPANDED) {
                mSlidingPanelLayout.setPanelState(PanelState.EXPANDED);
                updateSrpList();
                mSra.closeUpdatesCard();
            }
        }
    }

    /**
     * @param alignBottom if true, places the assigned agent overlay so that it ends above the bottom edge of
     *                    the first listview item; if false, places it starting at that edge
     */
    private OnLayoutChangeListener onPostConnectionLayoutChangeListener(final boolean alignBottom) {
        // The first row is captured when the listener is created. Each layout pass compares it
        // with the current first row; if they differ, the overlay is dismissed, but the rest of
        // that same pass still positions against the captured row.
        final View listViewFirstChild = mSrpList.getChildAt(0);
        return (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            Resources resources = mSra.getResources();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPostConnectionOverLayLayout
                    .getLayoutParams();
            // The gap between the overlay and the row edge depends on whether the list uplift
            // setting is on.
            int mOverlayListItemOffset = 0;
            if (Settings.isSrpListUpliftEnabled(mSra)) {
                mOverlayListItemOffset = resources.getDimensionPixelSize(R.dimen
                        .post_connection_srp_uplift_overlay_tooltip_bottom_spacing);
            } else {
                mOverlayListItemOffset = resources.getDimensionPixelSize(R.dimen
                        .post_connection_srp_overlay_tooltip_bottom_spacing);
            }


            View listViewFirstChild2 = mSrpList.getChildAt(0);
            if(v != null && listViewFirstChild2 != null) {
                if (listViewFirstChild2 != listViewFirstChild) {
                    dismissPostConnectionOverlay();
                }

                ImageView imageView = (ImageView) mPostConnectionOverLay.findViewById(R.id.post_connection_agent_photo);
                RelativeLayout.LayoutParams userGuideAgentImageParam = (RelativeLayout.LayoutParams) imageView
                        .getLayoutParams();

                if (alignBottom) {
                    // Example: with a row bottom of 600, an overlay height (bottom minus top) of
                    // 200 and an offset of 16, the margin is 600 - 200 - 32 = 368. The overlay
                    // then ends 32 px above the row's bottom. The other branch starts the overlay
                    // one offset above that bottom.
                    int margin = listViewFirstChild.getBottom() - (bottom - top) - mOverlayListItemOffset*2;
                    layoutParams.setMargins(0, margin, 0, 0);
                    mPostConnectionOverLayLayout.setBackground(mSra.getDrawable(R.drawable
                            .tooltip_bottomright));
                    userGuideAgentImageParam.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, listViewFirstChild.getBottom() - mOverlayListItemOffset, 0, 0);
                    userGuideAgentImageParam.setMargins(0, (int) Display.convertDpToPx(mSra.getWindowManager(), 10), 0, 0);
                }
                imageView.setLayoutParams(userGuideAgentImageParam);

                // populate the user guide only while the help message hasn't been shown yet
                if (!Settings.isAssignedAgentHelpMessageShownSrp(mSra)) {
                    populatePostConnectionOverlay(mPostConnectionOverLay);
                }
            }
        };
    }

    /**
     * Fills in the agent photo, name and help text, then makes the overlay visible and tells the
     * activity. If the photo fails to load, a placeholder image is used.
     */
    private void populatePostConnectionOverlay(View postConnectionOverLay) {
        ImageView userGuidAssignedAgentImageView = (ImageView) postConnectionOverLay.findViewById(R.id
                .post_connection_agent_photo);
        TextView userGuideAssignedAgentNameTextView = (TextView) postConnectionOverLay.findViewById(R.id
                .post_connection_agent_name);
        TextView userGuideTextView = (TextView) postConnectionOverLay.findViewById(R.id
                .post_connection_user_guide_text);

        // Load agent image
        String assignedAgentPhoto = UserStore.getAssignedAgentPhoto(mSra);

        RxImageLoader.load(assignedAgentPhoto)
                .with(mSra)
                .onFailure(ex -> {
                    userGuidAssignedAgentImageView.setImageDrawable(mSra.getResources().getDrawable(R.drawable
                            .assigned_agent_placeholder_image));
                }).into(userGuidAssignedAgentImageView);

        // Set assigned agent name
        String assignedAgentFullName = UserStore.getAssignedAgentFullName(mSra);
        userGuideAssignedAgentNameTextView.setText(mSra.getResources().getString(R.string.your_agent_is,
                assignedAgentFullName));

        // Set help message info
        userGuideTextView.setText(mSra.getResources().getString(R.string
                .assigned_agent_help_message));
        mPostConnectionOverLay.setVisibility(View.VISIBLE);
        mSra.onPostConnectionOverlayDisplay();

    }

    private void setPostConnectionAssignedAgentOverlayPosition(final boolean alignBottom) {
        // Creates a new listener on each call; the field keeps only the newest one for removal.
        onPostConnectionLayoutChangeListener = onPostConnectionLayoutChangeListener(alignBottom);
        mPostConnectionOverLayLayout.addOnLayoutChangeListener(onPostConnectionLayoutChangeListener);
    }

    /**
     * Returns true and consumes the press when the panel is not collapsed; otherwise returns false
     * so the activity handles back. Collapsing first disables the quick-recall toolbar. When the
     * side menu shows favorites, recently viewed, contacted or hidden listings, it also switches
     * to the last or nearby criteria and reruns the search.
     */
    public boolean onBackPressed() {
        if (mSlidingPanelLayout.getPanelState() != PanelState.COLLAPSED) {
            if (mRecall != null) {
                mRecall.setDisabled(true);
            }
            mSlidingPanelLayout.setPanelState(PanelState.COLLAPSED);
            mLastPanelState = mSlidingPanelLayout.getPanelState();
            isBackKeyPressed = true;
            if (mSra.getMenuDrawerController().getMenuSelection() == SideMenuSelection.FAVORITE_LISTINGS ||
                    mSra.getMenuDrawerController().getMenuSelection() == SideMenuSelection
                            .RECENTLY_VIEWED_LISTINGS ||
                    mSra.getMenuDrawerController().getMenuSelection() == SideMenuSelection
                            .CONTACTED_LISTINGS ||
                    mSra.getMenuDrawerController().getMenuSelection() == SideMenuSelection
                            .HIDDEN_LISTINGS) {
                mSra.setSearchCriteria(mSra.getLastSearchCriteriaOrNeaby());
                mSra.hideCardPagerNoAnimation();
                mSra.updateSearchResultsWithCriteria(mSra.getSearchCriteria(), true);
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the panel's first child to match its parent in both dimensions and requests a layout
     * so it fills the new configuration.
     */
    public void onConfigurationChanged() {
        View slidingPanel = mSlidingPanelLayout.getChildAt(0);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        slidingPanel.setLayoutParams(params);
        slidingPanel.requestLayout();
    }

    /**
     * Cancels pending overlay timers so none fire after teardown.
     */
    public void onDestroy() {
        if (!compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onPanelAnchored(View panel) {
        // Disables the quick-recall toolbar, rebuilds the list once per search, resets a selection
        // of 0 or 1 to the top (5 stays 5) and then reports visible impressions.
        if (mRecall != null) {
            mRecall.setDisabled(true);
        }
        updateSrpList();
        int selectedPosition = mSrpList.getSelectedItemPosition();
        mSrpList.setSelection(selectedPosition <= 1 ? 0 : selectedPosition);

        trackFullyVisibleListings();
    }

    @Override
    public void onPanelCollapsed(View panel) {
        // Resets the anchor so a later expand or drag has no hybrid split.
        mAnchorPoint = 1.0f;
        mSlidingPanelLayout.setAnchorPoint(mAnchorPoint);

        mSra.hideSearchResultsCountBar();

        // The hybrid click is sent only when the stored display type was hybrid, and it must be
        // read before the type is overwritten with MAP below.
        if (SettingStore.getInstance().getDisplayType() == DisplayType.HYBRID) {
            // Track Hybrid display only during transition
            new AnalyticEventBuilder()
                    .setAction(Action.HYBRID_VIEW_CLICK)
                    .put(Action.Extras.LABEL, "MAP")
                    .send();
        }
        SettingStore.getInstance().setSrpDisplayType(DisplayType.MAP);
        mSra.trackSrpPageEvents(mSra.getSearchCriteria());
        // Close panel event
        new AnalyticEventBuilder().setAction(Action.SLIDE_PANEL_CLOSE).send();

        mLastPanelState = PanelState.COLLAPSED;

        new AnalyticEventBuilder().setAction(Action.SRP_MAP).send();
    }

    @Override
    public void onPanelExpanded(View panel) {
        // After rebuilding the list and resetting the anchor, it turns quick recall back on and
        // records the list display type.
        updateSrpList();

        mAnchorPoint = 1.0f;
        mSlidingPanelLayout.setAnchorPoint(mAnchorPoint);

        if (mRecall != null) {
            mRecall.setDisabled(false);
        }

        SettingStore.getInstance().setSrpDisplayType(DisplayType.LIST);
        mSra.trackSrpPageEvents(mSra.getSearchCriteria());
        new AnalyticEventBuilder().setAction(Action.SRP_LIST).send();

        // Impressions are tracked only when the recorded previous state was collapsed or anchored.
        if (mLastPanelState == PanelState.COLLAPSED || mLastPanelState == PanelState.ANCHORED){
            trackFullyVisibleListings();
        }

    }

    @Override
    public void onPanelHidden(View panel) {

    }

    @Override
    public void onPanelSlide(View panel, float offsetPercent) {
        slidePanelLayout(offsetPercent);
    }

    /**
     * Exactly 1 means the full list: it enables the spinner, resets the selection unless back was
     * pressed, sets an opaque status bar and may schedule the overlay. Exactly 0 means the map: it
     * sets a transparent status bar and hides the overlay. Any value in between selects hybrid and
     * disables the spinner. Each show method also sets the panel state itself.
     */
    private void slidePanelLayout(float offsetPercent) {

        if (offsetPercent == 1.f) {
            showList();
            mSortSpinner.enable();
            if (!isBackKeyPressed) {
                int selectedPosition = mSrpList.getSelectedItemPosition();
                mSrpList.setSelection(selectedPosition <= 1 ? 0 : selectedPosition);
            }
            ViewUtil.setStatusBarColor(mSra, R.color.status_bar_opaque_background);
            // Check for the post connection user guide
            if (isPostConnectionExperience() &&
                    !Settings.isAssignedAgentHelpMessageShownSrp(mSra) &&
                    !AppboyInAppMessageManager.getInstance().requestDisplayInAppMessage() &&
                    mSra.getSearchResults().getSearchTotal() > 0) {
                // show the assigned agent overlay after a short delay
                compositeSubscription.add(Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(take -> {
                                    displayPostConnectionOverlay();
                                },
                                throwable -> {
                                    RealtorLog.e(PanelSlideController.class.getSimpleName(), "Error while showing " +
                                            "assigned agent sheet");
                                }));
            }
        } else if (offsetPercent == 0.f) {
            showMap();
            ViewUtil.setStatusBarColor(mSra, R.color.status_bar_transparent_background);
            hidePostConnectionOverlay();
        } else {
            showHybrid();
            mSortSpinner.disable();
        }

        // Example with a toolbar height of 100: an offset of 0.875 gives progress 0.5, h = 50, an
        // app bar of the strip height plus 50 and a list shift of -50. At 1.0 the shift is 0.
        if (offsetPercent > START_SHOWING_TOOLBAR_PERCENT) {
            float progress = (offsetPercent - START_SHOWING_TOOLBAR_PERCENT) / (1 - START_SHOWING_TOOLBAR_PERCENT);

            float heightPercent = progress * mAppbarHeight;
            int h = (int) heightPercent;
            mAppbarLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, mAppbarExtendedContentHeight
                    + h));
            float translation = (mAppbarHeight - h) * -1;
            mSrpList.setTranslationY(translation);

            mSortSpinner.setVisibility(View.VISIBLE);
            mSortSpinner.setAlpha(progress);
            mViewListLabel.setVisibility(View.GONE);
            appBarBorder.setVisibility(View.VISIBLE);
        } else {
            mSortSpinner.setVisibility(View.INVISIBLE);
            mViewListLabel.setVisibility(View.VISIBLE);
            appBarBorder.setVisibility(View.GONE);

            // At or below the threshold, the list is shifted up by the full toolbar height, which
            // cancels the toolbar part of its top padding while only the strip shows.
            mSrpList.setTranslationY(mAppbarHeight * -1);
            mAppbarLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, mAppbarExtendedContentHeight));
        }

    }

    public void onSearchComplete() {
        // Lets the next updateSrpList rebuild the list for the new results. The rebuild happens
        // now unless the map is showing, otherwise it waits for a state that calls updateSrpList.
        mSrpListUpdated = false;
        PanelState state = mSlidingPanelLayout.getPanelState();
        if (state != PanelState.COLLAPSED) {
            updateSrpList();
        }
    }

    /**
     * @param beforeShowListCallback will be called once
     */
    public void setBeforeShowListListener(Callback beforeShowListCallback) {
        // Replaces any pending callback; the drag listener clears it after running it once.
        mBeforeListShownCallback = beforeShowListCallback;
    }

    /**
     * Re-applies the visuals for the settled state when no drag is under way. Anchored passes 0.5,
     * though any value strictly between 0 and 1 selects hybrid. A DRAGGING state changes nothing.
     */
    public void setSlidePanelLayout() {
        if(!mSlidingPanelLayout.getDragHelper().isDragging()) {
            if (isExpanded()) {
                slidePanelLayout(1.0f);
            } else if (isAnchored()) {
                slidePanelLayout(0.5f);
            } else if (isCollapsedOrHidden()) {
                slidePanelLayout(0.0f);
            }
        }
    }

    public void showHybrid() {
        // Reads the server percentage on every call, so a changed configuration takes effect on
        // the next hybrid display.
        mAnchorPoint = ServerConfig.getInstance().getHybridViewPercentage();
        mSlidingPanelLayout.setAnchorPoint(mAnchorPoint);
        mSlidingPanelLayout.setPanelState(PanelState.ANCHORED);
        mLastPanelState = mSlidingPanelLayout.getPanelState();
        updateSrpList();
    }

    public void showList() {
        mSlidingPanelLayout.setPanelState(PanelState.EXPANDED);
        mSearchResultsMapInterface.hideCardPagerNoAnimation();
        updateSrpList();
    }

    public void showMap() {
        PanelState state = mSlidingPanelLayout.getPanelState();
        // Changes state only when not already collapsed, and records the resulting state.
        if (state != PanelState.COLLAPSED) {
            mSlidingPanelLayout.setPanelState(PanelState.COLLAPSED);
            mLastPanelState = mSlidingPanelLayout.getPanelState();
        }
    }

    @Deprecated
    private void updateSrpList() {
        // The rebuild runs at most once until onSearchComplete clears the flag.
        if(!mSrpListUpdated) {
            mSra.updateSearchList();
            mSrpListUpdated = true;
        }
    }

    /**
     * Does nothing while the map shows. After a scroll settles, or when the recorded state is
     * anchored, only listings absent from the previous pass are sent: a previous {A, B, C} and a
     * current {B, C, D} send D alone. Otherwise the whole visible set is sent if it is not empty.
     * Either way the current set becomes the new baseline.
     */
    public void trackFullyVisibleListings() {

        if (isCollapsedOrHidden()) {
            return;
        }

        List<RealtyEntity> currentlyVisibleListings = getCompletelyVisibleListings();

        if (mScrollStateChanged || mLastPanelState == PanelState.ANCHORED){
            mTrackPageItems.clear();
            for(RealtyEntity entity : currentlyVisibleListings){
                if (!mLastTrackedPageItems.contains(entity)){
                    mTrackPageItems.add(entity);
                }
            }
            if (mTrackPageItems.size() > 0){
                buildAndSendTrackingEvent(mTrackPageItems);
            }
        }else if(currentlyVisibleListings.size() > 0){
            buildAndSendTrackingEvent(currentlyVisibleListings);
        }

        // The baseline is replaced, not merged, so a listing that scrolls off and back on is
        // reported again.
        mLastTrackedPageItems.clear();
        if(currentlyVisibleListings.size() > 0) {
            mLastTrackedPageItems.addAll(currentlyVisibleListings);
        }

        mScrollStateChanged = false;
        // Refreshes the recorded state, so the next pass compares against the live one.
        mLastPanelState = mSlidingPanelLayout.getPanelState();
    }

}
