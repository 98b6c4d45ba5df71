/*
 * Shows a list of realty entities through a delegate adapter that setEntities rebuilds on each
 * call and that getCount, getItem, getItemId and getView forward to. Without grouping the delegate
 * is a single SearchResultsAdapter over the whole list. With grouping, RealtyEntityListGrouper
 * splits the list, each group gets its own SearchResultsAdapter, titled groups are wrapped in a
 * header and a footer, and the pieces are chained with ConcatAdapter. sortBy records the style,
 * sorts the held list in place with the comparator for that style and rebuilds, so the grouper
 * always sees the latest style.
 */
package com.belvelix.androidlib.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.androidlib.search.RealtyEntityListGrouper;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * An implementation of a {@link RealtorAdapter} for sorting and grouping {@link RealtyEntity}s.
 * <p/>
 * The adapter loads the data into a {@link SearchResultsAdapter}, and splits the list into sections.
 * <p/>
 * Each section with a title will have a {@link HeaderInjectingAdapter} to introduce the title, and a footer to close
 * the section. A sectioned Adapter is obtained by adding all the previous elements to a new {@link ConcatAdapter}.
 */
public class GroupAndSortRealtyEntityAdapter extends RealtorAdapter {

    /**
     * Last style accepted by sortBy; it is handed to the grouper on each grouped rebuild and
     * starts as best match.
     */
    private SortStyle currentSortStyle = SortStyle.BEST_MATCH_DESC;
    /**
     * The caller's list itself, not a copy, so sortBy reorders the caller's list in place.
     */
    private List entities;

    /**
     * Replaced on each setEntities call; the constructor sets it before any forwarding method can
     * run.
     */
    ListAdapter currentAdapter;

    private final Context context;
    private final int layoutMode;

    /**
     * Passed unchanged to every SearchResultsAdapter built here; the saved and recently viewed
     * ones also feed the grouper and the date comparators.
     */
    private final RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedAdapter;
    private final RealEstateListingView.SavedListingAdapter savedListingAdapter;
    private final RealEstateListingView.SrpLeadButtonAdapter leadButtonAdapter;
    private final RealEstateListingView.HiddenListingAdapter hiddenListingAdapter;
    private final RealEstateListingView.SrpShareButtonAdapter shareButtonAdapter;
    private final RealEstateListingView.EstimateMortgageAdapter mortgageAdapter;

    private final IPostConnectionRepository postConnectionRepository;
    private final IEventRepository eventRepository;
    private final IUserStore userStore;
    private final ISettings settings;
    private final ILegacyExperimentationRemoteConfig experimentationConfig;
    SortStyle sortStyle = SortStyle.BEST_MATCH_DESC;
    private PageName pageName;

    public GroupAndSortRealtyEntityAdapter(Context context, List entities, boolean useHeader, int layoutMode,
                                           RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedAdapter,
                                           RealEstateListingView.SavedListingAdapter savedListingAdapter,
                                           RealEstateListingView.SrpLeadButtonAdapter leadButtonAdapter,
                                           RealEstateListingView.HiddenListingAdapter hiddenListingAdapter,
                                           RealEstateListingView.SrpShareButtonAdapter shareButtonAdapter,
                                           RealEstateListingView.EstimateMortgageAdapter mortgageAdapter,
                                           PageName pageName,
                                           IPostConnectionRepository postConnectionRepository,
                                           IEventRepository eventRepository,
                                           IUserStore userStore,
                                           ISettings settings,
                                           ILegacyExperimentationRemoteConfig experimentationConfig) {
        this.context = context;

        this.layoutMode = layoutMode;
        this.recentlyViewedAdapter = recentlyViewedAdapter;
        this.savedListingAdapter = savedListingAdapter;
        this.leadButtonAdapter = leadButtonAdapter;
        this.hiddenListingAdapter = hiddenListingAdapter;
        this.shareButtonAdapter = shareButtonAdapter;
        this.mortgageAdapter = mortgageAdapter;
        this.postConnectionRepository = postConnectionRepository;
        this.eventRepository = eventRepository;
        this.userStore = userStore;
        this.settings = settings;
        this.experimentationConfig = experimentationConfig;
        this.pageName = pageName;
        // Runs last so every collaborator field is already set when the first delegate is built.
        setEntities(entities, useHeader);
    }

