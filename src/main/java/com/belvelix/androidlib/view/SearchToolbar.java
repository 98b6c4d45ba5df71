/*
 * A toolbar widget that inflates one layout holding three panels: a default title bar, a search
 * input bar and a building detail bar, plus a results bar with a count label and a sort spinner.
 * Clicks, editor actions, sort changes and typed text are forwarded to one listener held by a weak
 * reference, and each forward first checks that the listener is still reachable. setActiveState
 * and setDefaultState fade and slide between the default and search panels, while setBuildingState
 * switches panels at once. Search text passes through a 300 ms timer debounce and is then posted
 * back to the main thread before it is reported. All three constructors call init, which assigns
 * every child view field that the public setters use.
 */
package com.belvelix.androidlib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.fonts.Font;
import com.belvelix.androidlib.presentation.ui.util.ViewAnimationUtil;
import com.belvelix.androidlib.util.ViewVisibilityAnimator;
import com.obdato.android.lib.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class SearchToolbar extends Toolbar {

    private EditText mSearchEditText;
    private Button mHiddenSettingsButton;
    private TextView mResultCountTextView;
    private SortSpinner mSortSpinner;
    private CustomProgressBar mProgressBar;
    /**
     * Starts as an empty list so the field is never null; init replaces it with the options read
     * from the string array resource.
     */
    private List<String> mSortOptions = Collections.emptyList();
    private View mDefaultStateView;
    private View mSearchStateView;
    private View mResultsBarView;
    private ImageView mClearSearchImageView;
    private ImageView mDrawerIconImageView;
    private ImageView mAppIconImageView;
    private ImageView mBackButton;
    private View mFilterView;
    private View mBuildingStateView;
    private TextView mBuildingTitleTextView;
    private TextView mBuildingSubTitleTextView;

    private TextView mTitleTextView;

    private ImageView mTitleClearImageView;
    private ImageView mFilterAppliedImageView;
    private ImageView mExitSearchStateImageView;
    private View mSearchNearbyView;
    /**
     * One interpolator instance is shared by all four state-transition animations.
     */
    private DecelerateInterpolator mDecelerateInterpolator = new DecelerateInterpolator();
    private int mViewAnimDuration;

    /**
     * Built on mResultsBarView, so showing or hiding it collapses or expands the whole results
     * bar, not just the spinner.
     */
    private ViewVisibilityAnimator<View> sortOptionsVisibilityAnimator;

    /**
     * A weak reference does not keep the listener alive; once it is collected, isValidListener
     * returns false and every callback is silently skipped.
     */
    private WeakReference<SearchToolbarMenuListener> mListenerWR;

    @Override
    public void setTitle(int title) {
        // The superclass constructor runs before init, so any call made then finds this field
        // still null and is ignored.
        if (mTitleTextView == null) return;
        mTitleTextView.setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mTitleTextView == null) return;
        mTitleTextView.setText(title);
        mSearchEditText.setText(title);
    }

    public interface SearchToolbarMenuListener {
        void onDrawerIconClick();

        void onHiddenSettingsClick();

        void onSearchTextUpdate(String searchText);

        void onSearchKeyPressed(String searchText);

        void onSortOptionChange(SortSpinner sortSpinnerView, List<String> sortOptions, int selectedSortOptionIndex, String sortOption);

        void onToolbarClick();

        void onExitSearchStateClick();

        void onSearchNearbyClick();

        void onBackPressed();

        void onMenuFilterClick();
    }

    public SearchToolbar(Context context) {
        super(context);
        init(context);
    }

    public SearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        // Calls Toolbar's own setTitle, bypassing the override, so the inherited title view shows
        // nothing and only the custom label carries text.
        super.setTitle(null);
        mViewAnimDuration = getResources().getInteger(R.integer.view_animation_duration);

        // Attaching to this toolbar makes the inflated views its descendants, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.search_toolbar_view, this, true);

        mDefaultStateView = findViewById(R.id.search_toolbar_default_state_view);
        mDrawerIconImageView = mDefaultStateView.findViewById(R.id.search_toolbar_drawer_icon_image_view);
        mAppIconImageView = mDefaultStateView.findViewById(R.id.search_toolbar_app_icon_image_view);
        mTitleTextView = mDefaultStateView.findViewById(R.id.search_toolbar_title_text_view);
        mTitleClearImageView = mDefaultStateView.findViewById(R.id.search_toolbar_title_clear_image_view);
        mFilterView = mDefaultStateView.findViewById(R.id.search_toolbar_filter_view);
        mFilterAppliedImageView = mDefaultStateView.findViewById(R.id.search_toolbar_filter_enable_image_view);
        mProgressBar = mDefaultStateView.findViewById(R.id.search_toolbar_progress_bar);

        mDrawerIconImageView.setOnClickListener(view -> {
            if (isValidListener()) {
                mListenerWR.get().onDrawerIconClick();
            }
        });

        mTitleTextView.setOnClickListener(view -> setActiveState());
        mTitleClearImageView.setOnClickListener(view -> {
            // Clearing the text also reaches the watcher, so after the debounce the clear icon is
            // hidden and an empty string is reported.
            mSearchEditText.setText(null);
            setActiveState();
        });

        mFilterView.setOnClickListener(view -> {
            if (isValidListener()) {
                mListenerWR.get().onMenuFilterClick();
            }
        });

        mSearchStateView = findViewById(R.id.search_toolbar_search_state_view);
        mExitSearchStateImageView = mSearchStateView.findViewById(R.id.search_toolbar_exit_search_state_image_view);
        mSearchEditText = mSearchStateView.findViewById(R.id.search_toolbar_search_edit_text);
        mClearSearchImageView = mSearchStateView.findViewById(R.id.search_toolbar_clear_search_image_view);
        mSearchNearbyView = findViewById(R.id.search_toolbar_search_nearby_view);

        mSearchEditText.addTextChangedListener(new SearchTextChangeListener());

        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (isValidListener()) {
                        mListenerWR.get().onSearchKeyPressed(mSearchEditText.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        mExitSearchStateImageView.setOnClickListener(view -> setDefaultState());

        // This is the same path as a keystroke: the watcher later hides this icon and reports the
        // empty text.
        mClearSearchImageView.setOnClickListener(view -> mSearchEditText.setText(null));

        mSearchNearbyView.setOnClickListener(view -> {
            if (isValidListener()) {
                mListenerWR.get().onSearchNearbyClick();
            }
        });

        mBuildingStateView = findViewById(R.id.search_toolbar_search_building_view);
        mBuildingTitleTextView = findViewById(R.id.search_toolbar_building_title_text);
        mBuildingSubTitleTextView = findViewById(R.id.search_toolbar_building_sub_title_text);
        mBackButton = findViewById(R.id.search_toolbar_exit_building_image_view);
        mBackButton.setOnClickListener(view -> {
            if (isValidListener()) {
                mListenerWR.get().onBackPressed();
            }
        });

        mResultsBarView = findViewById(R.id.search_toolbar_results_actions_bar);
        // Reads the same resource as mViewAnimDuration, so the results bar animates for the same
        // time as the state changes.
        int duration = getResources().getInteger(R.integer.view_animation_duration);
        sortOptionsVisibilityAnimator = new ViewVisibilityAnimator.Collapse<>(mResultsBarView, duration);
        mHiddenSettingsButton = mResultsBarView.findViewById(R.id.search_toolbar_results_hidden_settings_button);
        mSortSpinner = mResultsBarView.findViewById(R.id.search_toolbar_results_sort_spinner);
        mResultCountTextView = findViewById(R.id.search_toolbar_results_count_text_view);

        mHiddenSettingsButton.setOnClickListener(view -> {
            if (isValidListener()) {
                mListenerWR.get().onHiddenSettingsClick();
            }
        });

        // The same list is given to the spinner and captured by the sort callback, so a spinner
        // position indexes the matching entry in both.
        String[] sortOptions = getResources().getStringArray(R.array.client_facing_for_sale_sort_options);
        mSortOptions = Arrays.asList(sortOptions);
        setSortOptions(mSortOptions);

        setOnSortSpinnerClicked(mSortOptions);

        // Removes the default Toolbar content insets so the inflated layout can reach both edges.
        setContentInsetsAbsolute(0, 0);

        // Hide the search state view once initialization is done
        new Handler().post(() -> mSearchStateView.setVisibility(View.GONE));

    }

    private boolean isValidListener() {
        return mListenerWR != null && mListenerWR.get() != null;
    }

    public SortSpinner getSortSpinner() {
        return mSortSpinner;
    }


    /**
     * Hides the building panel at once, notifies the listener, then animates from the default
     * panel to the search panel.
     */
    public void setActiveState() {
        mBuildingStateView.setVisibility(GONE);

        if (isValidListener()) {
            mListenerWR.get().onToolbarClick();
        }

        // The same listener object is passed to both animation calls below.
        final Animation.AnimationListener linkHeadAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                mSearchStateView.setVisibility(VISIBLE);
                // The default panel and exit icon are disabled while the transition runs and are
                // re-enabled in onAnimationEnd.
                mDefaultStateView.setEnabled(false);
                mExitSearchStateImageView.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                mDefaultStateView.setVisibility(GONE);
                mDefaultStateView.setEnabled(true);
                mExitSearchStateImageView.setEnabled(true);

                // The keyboard is requested only at the end, once the search field is visible and
                // can take focus.
                showSoftKeyboard();

            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        };
        // The two calls pass mirrored values: the default panel goes 1.0f to 0.0f with offset 0 to
        // minus its measured height, and the search panel goes 0.0f to 1.0f from plus its height
        // to 0. Before the first layout, getMeasuredHeight is 0, so no slide offset is applied.
        ViewAnimationUtil.animateAlphaAndTranslate(mDefaultStateView, mViewAnimDuration, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, -mDefaultStateView
                .getMeasuredHeight(), linkHeadAnimationListener, mDecelerateInterpolator);
        ViewAnimationUtil.animateAlphaAndTranslate(mSearchStateView, mViewAnimDuration, 0.0f, 1.0f, 0.0f, 0.0f, mSearchStateView
                .getMeasuredHeight(), 0.0f, linkHeadAnimationListener, mDecelerateInterpolator);

    }

    public void setAddress(CharSequence address) {
        setTitle(address);
    }

    public void setAppIconVisibility(boolean visible) {
        if (mAppIconImageView == null) return;
        mAppIconImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches with no animation and hides both other panels; the keyboard state and listener are
     * left untouched.
     */
    public void setBuildingState(String title, String subTitle) {
        mBuildingTitleTextView.setText(title);
        mBuildingSubTitleTextView.setText(subTitle);
        mBuildingStateView.setVisibility(VISIBLE);
        mDefaultStateView.setVisibility(GONE);
        mSearchStateView.setVisibility(GONE);
    }

    public void setDefaultState() {
        mBuildingStateView.setVisibility(GONE);
        // The keyboard is hidden before the animation, while the search field still has a window
        // token.
        hideSoftKeyboard();

        if (isValidListener()) {
            mListenerWR.get().onExitSearchStateClick();
        }

        final Animation.AnimationListener linkHeadAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                mDefaultStateView.setVisibility(VISIBLE);
                mDefaultStateView.setEnabled(false);
                mExitSearchStateImageView.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // The search panel is hidden only when the animation ends, so it stays visible
                // while it fades out.
                mSearchStateView.setVisibility(GONE);
                mDefaultStateView.setEnabled(true);
                mExitSearchStateImageView.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        };

        // These values reverse those in setActiveState: the default panel returns from above, and
        // the search panel leaves downward.
        ViewAnimationUtil.animateAlphaAndTranslate(mDefaultStateView, mViewAnimDuration, 0.0f, 1.0f, 0.0f, 0.0f, -mDefaultStateView
                .getMeasuredHeight(), 0.0f, linkHeadAnimationListener, mDecelerateInterpolator);
        ViewAnimationUtil.animateAlphaAndTranslate(mSearchStateView, mViewAnimDuration, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, mSearchStateView
                .getMeasuredHeight(), linkHeadAnimationListener, mDecelerateInterpolator);
    }

    public void setDrawerIcon(int iconId) {
        mDrawerIconImageView.setImageDrawable(getContext().getResources().getDrawable(iconId));
    }

    /**
     * A null listener is ignored and leaves the current listener in place.
     *
     * @param listener The listener to set
     */
    public void setListener(SearchToolbarMenuListener listener) {
        if (listener == null) return;
        mListenerWR = new WeakReference<>(listener);
    }

    public void setMenuDrawerVisibility(boolean visible) {
        if (mDrawerIconImageView == null) return;
        mDrawerIconImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMenuFilterApplied(boolean enabled) {
        if (mFilterAppliedImageView == null) return;
        if (enabled) {
            // When no filter is applied, a transparent drawable replaces the star and the view
            // itself stays visible.
            mFilterAppliedImageView.setImageDrawable(Font.getFontIconDrawable(getContext(), MaterialIcons.md_star, R.color.primary,
                    R.dimen
                            .filter_star_icon));
        } else {
            mFilterAppliedImageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setMenuFilterVisibility(boolean visible) {
        if (mFilterView == null) return;
        mFilterView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the sort spinner callback, which maps the selected option to its API value
     * before notifying the listener.
     *
     * @param sortOptions Sort options
     */
    public void setOnSortSpinnerClicked(@NotNull List<String> sortOptions) {
        // The callback ignores its argument and reads the spinner's current position instead. The
        // sortOptions passed here must have the same order as those given to setSortOptions;
        // otherwise the index selects the wrong entry or goes out of bounds.
        mSortSpinner.setCallbackInterface(sortOption -> {
            int selectedSortOptionIndex = mSortSpinner.getSelectedItemPosition();
            // When nothing is selected, no notification is sent.
            if (selectedSortOptionIndex == Spinner.INVALID_POSITION) {
                return;
            }

            // Get value for mapi call
            String selectedSortOption =
                    mSortSpinner.getSortOptionForMapi(sortOptions.get(selectedSortOptionIndex));
            if (isValidListener()) {
                mListenerWR.get().onSortOptionChange(mSortSpinner, sortOptions, selectedSortOptionIndex, selectedSortOption);
            }
        });
    }

    public void setProgressBarVisibility(boolean visible) {
        // INVISIBLE keeps the bar's space in the layout, so nearby views do not shift as it
        // toggles.
        mProgressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    // -1 means a search is in progress, 0 means no results were found.
    public void setResultCount(int resultCount) {
        // For example, 5 goes to the plurals branch and is passed both as the quantity and as the
        // format argument; any negative value other than -1 also lands there.
        if (resultCount == -1) {
            mResultCountTextView.setText(R.string.searching_);
        } else if (resultCount == 0) {
            mResultCountTextView.setText(R.string.no_results_found);
        } else {
            mResultCountTextView.setText(getResources().getQuantityString(R.plurals.results, resultCount, resultCount));
        }
    }

    /**
     * Overwrites whatever setResultCount last wrote, since both use the same label.
     */
    public void setResultText(CharSequence resultText) {
        mResultCountTextView.setText(resultText);
    }

    public void setResultsBarVisibility(boolean visible) {
        mResultsBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSortOptions(@NotNull List<String> sortOptions) {
        mSortSpinner.setSortOptions(sortOptions);
    }

    public void setSortOptionsVisibility(boolean visible) {
        sortOptionsVisibilityAnimator.setVisibility(visible);
    }

    private void hideSoftKeyboard() {
        if (getContext() == null) return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        imm.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void showSoftKeyboard() {
        if (getContext() == null) return;
        // Focus is taken first and the cursor moved to the end, so text carried over from the
        // title can be extended at once.
        mSearchEditText.requestFocus();
        mSearchEditText.setSelection(mSearchEditText.getText().length());

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks softly, so the system may decline to show the keyboard.
            imm.showSoftInput(mSearchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private class SearchTextChangeListener implements TextWatcher {

        private final long DEBOUNCE = 300;
        private Timer mTimer = new Timer();

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A cancelled Timer cannot schedule new tasks, so each keystroke cancels the pending
            // one and creates a fresh timer. For example, typing "a" then "b" within 300 ms
            // cancels the first timer, and only one update with "ab" is sent.
            mTimer.cancel();
            mTimer = new Timer();
            // The local copy lets run cancel its own timer even after mTimer has been replaced by
            // a later keystroke.
            final Timer timer = mTimer;
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's background thread, and views may only be
                    // changed on the main thread, hence the post to the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The editable is read when the posted block runs, so it reflects the
                        // field's content at that moment rather than when the timer was scheduled.
                        String text = editable.toString();
                        mClearSearchImageView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);

                        if (isValidListener()) {
                            mListenerWR.get().onSearchTextUpdate(text);
                        }
                    });
                    // Ends this timer's thread once its only task has run.
                    timer.cancel();
                }
            }, 300);
        }
    }
}
