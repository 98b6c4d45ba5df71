/*
 * A search panel view that inflates its own layout, slides a content container in and out
 * vertically, and switches between a main scroll area and a list of location suggestions. The view
 * registers itself as the toolbar's listener, so toolbar events arrive here. Most of them are
 * passed on to an outer toolbar listener that is held weakly. Text updates go instead to the view
 * interface, which requests suggestions; those results come back through showResults.
 * setDependecies must run before any text update or result arrives, because it creates the results
 * adapter and stores the view interface that both paths use.
 */
package com.belvelix.realtor.searchpanel;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelix.androidlib.fonts.Font;
import com.belvelix.androidlib.fonts.RdcFontIcons;
import com.belvelix.androidlib.presentation.ui.util.ViewAnimationUtil;
import com.belvelix.androidlib.view.SearchToolbar;
import com.belvelix.androidlib.view.SortSpinner;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion;
import com.belvelix.realtor_core.utils.Strings;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchPanelView extends FrameLayout implements SearchPanelContract.View, SearchToolbar.SearchToolbarMenuListener {
    /**
     * One interpolator instance shared by both the show and hide slide animations.
     */
    private DecelerateInterpolator mDecelerateInterpolator = new DecelerateInterpolator();
    /**
     * Search text beginning with this prefix is never sent for location suggestions; see
     * onSearchTextUpdate.
     */
    public static final String MLS_ID_PREFIX = "#";
    private View mContainer;
    private ScrollView mMainScrollview;
    private View mNoResultsView;
    private SearchToolbar mSearchToolbar;
    private View mSaleCardIcon;
    private View mRentCardIcon;
    private SearchPanelResultsAdapter mResultsAdapter;
    private RecyclerView mResultsView;
    private View mResultsContainer;
    /**
     * Held weakly so this view does not keep the outer listener alive. Each forwarding method
     * checks this reference first and silently drops the event if it is unset or has been cleared.
     */
    private WeakReference<SearchToolbar.SearchToolbarMenuListener> mSearchToolbarMenuListenerWR;
    /**
     * Also weak, and read only once, in setDependecies, to hand the results adapter its click
     * listener.
     */
    private WeakReference<SearchPanelContract.Listener> mSearchPanelListenerWR;
    private SearchPanelViewInterface searchPanelViewInterface;
    private SearchPanelContract.Presenter mPresenter;
    /**
     * Slide duration in milliseconds, read once from an integer resource in init.
     */
    private int mViewAnimDuration;
    
    public SearchPanelView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SearchPanelView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchPanelView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchPanelView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by all four constructors: it inflates the layout attached to this frame, caches the
     * child views, and loads the animation duration.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(com.obdato.android.searchpanel.R.layout.b, this, true);
        mContainer = inflate.findViewById(com.obdato.android.searchpanel.R.id.c);
        mSearchToolbar = inflate.findViewById(com.obdato.android.searchpanel.R.id.j);
        mSaleCardIcon = inflate.findViewById(com.obdato.android.searchpanel.R.id.h);
        mRentCardIcon = inflate.findViewById(com.obdato.android.searchpanel.R.id.e);
        mMainScrollview = inflate.findViewById(com.obdato.android.searchpanel.R.id.i);
        mResultsContainer = inflate.findViewById(com.obdato.android.searchpanel.R.id.g);
        mResultsView = inflate.findViewById(com.obdato.android.searchpanel.R.id.f);
        mNoResultsView = inflate.findViewById(com.obdato.android.searchpanel.R.id.d);
        mViewAnimDuration = getResources().getInteger(com.obdato.android.lib.R.integer.view_animation_duration);

        // The container is hidden on a later turn of this thread's message loop rather than during
        // construction. It therefore starts out GONE, and isPanelShown reports false until
        // showPanel runs.
        new Handler().post(() -> mContainer.setVisibility(GONE));
    }

    /**
     * True only when a toolbar listener was registered and has not yet been garbage collected.
     */
    private boolean isValidToolbarListener() {
        return  mSearchToolbarMenuListenerWR != null && mSearchToolbarMenuListenerWR.get() != null;
    }

    /**
     * Static helper that sets a drawable as a view's background; setupIcons uses it for the two
     * card icons.
     */
    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * Clear out the adapter and set it to support click actions
     */
    public void clearResultsView() {
        // Needs the adapter created by setDependecies; calling this earlier dereferences a null
        // adapter.
        mResultsAdapter.setData(null);
        mResultsAdapter.makeClickable();
        mResultsAdapter.notifyDataSetChanged();
    }

    /**
     * Acts as if the user tapped the first suggestion, and does nothing when the list is empty.
     */
    public void clickFirstResultItem() {
        if (mResultsAdapter.getItemCount() > 0) {
            // RecyclerView returns null when row 0 has not been laid out yet, for example right
            // after new data and before the next layout pass. In that case the click is skipped.
            RecyclerView.ViewHolder viewHolder = mResultsView.findViewHolderForAdapterPosition(0);
            if(viewHolder != null) {
                viewHolder.itemView.performClick();
            }
        }
    }

    public SearchToolbar getToolbar() {
        return mSearchToolbar;
    }

    public void hidePanel() {
        // The vertical offsets run from 0 to the container's height, the reverse of showPanel. The
        // container is set GONE only in onAnimationEnd, so it stays visible while it moves.
        ViewAnimationUtil.animateTranslate(
                mContainer,
                mViewAnimDuration,
                0,
                0,
                0,
                mContainer.getHeight(),
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mContainer.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                },
                mDecelerateInterpolator
        );
    }

    /**
     * Returns false once hidePanel's animation has ended, and true from the start of showPanel's
     * animation.
     */
    public boolean isPanelShown() {
        return mContainer.getVisibility() == VISIBLE;
    }

    /**
     * This and the other toolbar callbacks below forward to the outer listener only while it is
     * alive. Events are dropped if no listener was ever set or if it has been collected.
     */
    public void onBackPressed() {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onBackPressed();
        }
    }

    public void onDrawerIconClick() {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onDrawerIconClick();
        }
    }

    /**
     * Hides the panel before forwarding, and hides it even when there is no outer listener.
     */
    public void onExitSearchStateClick() {
        hidePanel();
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onExitSearchStateClick();
        }
    }

    public void onHiddenSettingsClick() {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onHiddenSettingsClick();
        }
    }

    public void onMenuFilterClick() {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onMenuFilterClick();
        }
    }

    public void onSearchKeyPressed(String searchText) {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onSearchKeyPressed(searchText);
        }
    }

    public void onSearchNearbyClick() {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onSearchNearbyClick();
        }
    }

    /**
     * Empty text, or text starting with the prefix, clears and hides the suggestions and brings
     * back the main scroll area. For example, "#123" clears the list, while "Aus" is stored and
     * then sent for suggestions, in that order. The second path needs the view interface set by
     * setDependecies.
     */
    public void onSearchTextUpdate(String textUpdate) {
        if (!Strings.isEmpty(textUpdate) && !textUpdate.startsWith(MLS_ID_PREFIX)) {
            searchPanelViewInterface.setSearchText(textUpdate);
            searchPanelViewInterface.requestLocationSuggestions(textUpdate);
        } else {
            clearResultsView();
            setResultsVisibility(false);
        }
    }

    public void onSortOptionChange(SortSpinner spinner, List<String> options, int position, String optionChange) {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onSortOptionChange(spinner, options, position, optionChange);
        }
    }

    /**
     * Opens the panel first, then forwards; the panel opens even when there is no outer listener.
     */
    public void onToolbarClick() {
        showPanel();

        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onToolbarClick();
        }
    }

    /**
     * Call once after construction and before any text or results arrive. A null listener leaves
     * any weak reference stored earlier unchanged, while the view interface is always replaced,
     * even by null. The toolbar gets this view as its listener, and a new adapter is built each
     * call.
     */
    public void setDependecies(SearchToolbar.SearchToolbarMenuListener searchToolbarMenuListener,
                               SearchPanelContract.Listener searchPanelListener,
                               SearchPanelViewInterface searchPanelViewInterface) {
        
        if(searchToolbarMenuListener != null) {
            mSearchToolbarMenuListenerWR = new WeakReference<>(searchToolbarMenuListener);
        }

        if(searchPanelListener != null) {
            mSearchPanelListenerWR = new WeakReference<>(searchPanelListener);
        }
        this.searchPanelViewInterface = searchPanelViewInterface;
        setupIcons();
        setupToolbar(this);
        // The adapter receives whatever the panel listener reference holds at this moment, or null
        // if none was ever set.
        setupResultsView(mSearchPanelListenerWR != null ? mSearchPanelListenerWR.get() : null);
    }

    /**
     * The main scroll area and the results container are mutually exclusive: exactly one of them
     * is VISIBLE at a time.
     */
    public void setResultsVisibility(boolean isVisible) {
        if (isVisible) {
            mMainScrollview.setVisibility(GONE);
            mResultsContainer.setVisibility(VISIBLE);
        } else {
            mMainScrollview.setVisibility(VISIBLE);
            mResultsContainer.setVisibility(GONE);
        }
    }

    public void setupIcons() {
        setBackground(mSaleCardIcon, Font.getFontIconDrawable(getContext(), RdcFontIcons.rdc_forsale, com.obdato.android.lib.R.color.icon, com.obdato.android.lib.R.dimen.icon));
        setBackground(mRentCardIcon, Font.getFontIconDrawable(getContext(), RdcFontIcons.rdc_rent, com.obdato.android.lib.R.color.icon, com.obdato.android.lib.R.dimen.icon));
    }

    public void setupResultsView(SearchPanelContract.Listener autoCompleteSuggestionClickListener) {
        mResultsView.setHasFixedSize(true);
        mResultsView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Replacing the adapter discards any suggestions the previous one held.
        mResultsAdapter = new SearchPanelResultsAdapter(autoCompleteSuggestionClickListener);
        mResultsView.setAdapter(mResultsAdapter);
    }

    public void setupToolbar(SearchToolbar.SearchToolbarMenuListener listener) {
        mSearchToolbar.setListener(listener);
    }

    public void showError(String errorMessage) {
    }

    /**
     * Slides from the container's height back to 0. The container becomes VISIBLE when the
     * animation starts, so it can be seen while it moves in.
     */
    public void showPanel() {
        ViewAnimationUtil.animateTranslate(
                mContainer,
                mViewAnimDuration,
                0,
                0,
                mContainer.getHeight(),
                0,
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mContainer.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                },
                mDecelerateInterpolator
        );
    }

    /**
     * Shows the list of results to click on
     */
    public void showResults(List<LocationSuggestion> locationSuggestions) {
        // Always switches to the results container, even when there are no suggestions, so the
        // no-results view can show inside it.
        setResultsVisibility(true);
        mResultsAdapter.makeClickable();

        // Null and empty lists are treated alike. In that case the adapter keeps its old data,
        // which stays hidden behind the no-results view.
        if (locationSuggestions == null || locationSuggestions.size() == 0 ) {
            mNoResultsView.setVisibility(VISIBLE);
            mResultsView.setVisibility(GONE);
        } else {
            mNoResultsView.setVisibility(GONE);
            mResultsView.setVisibility(VISIBLE);
            mResultsAdapter.setData(locationSuggestions);
            mResultsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(SearchPanelContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Supplied through setDependecies; onSearchTextUpdate calls setSearchText and then
     * requestLocationSuggestions with the same text.
     */
    public interface SearchPanelViewInterface {
        void requestLocationSuggestions(String toString);
        void setSearchText(String searchText);
    }
}