    /**
     * The header wrapper sits inside the footer wrapper, so a group of n items becomes header,
     * items, footer, which is n + 2 rows. For a header "Nearby" the header item is "Nearby" and
     * the footer item is "/Nearby", and each id is that string's hashCode, so the header and
     * footer of one group get different ids.
     */
    private ListAdapter wrapWithHeaderAndFooter(ListAdapter adapter, final String header) {
        return new FooterInjectingAdapter(new HeaderInjectingAdapter(adapter) {
            @Override
            protected long getHeaderItemId() {
                return header.hashCode();
            }

            @Override
            protected Object getHeaderItem() {
                return header;
            }

            @Override
            protected View getHeaderView() {
                // A fresh header view is inflated with no parent on every getView call for
                // position 0, and its text view gets the group title.
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ViewGroup view = (ViewGroup) inflater.inflate(R.layout.auto_group_header, null);
                TextView textView = (TextView) view.findViewById(R.id.text);
                textView.setText(header);
                return view;
            }
        }) {
            @Override
            protected long getFooterItemId() {
                return ("/" + header).hashCode();
            }

            @Override
            protected Object getFooterItem() {
                return "/" + header;
            }

            @Override
            protected View getFooterView() {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The footer layout is inflated fresh on each call and carries no text.
                ViewGroup view = (ViewGroup) inflater.inflate(R.layout.auto_group_footer, null);
                return view;
            }
        };
    }

    /**
     * Returns null for best match, relevance and distance from origin, which tells sortBy to keep
     * the current order. Each comparator's boolean is its ascendingOrder argument; only PRICE_ASC
     * and OPEN_HOUSE_DESC pass true.
     */
    public Comparator comparatorFor(SortStyle sortStyle) {
        //noinspection SwitchStatementWithoutDefaultBranch
        switch (sortStyle) {
            case PRICE_ASC:
                return new PriceComparator(true);
            case PRICE_DESC:
                return new PriceComparator(false);
            case NUM_PHOTOS_DESC:
                return new PhotoComparator(false);
            case CREATE_DATE_DESC:
                return new CreatedDateComparator(false);
            case OPEN_HOUSE_DESC:
                return new OpenHouseDateComparator(true);
            case CLOSE_TO_ORIGIN_ASC:
                return null;
            case SAVE_DATE_DESC:
                return new SavedDateComparator(false);
            case CONTACTED_DATE_DESC:
                return new ContactedDateComparator(false);
            case BEST_MATCH_DESC:
            case RELEVANCE:
                return null;
            case LARGEST_SQFT:
                return new SqftComparator(false);
            case PRICE_REDUCED_DATE:
                return new PriceReducedDateComparator(false);
            case VIEW_DATE_DESC:
                return new ViewedDateComparator(false);
        }

        // Reached only by a style with no case above; a null style fails earlier, at the switch.
        throw new IllegalArgumentException("SortStyle not found");
    }

    /**
     * setEntities and the date comparators read these through the getters, while the grouper gets
     * the fields directly. An override therefore changes the row adapters and sort keys but not
     * the grouping input.
     */
    protected RealEstateListingView.RecentlyViewedListingAdapter getRecentlyViewedAdapter() {
        return recentlyViewedAdapter;
    }

    protected RealEstateListingView.SavedListingAdapter getSavedListingAdapter() {
        return savedListingAdapter;
    }

