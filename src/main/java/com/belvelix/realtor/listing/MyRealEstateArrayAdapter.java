/*
 * Builds the home list for an activity from injected stores: a sign-in row when signed out, then
 * sections for saved and recently viewed listings, saved searches and recent searches. makeList
 * assembles a fresh item list on every rebuild. onCreate builds the first list, and onResume and
 * onPause attach and detach this adapter as a change listener on four stores. A change
 * notification posts a rebuild to the main thread, and a resume after a pause rebuilds because
 * changes made while paused were not heard. Search rows forward their text, icon, tap and
 * long-press actions to a shared wrapper whose recentSearch flag picks recent or saved behavior.
 */
package com.belvelix.realtor.listing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.google.inject.Inject;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.AccountGateway;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.prefs.RecentSearches;
import com.belvelix.realtor.search.FormSearchCriteria;
import com.belvelix.realtor.search.SavedSearches;
import com.belvelix.realtor.search.SearchCriteria;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.SearchResultsActivity;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.SignInUpHelper;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.realtor.view.QuickAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MyRealEstateArrayAdapter extends RealEstateArrayAdapter implements OnChange.Listener<Void> {
    @Inject
    AccountGateway accountGateway;

    @Inject
    DateProvider dateProvider;

    @Inject
    RecentListingsStore recentListingsStore;

    @Inject
    SavedListings savedListings;

    @Inject
    SavedSearches savedSearches;

    @Inject
    RecentSearches recentSearches;

    @Inject
    CurrentUserStore currentUserStore;

    @Inject
    SignInUpHelper signInUpHelper;

    /**
     * The activity used for strings, drawables, starting results screens and hosting the sign-in
     * controls.
     */
    private Activity owner;

    /**
     * Stays false until the first pause, so the onResume right after onCreate does not rebuild a
     * list that was just built. After any pause it forces a rebuild, because listeners are
     * detached while paused and changes in that window go unseen.
     */
    private boolean shouldDoResume;

    public MyRealEstateArrayAdapter(final Activity owner, final LayoutInflater layoutInflater) {
        super(layoutInflater);
        this.owner = owner;
    }

    /**
     * Must run before the first onResume so that resume skips a second rebuild.
     */
    public void onCreate() {
        shouldDoResume = false;
        setItems(makeList());
    }

    /**
     * Listeners are attached here rather than in onCreate, so notifications only arrive between
     * resume and pause.
     */
    public void onResume() {
        savedSearches.addListener(this);
        savedListings.addListener(this);
        recentSearches.addListener(this);
        currentUserStore.addListener(this);
        if (shouldDoResume) {
            setItems(makeList());
            notifyDataSetChanged();
        }
    }

    public void onPause() {
        shouldDoResume = true;
        savedSearches.removeListener(this);
        savedListings.removeListener(this);
        recentSearches.removeListener(this);
        currentUserStore.removeListener(this);
    }

    /**
     * Notifications may come from any thread, so the rebuild is posted to the main looper and runs
     * on the UI thread, where adapter contents must change. The Void payload is ignored, and every
     * change rebuilds the whole list.
     */
    @Override
    public void onChange(final Void t) {
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                setItems(makeList());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The section order is fixed: an optional sign-in row, my listings, saved searches, then
     * recent searches. Each section adds a header and then either its rows or a placeholder. A
     * signed-in user with no data therefore gets seven items: three headers and four placeholders.
     */
    private List<Item> makeList() {
        ArrayList<Item> list = new ArrayList<Item>();
        addSignInUp(list);
        addMyListingsList(list);
        addMySavedSearches(list);
        addMyRecentSearches(list);
        return list;
    }

    private void addSignInUp(List<Item> list) {
        if(!currentUserStore.isSignedIn()) {
            // getText returns null because this row's layout carries its own content. initView
            // hands each bound view to signInUpHelper, which re-initializes it on every bind.
            list.add(new Item() {
                @Override
                protected String getText() {
                    return null;
                }

                @Override
                protected int getLayout() {
                    return R.layout.sign_in_or_up;
                }

                @Override
                protected void initView(View view) {
                    signInUpHelper.init(owner, view, null);
                    signInUpHelper.update();
                }
            });
        }
    }

    private void addMyListingsList(List<Item> list) {
        list.add(new SectionHeaderItem() {
            @Override
            public String getText() {
                return owner.getString(R.string.my_listings);
            }
        });

        // Saved
        Set<Long> ids = savedListings.getListingIds();
        // The count is captured when the list is built, so the shown number stays fixed until the
        // next rebuild.
        final int numSavedListings = ids.size();
        if (numSavedListings <= 0) {
            list.add(new EmptyItem() {
                @Override
                public String getText() {
                    // The text is chosen each time the row is bound. A signed-out user gets the
                    // sign-in prompt. A signed-in user whose saved listings are not yet loaded
                    // gets the loading prompt. Anyone else gets the no-saved-listings message.
                    if (!currentUserStore.isSignedIn())
                        return owner.getString(R.string.sign_in_saved_listings);
                    else if (!savedListings.isInited())
                        return owner.getString(R.string.load_saved_listings);
                    else
                        return owner.getString(R.string.no_saved_listings);
                }

                @Override
                public int getImageResource() {
                    return R.drawable.homepage_saved_listings;
                }
            });
        } else {
            list.add(new TitleNumberItem() {
                @Override
                public void onClick(Item item) {
                    owner.startActivity(SearchResultsActivity.intentForSavedListings(savedListings));
                }

                @Override
                public String getText() {
                    return owner.getString(R.string.saved_listings);
                }

                @Override
                public int getImageResource() {
                    return R.drawable.homepage_saved_listings;
                }

                @Override
                public String getNumberText() {
                    return numSavedListings + "";
                }
            });
        }

        // Recent
        final int numRecentListings = recentListingsStore.getListingIds().size();
        if (numRecentListings <= 0) {
            list.add(new EmptyItem() {
                @Override
                public String getText() {
                    return owner.getString(R.string.no_recently_viewed);
                }

                @Override
                public int getImageResource() {
                    return R.drawable.homepage_recent;
                }
            });
        } else {
            list.add(new TitleNumberItem() {
                @Override
                public void onClick(Item item) {
                    // Reads the ids from the store again at tap time rather than reusing the count
                    // captured at build time.
                    owner.startActivity(SearchResultsActivity.intentForRecentlyViewedListings(recentListingsStore.getListingIds()));
                }

                @Override
                public String getText() {
                    return owner.getString(R.string.recently_viewed);
                }

                @Override
                public int getImageResource() {
                    return R.drawable.homepage_recent;
                }

                @Override
                public String getNumberText() {
                    return numRecentListings + "";
                }
            });
        }
    }

    private void addMySavedSearches(List<Item> list) {

        list.add(new SectionHeaderItem() {
            @Override
            public String getText() {
                return owner.getString(R.string.my_saved_searches);
            }
        });

        List<FormSearchCriteria> scList = savedSearches.getSearchCriterias();
        if (scList.size() <= 0) {
            list.add(new EmptyItem() {
                @Override
                public String getText() {
                    // Uses the same three-way choice as the saved-listings placeholder, but checks
                    // whether savedSearches is loaded.
                    if (!currentUserStore.isSignedIn())
                        return owner.getString(R.string.sign_in_saved_searches);
                    else if (!savedSearches.isInited())
                        return owner.getString(R.string.load_saved_searches);
                    else
                        return owner.getString(R.string.no_saved_searches);
                }

                @Override
                public int getImageResource() {
                    return R.drawable.homepage_saved_search;
                }
            });
        } else {
            for (FormSearchCriteria sc: scList) {
                // MLS-ID searches get the single bold-title row; all others get a title-and-detail
                // row. Passing false marks both as saved searches for icon, tap target and
                // long-press action.
                if (sc.getSearchMethod() == SearchMethod.MLSID) {
                    list.add(new MlsIdSearchCriteriaItem(sc, false));
                } else {
                    list.add(new FormSearchCriteriaItem(sc, false));
                }
            }
        }
    }

    private void addMyRecentSearches(List<Item> list) {
        list.add(new SectionHeaderItem() {
            @Override
            public String getText() {
                return owner.getString(R.string.my_recent_searches);
            }
        });
        SearchCriteria[] scArray = recentSearches.getAllCriteria();
        if (scArray.length <= 0) {
            list.add(new EmptyItem() {
                @Override
                public String getText() {
                    return owner.getString(R.string.no_recent_searches);
                }

                @Override
                public int getImageResource() {
                    return R.drawable.recent_search;
                }
            });
        } else {
            // Walks the array backwards so the last stored criteria is listed first; for [A, B, C]
            // the rows read C, B, A.
            for (int ii = scArray.length-1; ii >= 0; --ii) {
                FormSearchCriteria sc = (FormSearchCriteria) scArray[ii];
                if (sc.getSearchMethod() == SearchMethod.MLSID) {
                    // Passing true makes the wrapper use the recent-search icon, open the
                    // recent-search screen and offer delete instead of unsave.
                    list.add(new MlsIdSearchCriteriaItem(sc, true));
                } else {
                    list.add(new FormSearchCriteriaItem(sc, true));
                }
            }
        }
    }

    // TODO: refactor MlsIdSearchCriteriaItem and FormSearchCriteriaItem - they do nearly the same
    private class MlsIdSearchCriteriaItem extends TitleSoloBoldItem implements QuickActionable {

        /**
         * Holds the criteria and the recent/saved flag; everything except the row layout is
         * forwarded to it.
         */
        private SearchCriteriaItemWrapper itemWrapper;

        private MlsIdSearchCriteriaItem(SearchCriteria content, boolean recentSearch) {
            itemWrapper = new SearchCriteriaItemWrapper(content, recentSearch);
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
            itemWrapper.onClick(item);
        }

        @Override
        public boolean addQuickActionItems(QuickAction quickAction) {
            return itemWrapper.addQuickActionItems(quickAction);
        }
    }

    /**
     * Uses the same delegation as MlsIdSearchCriteriaItem, plus a detail line taken from the
     * criteria's formatted text.
     */
    private class FormSearchCriteriaItem extends TitleDetailItem implements QuickActionable {
        private SearchCriteriaItemWrapper itemWrapper;

        private FormSearchCriteriaItem(SearchCriteria content, boolean recentSearch) {
            itemWrapper = new SearchCriteriaItemWrapper(content, recentSearch);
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
            itemWrapper.onClick(item);
        }

        @Override
        public String getDetailText() {
            String detail = itemWrapper.getContent().getFormattedCriteria();
            // Substitutes an empty string for null so the detail TextView always receives text.
            return detail == null? "" : detail;
        }

        @Override
        public boolean addQuickActionItems(QuickAction quickAction) {
            return itemWrapper.addQuickActionItems(quickAction);
        }
    }

    /**
     * Shared behavior for both search row types; recentSearch decides which screen a tap opens and
     * which store the long-press action edits.
     */
    private class SearchCriteriaItemWrapper implements QuickActionable {

        protected SearchCriteria content;
        private boolean recentSearch;

        private SearchCriteriaItemWrapper(SearchCriteria content, boolean recentSearch) {
            this.content = content;
            this.recentSearch = recentSearch;
        }

        public String getText() {
            return content.getFormattedDescription();
        }

        public int getImageResource() {
            // A recent search that is also saved shows the saved-search icon. Rows from the saved
            // section always show it.
            if (recentSearch && !content.isSavedSearch()) {
                return R.drawable.recent_search;
            } else {
                return R.drawable.homepage_saved_search;
            }
        }

        public void onClick(Item item) {
            if (recentSearch) {
                owner.startActivity(SearchResultsActivity.intentForRecentSearch(content));
            } else {
                owner.startActivity(SearchResultsActivity.intentForSavedSearch(content));
            }
        }

        /**
         * Adds a single action: delete for recent searches, unsave for saved ones. It always
         * returns true, so a long press on any search row shows the popup.
         */
        @Override
        public boolean addQuickActionItems(final QuickAction quickAction) {
            QuickAction.Item delete = new QuickAction.Item();
            if (recentSearch) {
                delete.setTitle(owner.getString(R.string.delete));
                delete.setIcon(owner.getResources().getDrawable(R.drawable.ic_delete));
            } else {
                delete.setTitle(owner.getString(R.string.unsave));
                delete.setIcon(owner.getResources().getDrawable(R.drawable.ic_unsave));
            }
            delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    quickAction.dismiss();
                    // The removal goes to the store the row came from. The list itself is not
                    // edited here; it changes only when a store notification reaches onChange
                    // while this adapter is registered.
                    if (recentSearch) {
                        recentSearches.removeSearch(content);
                        ViewUtil.makeIconToast(
                                owner,
                                R.string.successful_delete_search_toast,
                                R.drawable.icon_confirmation_messages).show();

                    } else {
                        savedSearches.remove((FormSearchCriteria) content);
                        ViewUtil.makeIconToast(
                                owner,
                                R.string.successful_unsave_search_toast,
                                R.drawable.icon_confirmation_messages).show();
                    }
                }
            });

            quickAction.addItem(delete);
            return true;
        }

        /**
         * Lets FormSearchCriteriaItem read the criteria's formatted text.
         */
        private SearchCriteria getContent() {
            return content;
        }
    }
}
