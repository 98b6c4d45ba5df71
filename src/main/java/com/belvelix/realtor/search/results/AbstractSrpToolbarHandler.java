/*
 * Runs the two top toolbars of the search results screen: a map/list toolbar whose menu items and
 * switch buttons move the screen between map and list views, and a map search toolbar whose text
 * field sends typed or spoken text into the activity's search panel. The constructor casts the
 * context to SearchResultsActivity, reads the uplift flag, then looks up and wires both toolbars,
 * so later calls rely on those views existing in the activity layout. Clicks and menu items are
 * routed by id back into the activity. EventBus registration follows onResume and onPause, so
 * search-changed and sign-in/out messages refresh save-search status only while the screen is
 * resumed.
 */
package com.belvelix.realtor.search.results;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.fonts.Font;
import com.belvelix.androidlib.presentation.ui.util.Display;
import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.R;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.AbstractNotificationSearchCriteria;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.IdSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.manager.AbstractSearchManager;
import com.belvelix.realtor.search.panel.ISrpSearchPanel;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor.search.results.activity.SearchResultsActivityHelpers;
import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor_core.javalib.messages.UserSignInMessage;
import com.belvelix.realtor_core.javalib.messages.UserSignOutMessage;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor_core.settings.DisplayType;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.belvelix.realtor_core.utils.Strings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One instance serves as lifecycle listener, toolbar menu listener and view click listener, so
 * every toolbar interaction on the screen passes through onClick or onMenuItemClick below.
 */
public abstract class AbstractSrpToolbarHandler implements ActivityLifecycle.Listener, Toolbar.OnMenuItemClickListener, View.OnClickListener {

    public static final boolean ALLOW_TOAST_WARNINGS = false;
    /**
     * Static, so it is shared by every instance for the life of the process; the "changing filters
     * will run a new search" toast shows at most once even if the activity is recreated.
     */
    private static boolean sSearchChangeSnackBarShown = false;
    /**
     * Read once in the constructor; it picks the map menu resource, skips the font icons on the
     * search toolbar, and enables the appbar restyling in switchToList and switchToMap.
     */
    private final boolean mIsUplift;
    private final SearchService mSearchService;
    protected Toolbar mSrpMapToolbar;
    protected Toolbar mSrpMapSearchToolbar;
    protected Menu mToolbarMenu;
    protected Toolbar mSrpListToolbar;
    protected SearchResultsActivity mSra;
    protected ISettings mSettings;
    /**
     * Trimmed copy of the search field, refreshed by the text watcher on every edit;
     * onSearchEditorAction reads it for the MLS ID check.
     */
    private String mSearchText;
    private InputMethodManager mInputMethodManager;
    private Typeface mMediumBoldTypeface = null;
    private MenuItem mSrpMapFilterItem;
    private MenuItem mSrpToolbarClear;
    private MenuItem mSrpToolbarSwitchList;
    private MenuItem mSrpToolbarSwitchMap;
    private View mSrpMapAppbar;
    private View mSrpMapSearchAppbar;
    private EditText mSearchEditText;
    private View mListButton;
    private View mMapButton;
    /**
     * The appbar's original outline provider, captured before anything nulls it, so the elevation
     * shadow can be put back after disableShadow or switchToList removes it.
     */
    private ViewOutlineProvider mSrpAppbarOutlineProvider;
    /**
     * True between disableShadow and reenableShadow; while set, switchToMap leaves the shadow off
     * and the flat border showing.
     */
    private boolean drawInProgress = false;
    private View mSrpListAppbarBottomBorder;
    private MenuItem mSrpToolbarBorder;

    /**
     * The context must be a SearchResultsActivity or the cast throws. mIsUplift has to be set
     * before init(), because both toolbar setups read it.
     */
    AbstractSrpToolbarHandler(Context context, ISettings settings, SearchService searchService) {
        mSra = (SearchResultsActivity) context;
        mSettings = settings;
        mSearchService = searchService;
        mIsUplift = RemoteConfig.isN1DesignUpliftEnabled(mSra);
        init();
    }