    public void setEntities(List entities, boolean useHeader) {
        this.entities = entities;

        // Grouped mode builds one row adapter per group, then folds them into a single adapter.
        if (useHeader) {
            RealtyEntityListGrouper grouper = new RealtyEntityListGrouper(
                    context,
                    currentSortStyle,
                    recentlyViewedAdapter,
                    savedListingAdapter);

            ArrayList<List<RealtyEntity>> groups = grouper.groupEntities(entities);
            List<ListAdapter> adapters = new ArrayList<>();
            for (List<RealtyEntity> group : groups) {
                ListAdapter adapter = new SearchResultsAdapter(
                        group,
                        layoutMode,
                        pageName,
                        getRecentlyViewedAdapter(),
                        getSavedListingAdapter(),
                        leadButtonAdapter,
                        hiddenListingAdapter,
                        shareButtonAdapter,
                        mortgageAdapter,
                        postConnectionRepository,
                        eventRepository,
                        userStore,
                        settings,
                        experimentationConfig);
                // A null title leaves the group bare, without header or footer rows.
                String groupHeader = grouper.getGroupHeader(context, group);
                if (groupHeader != null) {
                    adapter = wrapWithHeaderAndFooter(adapter, groupHeader);
                }
                adapters.add(adapter);
            }
            // The grouper must return at least one group, since get(0) on an empty list throws
            // IndexOutOfBoundsException.
            ListAdapter mainAdapter = adapters.get(0);
            // The chain nests to the left: groups A, B, C become Concat(Concat(A, B), C). If A has
            // 5 rows and B has 2, position 8 skips the outer left side of 7 rows and lands on row
            // 1 of C.
            for (int i = 1; i < adapters.size(); i++) {
                mainAdapter = new ConcatAdapter(mainAdapter,
                        adapters.get(i));
            }
            currentAdapter = mainAdapter;
        } else {
            currentAdapter = new SearchResultsAdapter(
                    entities,
                    layoutMode,
                    pageName,
                    getRecentlyViewedAdapter(),
                    getSavedListingAdapter(),
                    leadButtonAdapter,
                    hiddenListingAdapter,
                    shareButtonAdapter,
                    mortgageAdapter,
                    postConnectionRepository,
                    eventRepository,
                    userStore,
                    settings,
                    experimentationConfig);
        }

        // A null list still replaces the delegate but sends no change notice.
        if (entities != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * A null style returns at once, keeping both the order and the recorded style. The style is
     * stored before the rebuild so the grouper uses it, and Collections.sort is stable, so tied
     * entities keep their previous relative order. groupByViewed becomes the useHeader flag of the
     * rebuild.
     */
    public void sortBy(SortStyle sortStyle, boolean groupByViewed) {
        if (sortStyle == null) {
            return;
        }

        this.currentSortStyle = sortStyle;
        Comparator comparator = comparatorFor(sortStyle);
        if (null != comparator) {
            //noinspection unchecked
            Collections.sort(entities, comparator);
        }

        setEntities(entities, groupByViewed);
    }

    /**
     * All four list calls forward to the delegate, so their answers change whenever setEntities
     * swaps it.
     */
    @Override
    public int getCount() {
        return currentAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return currentAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return currentAdapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return currentAdapter.getView(position, convertView, parent);
    }

    /**
     * Each comparator here only supplies the key through getData; this one keys on price_raw.
     */
    class PriceComparator extends RealtyEntityComparator<Integer> {
        private static final long serialVersionUID = 1L;

        public PriceComparator(boolean ascendingOrder) {
            super(ascendingOrder);
        }

        @Override
        public Integer getData(RealtyEntity listing) {
            return listing.price_raw;
        }
    }

    class PhotoComparator extends RealtyEntityComparator<Integer> {
        private static final long serialVersionUID = 1L;

        public PhotoComparator(boolean ascendingOrder) {
            super(ascendingOrder);
        }

        @Override
        public Integer getData(RealtyEntity listing) {
            return listing.photo_count;
        }
    }

    class CreatedDateComparator extends RealtyEntityComparator<Date> {
        private static final long serialVersionUID = 1L;

        public CreatedDateComparator(boolean ascendingOrder) {
            super(ascendingOrder);
        }

        @Override
        public Date getData(RealtyEntity listing) {
            return listing.list_date;
        }
    }

    class OpenHouseDateComparator extends RealtyEntityComparator<Date> {
        private static final long serialVersionUID = 1L;

        public OpenHouseDateComparator(boolean ascendingOrder) {
            // Unlike the other comparators, this one passes a second true argument to the base
            // constructor.
            super(ascendingOrder, true);
        }

        @Override
        public Date getData(RealtyEntity listing) {
            return listing.open_house_start_date;
        }
    }

    class SavedDateComparator extends RealtyEntityComparator<Date> {
        private static final long serialVersionUID = 1L;

        public SavedDateComparator(boolean ascendingOrder) {
            super(ascendingOrder);
        }

        /**
         * Inner classes are not static, so they read the outer adapter's getter; an override of
         * getSavedListingAdapter changes the key source.
         */
        @Override
        public Date getData(RealtyEntity listing) {
            return getSavedListingAdapter().getSavedDate(listing);
        }
    }

    class ContactedDateComparator extends RealtyEntityComparator<Date> {
        private static final long serialVersionUID = 1L;

        public ContactedDateComparator(boolean ascendingOrder) {
            super(ascendingOrder);
        }

        @Override
        public Date getData(RealtyEntity listing) {
            return getSavedListingAdapter().getContactedDate(listing);
        }
    }

    class ViewedDateComparator extends RealtyEntityComparator<Date> {
        private static final long serialVersionUID = 1L;

        public ViewedDateComparator(boolean ascendingOrder) {
            super(ascendingOrder);
        }

        @Override
        public Date getData(RealtyEntity listing) {
            // The key is the viewed date from the recently viewed adapter returned by the outer
            // getter.
            return getRecentlyViewedAdapter().getRecentlyViewedDate(listing);
        }
    }

    class SqftComparator extends RealtyEntityComparator<Integer> {
        private static final long serialVersionUID = 1L;

        public SqftComparator(boolean ascendingOrder) {
            super(ascendingOrder);
        }

        @Override
        public Integer getData(RealtyEntity listing) {
            return listing.sqft_raw;
        }
    }

    class PriceReducedDateComparator extends RealtyEntityComparator<Date> {
        private static final long serialVersionUID = 1L;

        public PriceReducedDateComparator(boolean ascendingOrder) {
            super(ascendingOrder);
        }

        @Override
        public Date getData(RealtyEntity listing) {
            return listing.price_reduced_date;
        }
    }
}