    /**
     * Back arrow on the search toolbar: showSrpMapSearchAppbar(false) hides the search appbar and
     * shows the map appbar again, the toolbars are made visible, and the search panel is toggled
     * before the activity is told.
     */
    private void onMapSearchNavigationClicked(View v) {
        showSrpMapSearchAppbar(false);
        setToolbarVisibility(View.VISIBLE);
        mSra.getSrpSearchPanel().slideUpDownSearchPanel();
        mSra.onSrpToolbarHanderNavigationClicked();

    }

    /**
     * Listing tracking fires for every editor action, not only search. Blank input consumes the
     * search action without searching. The MLS check uses mSearchText, which the watcher keeps
     * equal to the trimmed field text. Other action ids return false so the framework handles
     * them.
     */
    private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent event) {
        mSra.triggerListingTracking();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (textView.getText().toString().trim().isEmpty()) {
                return true;
            }
            // The performance timer restarts just before either search kind is dispatched, so it
            // measures from the key press.
            MainApplication.getDangerousTimerManager().clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
            ISrpSearchPanel srpSearchPanel = mSra.getSrpSearchPanel();
            if (srpSearchPanel.isMlsIdSearch(mSearchText)) {
                srpSearchPanel.performMlsIdSearch(mSearchText);
            } else {
                srpSearchPanel.setLocationSuggestionForOffMarketSearch(textView.getText().toString().trim());
                srpSearchPanel.performLocationSearch();
            }
            return true;
        }
        return false;
    }

    /**
     * Free-form speech input is started only when some installed activity can handle the intent;
     * otherwise nothing happens. The result reaches the activity under the SPEECH_RECOGNIZER
     * request code.
     */
    private void displaySpeechRecognizer() {
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        if (intent.resolveActivity(mSra.getPackageManager()) != null) {
            mSra.startActivityForResult(intent, ActivityRequestEnum.SPEECH_RECOGNIZER.getCode());
        }
    }

    private void refreshSaveSearchStatus() {
        mSra.updateSaveSearchStatus();
    }

    private View findViewById(int id) {
        return mSra.findViewById(id);
    }

    /**
     * Only onResume and onPause do work; the other lifecycle callbacks are left empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLowMemory() {

    }

    /**
     * The input method manager is fetched first, because the keyboard helpers use it and the
     * toolbar setup runs before any of them can be called.
     */
    private void init() {
        mInputMethodManager = (InputMethodManager) mSra.getSystemService(Context.INPUT_METHOD_SERVICE);
        initSrpMapToolbar();
        initSrpMapSearchToolbar();
    }

    /**
     * Wires the search toolbar: the back arrow is routed to onMapSearchNavigationClicked, the menu
     * items to onMenuItemClick, and the text field to a watcher and an editor-action listener.
     * Without uplift, the back, mic and clear icons are drawn from the Material icon font; with
     * uplift, the menu resource icons stay.
     */
    private void initSrpMapSearchToolbar() {
        mSrpMapSearchAppbar = findViewById(R.id.srp_map_search_appbar);
        mSrpMapSearchToolbar = mSra.findViewById(R.id.srp_map_search_top_toolbar);
        mSrpMapSearchToolbar.inflateMenu(R.menu.srp_map_search_actions);
        mSrpMapSearchToolbar.setNavigationContentDescription(R.string.back);
        mSrpMapSearchToolbar.setOnMenuItemClickListener(this);
        mSrpMapSearchToolbar.setNavigationOnClickListener(v -> AbstractSrpToolbarHandler.this.onMapSearchNavigationClicked(v));
        if (!mIsUplift) {
            mSrpMapSearchToolbar.setNavigationIcon(getIconDrawable(MaterialIcons.md_arrow_back, R.color.icon, R.dimen.icon));
            setIcon(mSrpMapSearchToolbar, R.id.action_mic, MaterialIcons.md_mic, R.color.icon);
            setIcon(mSrpMapSearchToolbar, R.id.action_clear, MaterialIcons.md_clear, R.color.icon);
        }

        mSearchEditText = mSra.findViewById(R.id.search_edit_text);
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-reads and trims the whole field, so "  Austin " is stored as
                // "Austin".
                mSearchText = mSearchEditText.getText().toString().trim();
                ISrpSearchPanel srpSearchPanel = mSra.getSrpSearchPanel();
                // Gracefully handle while user types MLS ID
                if (!srpSearchPanel.isMlsIdSearch(mSearchText)) {
                    srpSearchPanel.showAutocompleteCard(mSearchText);
                }
                // Whitespace-only input trims to empty, so the mic icon stays in place of the
                // clear icon.
                updateMenuItemForClearingEnteredSearchText(!Strings.isEmpty(mSearchText));
            }
        });
        mSearchEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> onSearchEditorAction(textView, actionId, keyEvent));
    }

    /**
     * If the menu has no item with that id, or no drawable comes back, the item keeps whatever
     * icon it already had.
     */
    private void setIcon(Toolbar toolbar, int iconMenuItemId, Icon iconId, int iconColorId) {
        MenuItem item = findMenuItem(toolbar, iconMenuItemId);
        if (item != null) {
            Drawable icon = this.getIconDrawable(iconId, iconColorId, R.dimen.icon);
            if (icon != null) {
                item.setIcon(icon);
            }
        }
    }

    /**
     * Builds a message such as "SrpToolbarHandler.onClick: 42" from the method name and id and
     * shows it as a toast.
     */
    private void showIdWarning(String methodName, int unknownId) {
        String msg = "SrpToolbarHandler." + methodName + ": " + unknownId;
        Toast.makeText(mSra, msg, 1).show();
    }

    /**
     * Expects an action view that contains text_filter and icon_star. The medium typeface is
     * created once and cached. When a filter is applied, the star is drawn in the primary colour;
     * otherwise it gets a transparent drawable and INVISIBLE, so it keeps its space and the label
     * does not shift.
     */
    private void updateFilterItem(View filterActionView) {
        TextView filterText = (TextView) filterActionView.findViewById(R.id.text_filter);
        filterText.setVisibility(View.VISIBLE);
        if (mMediumBoldTypeface == null) {
            mMediumBoldTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        filterText.setTypeface(mMediumBoldTypeface);
        filterActionView.findViewById(R.id.icon_star).setVisibility(View.VISIBLE);
        filterActionView.findViewById(R.id.text_filter).setOnClickListener(this);
        ImageView iconStar = (ImageView) filterActionView.findViewById(R.id.icon_star);
        if (SearchResultsActivityHelpers.isFilterApplied(mSra.getSearchCriteria(), mSearchService)) {
            iconStar.setImageDrawable(getIconDrawable(MaterialIcons.md_star, R.color.primary, R.dimen.filter_star_icon));
            iconStar.setVisibility(View.VISIBLE);
        } else {
            iconStar.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            iconStar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * setText("") also fires the text watcher; the explicit call puts the mic back in place of the
     * clear icon.
     */
    public void clearSearchableText() {
        mSearchEditText.setText("");
        updateMenuItemForClearingEnteredSearchText(false);
    }

    /**
     * Swaps the elevation shadow for a flat bottom border drawn in front of the other views, and
     * sets drawInProgress so switchToMap does not bring the shadow back until reenableShadow runs.
     */
    public void disableShadow() {
        mSrpMapAppbar.setOutlineProvider(null);
        mSrpListAppbarBottomBorder.setVisibility(View.VISIBLE);
        mSrpListAppbarBottomBorder.bringToFront();
        drawInProgress = true;
    }

    /**
     * Returns null when the toolbar's menu has no item with that id, which is why setIcon and the
     * clear item in initSrpMapToolbar check for null.
     */
    protected MenuItem findMenuItem(Toolbar toolbar, int itemId) {
        Menu toolbarMenu = toolbar.getMenu();
        return toolbarMenu.findItem(itemId);
    }

    public Drawable getIconDrawable(Icon moFont, int color, int sizeDimenId) {
        return Font.getFontIconDrawable(mSra, moFont, color, sizeDimenId);
    }

    public Toolbar getSrpMapToolbar() {
        return mSrpMapToolbar;
    }

    /**
     * Does nothing if the search field was never found; otherwise it hides the keyboard through
     * that field's window token.
     */
    public void hideSoftKeyboard() {
        if (mSearchEditText == null) {
            return;
        }
        mInputMethodManager.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), 0);
    }

    /**
     * The outline provider is saved before any shadow change. The title starts as the search hint
     * in hint colour until setToolbarTitles puts in a real description. The menu items are looked
     * up once and kept in fields that isMapMode and the switch methods read.
     */
    protected void initSrpMapToolbar() {
        mSrpMapAppbar = mSra.findViewById(R.id.search_results_map_top_bar);
        mSrpListAppbarBottomBorder = mSra.findViewById(R.id.app_bar_bottom_border_list);
        mSrpAppbarOutlineProvider = mSrpMapAppbar.getOutlineProvider();
        mSrpMapToolbar = mSra.findViewById(R.id.srp_map_toolbar);

        mSrpMapToolbar.inflateMenu(mIsUplift ? R.menu.srp_map_actions_uplift : R.menu.srp_map_actions);
        mSrpMapToolbar.setOnMenuItemClickListener(this);

        mSrpMapToolbar.setTitle(R.string.search_bar_hint_text);
        mSrpMapToolbar.setTitleTextColor(ContextCompat.d(mSra, R.color.textColor_hint_text_color));
        mSrpMapToolbar.setOnClickListener(this);

        mSrpMapFilterItem = findMenuItem(mSrpMapToolbar, R.id.action_filter);
        mSrpToolbarBorder = findMenuItem(mSrpMapToolbar, R.id.action_separator);
        mSrpToolbarClear = findMenuItem(mSrpMapToolbar, R.id.action_clear_text);
        mSrpToolbarSwitchList = findMenuItem(mSrpMapToolbar, R.id.action_switch_list);
        mSrpToolbarSwitchMap = findMenuItem(mSrpMapToolbar, R.id.action_switch_map);

        mSrpToolbarSwitchList.setVisible(true);
        mSrpToolbarSwitchMap.setVisible(true);
        mListButton = findViewById(R.id.listSwitchViewBtn);
        mListButton.setOnClickListener(this);
        mMapButton = findViewById(R.id.mapSwitchViewBtn);
        mMapButton.setOnClickListener(this);


        // After these lines the switch-list item is visible and the switch-map item hidden, so
        // isMapMode reports true at start.
        mSrpToolbarSwitchMap.setVisible(false);
        // Null-checked because findMenuItem returns null when the inflated menu has no such item.
        if (mSrpToolbarClear != null) {
            mSrpToolbarClear.setVisible(false);
        }
        mToolbarMenu = mSrpMapToolbar.getMenu();
        // These delegates add a custom label to the click action, so screen readers announce "show
        // in list" or "show in map" instead of a generic click.
        mListButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, mListButton.getContext().getString(R.string.accessibility_show_in_list)));
            }
        });
        mMapButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, mMapButton.getContext().getString(R.string.accessibility_show_in_map)));
            }
        });
    }

    /**
     * Map mode is not stored in a field; it is the visibility of the switch-list item, which
     * switchToMap shows and switchToList hides.
     */
    public boolean isMapMode() {
        return mSrpToolbarSwitchList.isVisible();
    }

    /**
     * Set by setToolbarTitles; in uplift mode the switch methods give the toolbar a 12dp bottom
     * margin when this is true and 0 when false.
     */
    private boolean isNotification = false;

    /**
     * True only for ID-based criteria; updateSavedSearchStatus skips the save-search refresh for
     * these.
     */
    public boolean isSavedContactedOrViewedSearch() {
        return mSra.getSearchCriteria() instanceof IdSearchCriteria;
    }

    /**
     * Listing tracking fires first for any click, then the view id picks the action. Tapping
     * either toolbar toggles the search panel. The list button's tracking is done here, while
     * switchToMap does its own tracking internally.
     */
    @Override
    public void onClick(View view) {
        mSra.triggerListingTracking();
        int id = view.getId();
        if (id == R.id.srp_list_top_toolbar || id == R.id.srp_map_toolbar) {
            mSra.getSrpSearchPanel().slideUpDownSearchPanel();
        } else if (id == R.id.text_filter) {
            // Sends a TAP_FILTER event tagged with a site section derived from the current
            // property status and a top click position, then hides the card pager and opens the
            // filter screen.
            new AnalyticEventBuilder()
                .setAction(Action.TAP_FILTER).setSiteSection(PropertyStatus.getPropertyStatusForTracking(mSra.getSearchCriteria().getPropertyStatus()))
                .setCurrentView(mSra.getCurrentView())
                .setPosition(ClickPosition.TOP.getPosition())
                .setClickAction(ClickAction.FILTER.getAction())
                .send();

            mSra.hideCardPagerNoAnimation();
            mSra.openSearchFilter();
            AbstractSearchCriteria criteria = mSra.getSearchCriteria();
            if (criteria instanceof AbstractNotificationSearchCriteria) {
                AbstractNotificationSearchCriteria notificationSearchCriteria = (AbstractNotificationSearchCriteria) criteria;
                // Only notification criteria that carry a search id warn the user, and the static
                // flag is set before the toast so it can't repeat.
                if (notificationSearchCriteria.getSearchId() != null && !sSearchChangeSnackBarShown) {
                    sSearchChangeSnackBarShown = true;
                    Toast.makeText(view.getContext(), mSra.getString(R.string.changing_filters_will_run_new_search), 1).show();
                }
            }
        } else if (id == R.id.mapSwitchViewBtn) {
            switchToMap(true);
        } else if (id == R.id.listSwitchViewBtn) {
            switchToList(true);
            // In list mode the floating button bar is shown only with uplift; switchToMap always
            // shows it.
            mSra.setFloatingButtonBarVisibility(mIsUplift);
            mSra.trackSrpPageEvents(mSra.getSearchCriteria(), false);
            mSra.trackTopNavigation("switch-to-list");
        }
    }


    /**
     * Returns true when the item is handled. action_clear_text forces the search panel open and
     * clears the text, but falls through to return false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final int itemId = item.getItemId();

        if (itemId == R.id.action_filter) {
            mSra.hideCardPagerNoAnimation();
            mSra.openSearchFilter();
            return true;

        } else if (itemId == R.id.action_clear_text) {
            mSra.getSrpSearchPanel().slideUpDownSearchPanel(true);
            clearSearchableText();
        } else if (itemId == R.id.action_mic) {
            displaySpeechRecognizer();
            return true;

        } else if (itemId == R.id.action_clear) {
            clearSearchableText();
            return true;
        }

        return false;
    }

    @Subscribe
    public void onMessage(AbstractSearchManager.SearchChangedMessage message) {
        mSra.runOnUiThread(this::refreshSaveSearchStatus);
    }

    @Override
    public void onPause() {
        // Pairs with the register in onResume, so no message reaches this handler while the screen
        // is paused.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        // Registering also delivers the latest sticky sign-in and sign-out messages at once, so
        // save-search status catches up with any change that happened while paused.
        EventBus.getDefault().register(this);
    }

    /**
     * Undoes disableShadow: restores the captured outline provider, hides the border and clears
     * drawInProgress.
     */
    public void reenableShadow() {
        mSrpMapAppbar.setOutlineProvider(mSrpAppbarOutlineProvider);
        mSrpListAppbarBottomBorder.setVisibility(View.GONE);
        drawInProgress = false;
    }

    public void requestFocus() {
        mSearchEditText.requestFocus();
    }

    /**
     * Setting text fires the watcher. The cursor moves to the end, and the non-empty check keeps a
     * null or empty text away from length() and setSelection.
     */
    public void setSearchText(String text) {
        mSearchEditText.setText(text);
        if (Strings.isNonEmpty(text)) {
            mSearchEditText.setSelection(text.length());
        }
    }

    /**
     * Unlike setSearchText, the cursor is not moved; the keyboard is shown so the user can edit
     * the recognised phrase.
     */
    public void setSpokenText(String text) {
        mSearchEditText.setText(text);
        showSoftKeyboard();
    }

    public void setSubtitles(String subtitle) {
        mSrpMapToolbar.setSubtitle(subtitle);
    }

    /**
     * The subtitle is cleared first so a stale one can't remain. Notification criteria with a
     * title such as "Weekend homes" use it as the title and the formatted result description as
     * the subtitle; without a title the description becomes the title. Later checks overwrite
     * earlier ones: commute criteria become, say, "30 mins to " plus the place's address, and ID
     * criteria use getDescription. The hint is replaced, in default text colour with the clear
     * item shown, only when the final description is non-empty.
     */
    public void setToolbarTitles(AbstractSearchCriteria criteria) {
        setSubtitles("");
        String description = null;
        String subtitle = null;
        if (criteria instanceof AbstractNotificationSearchCriteria) {
            isNotification = true;
            description = ((AbstractNotificationSearchCriteria) criteria).getTitle();
            if (Strings.isNonEmpty(description)) {
                subtitle = criteria.getFormattedResultDescription(-1);
            } else {
                description = criteria.getFormattedResultDescription(-1);
            }
        } else {
            isNotification = false;
            description = criteria.getFormattedResultDescription(-1);
        }
        if (criteria instanceof FormSearchCriteria) {
            FormSearchCriteria formCriteria = (FormSearchCriteria) criteria;
            LocationSearchCriteria locationCriteria = formCriteria.getLocationCriteria();
            if (locationCriteria != null) {
                if (locationCriteria.getSearchMethod() == SearchMethod.COMMUTE) {
                    if (locationCriteria.getCommutePlace() != null) {
                        description = locationCriteria.getCommuteTravelTime() + " mins to " + locationCriteria.getCommutePlace().getAddress();
                    }
                }
            }
        }
        if (criteria instanceof IdSearchCriteria) {
            description = criteria.getDescription();
        }
        if (!Strings.isEmpty(description)) {
            mSrpMapToolbar.setTitle(description);
            mSrpMapToolbar.setTitleTextColor(ContextCompat.d(mSra, R.color.textColor_default));
            if (mSrpToolbarClear != null) {
                mSrpToolbarClear.setVisible(true);
            }
        }
        if (!Strings.isEmpty(subtitle)) {
            setSubtitles(subtitle);
        }
    }

    /**
     * Each view is null-checked, so this works whichever toolbars have been assigned.
     */
    public void setToolbarVisibility(int visibility) {
        if (mSrpMapToolbar != null) {
            mSrpMapToolbar.setVisibility(visibility);
        }
        if (mSrpListToolbar != null) {
            mSrpListToolbar.setVisibility(visibility);
        }
        if (mSrpMapAppbar != null) {
            mSrpMapAppbar.setVisibility(visibility);
        }
    }

    public void showSoftKeyboard() {
        if (mSearchEditText == null) {
            return;
        }

        // SHOW_IMPLICIT asks for the keyboard without forcing it open.
        mInputMethodManager.showSoftInput(mSearchEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Exactly one of the two appbars is shown; GONE removes the hidden one from layout.
     */
    public void showSrpMapSearchAppbar(boolean show) {
        mSrpMapSearchAppbar.setVisibility(show ? View.VISIBLE : View.GONE);
        mSrpMapAppbar.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Flips the switch items so isMapMode returns false, and hides the map with INVISIBLE so it
     * keeps its layout. The list is refreshed only when the flag is set, and LIST is saved as the
     * display type. With uplift, the shadow is always swapped for the bottom border in list mode,
     * whatever drawInProgress says.
     */
    public void switchToList(boolean trackSubsequentTogglesForSaveSearch) {
        mSrpToolbarSwitchList.setVisible(false);
        mSrpToolbarSwitchMap.setVisible(true);
        mSra.mSearchResultsMapInterface.setVisibility(View.INVISIBLE);
        mSra.mSearchResultsMapInterface.raiseSaveSearchButton(false);
        mSra.mExtendedToolbar.setVisibility(View.VISIBLE);
        mSra.hideCardPagerNoAnimation();
        mSra.mListFragment.setVisibility(View.VISIBLE);
        if (trackSubsequentTogglesForSaveSearch) {
            mSra.mListFragment.refresh();
        }
        mSettings.setSrpDisplayType(DisplayType.LIST);

        if (mIsUplift) {
            mSrpMapAppbar.setOutlineProvider(null);
            AppBarLayout.LayoutParams mapParams = (AppBarLayout.LayoutParams) mSrpMapToolbar.getLayoutParams();
            if (isNotification) {
                mapParams.bottomMargin = Display.convertDpToPx(mSra, 12f);
            } else
                mapParams.bottomMargin = 0;
            mSrpListAppbarBottomBorder.setVisibility(View.VISIBLE);
            mSrpListAppbarBottomBorder.bringToFront();
            mSrpMapAppbar.setBackgroundResource(android.R.color.white);
            mSrpMapToolbar.setBackground(ResourcesCompat.getDrawable(mSra.getResources(), R.drawable.srp_list_appbar_background_uplift, null));
        }
    }

    /**
     * Mirror of switchToList: the save-search button is raised only when the flag is set, tracking
     * and marker updates always run, and MAP is saved as the display type. With uplift, the shadow
     * comes back unless disableShadow is still in effect.
     */
    public void switchToMap(boolean trackSubsequentTogglesForSaveSearch) {
        mSrpToolbarSwitchList.setVisible(true);
        mSrpToolbarSwitchMap.setVisible(false);
        mSra.mListFragment.setVisibility(View.INVISIBLE);
        mSra.mExtendedToolbar.setVisibility(View.GONE);
        mSra.mSearchResultsMapInterface.setVisibility(View.VISIBLE);
        if (trackSubsequentTogglesForSaveSearch) {
            mSra.mSearchResultsMapInterface.raiseSaveSearchButton(true);
        }
        mSra.unhideBottomNavBar();
        mSettings.setSrpDisplayType(DisplayType.MAP);
        mSra.trackSrpPageEvents(mSra.getSearchCriteria(), false);
        mSra.trackTopNavigation("switch-to-map");
        mSra.setFloatingButtonBarVisibility(true);
        mSra.updateAllMapMarkers();

        if (mIsUplift) {
            if (!drawInProgress) {
                mSrpMapAppbar.setOutlineProvider(mSrpAppbarOutlineProvider);
                mSrpListAppbarBottomBorder.setVisibility(View.GONE);
            }
            AppBarLayout.LayoutParams mapParams = (AppBarLayout.LayoutParams) mSrpMapToolbar.getLayoutParams();
            if (isNotification) {
                mapParams.bottomMargin = Display.convertDpToPx(mSra, 12f);
            } else {
                mapParams.bottomMargin = 0;
            }
            mSrpMapAppbar.setBackgroundResource(android.R.color.white);
            mSrpMapToolbar.setBackground(ResourcesCompat.getDrawable(mSra.getResources(), R.drawable.srp_list_appbar_background_uplift, null));
        }
    }

    /**
     * Acts only on a change of state: text present while the mic shows swaps in the clear icon,
     * and no text while clear shows swaps the mic back. Otherwise nothing changes, so calling it
     * on every keystroke is cheap.
     */
    public void updateMenuItemForClearingEnteredSearchText(boolean containsText) {
        if (containsText && findMenuItem(mSrpMapSearchToolbar, R.id.action_mic).isVisible()) {
            findMenuItem(mSrpMapSearchToolbar, R.id.action_mic).setVisible(false);
            findMenuItem(mSrpMapSearchToolbar, R.id.action_clear).setVisible(true);
        } else if (!containsText && mSrpMapSearchToolbar.getMenu().findItem(R.id.action_clear).isVisible()) {
            findMenuItem(mSrpMapSearchToolbar, R.id.action_mic).setVisible(true);
            findMenuItem(mSrpMapSearchToolbar, R.id.action_clear).setVisible(false);
        }
    }

    /**
     * ID-based searches are skipped; every other criteria type triggers the activity's save-search
     * refresh.
     */
    public void updateSavedSearchStatus() {
        if (!isSavedContactedOrViewedSearch()) {
            mSra.updateSaveSearchStatus();
        }
    }

    /**
     * Sticky, so a sign-in posted before this handler registered is still delivered when onResume
     * registers it.
     */
    @Subscribe(sticky = true)
    public void onMessage(UserSignInMessage userSignInMessage) {
        mSra.updateSaveSearchStatus();
    }

    @Subscribe(sticky = true)
    public void onMessage(UserSignOutMessage userSignOutMessage) {
        mSra.updateSaveSearchStatus();
    }
}
