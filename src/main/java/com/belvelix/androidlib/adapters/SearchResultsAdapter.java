/*
 * Shows a list of realty entities with one RealEstateListingView per row. setEntities stores a
 * read-only view of the list, records each entity's property index in a parallel list and notifies
 * observers. getView reuses a passed listing view or builds one, then hands it the full index list
 * with its row position, the page name, the lead button adapter and the entity before binding it.
 * The constructor's collaborators are only stored and passed on to the views.
 */
package com.belvelix.androidlib.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchResultsAdapter extends RealtorAdapter {
    private final int layoutMode;
    /**
     * Read-only wrapper around the caller's list, or null; Collections.unmodifiableList is a view,
     * so later changes to the caller's list show through here.
     */
    private List entities = new ArrayList();
    /**
     * One property index per entity in the same order, copied at setEntities time and shared with
     * every row view.
     */
    private List propertyIndexes = new ArrayList();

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
    private PageName pageName;

    public SearchResultsAdapter(List entities,
                                int layoutMode,
                                PageName pageName,
                                RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedAdapter,
                                RealEstateListingView.SavedListingAdapter savedListingAdapter,
                                RealEstateListingView.SrpLeadButtonAdapter leadButtonAdapter,
                                RealEstateListingView.HiddenListingAdapter hiddenListingAdapter,
                                RealEstateListingView.SrpShareButtonAdapter shareButtonAdapter,
                                RealEstateListingView.EstimateMortgageAdapter mortgageAdapter,
                                IPostConnectionRepository postConnectionRepository,
                                IEventRepository eventRepository,
                                IUserStore userStore,
                                ISettings settings,
                                ILegacyExperimentationRemoteConfig experimentationConfig) {
        this.savedListingAdapter = savedListingAdapter;
        this.layoutMode = layoutMode;
        this.pageName = pageName;
        this.recentlyViewedAdapter = recentlyViewedAdapter;
        this.leadButtonAdapter = leadButtonAdapter;
        this.hiddenListingAdapter = hiddenListingAdapter;
        this.shareButtonAdapter = shareButtonAdapter;
        this.mortgageAdapter = mortgageAdapter;
        this.postConnectionRepository = postConnectionRepository;
        this.eventRepository = eventRepository;
        this.userStore = userStore;
        this.settings = settings;
        this.experimentationConfig = experimentationConfig;
        setEntities(entities);
    }

    protected int getLayoutMode() {
        return layoutMode;
    }

    protected RealEstateListingView.RecentlyViewedListingAdapter getRecentlyViewedAdapter() {
        return recentlyViewedAdapter;
    }

    protected RealEstateListingView.SavedListingAdapter getSavedListingAdapter() {
        return savedListingAdapter;
    }

    public void setEntities(List entities) {
        this.entities = entities != null ? Collections.unmodifiableList(entities) : null;

        // Null or empty input leaves propertyIndexes empty; the list is told of the change either way.
        propertyIndexes.clear();
        if (entities != null) {
            // The raw list is cast per element, so any element that is not a RealtyEntity throws
            // ClassCastException here.
            for (RealtyEntity entity : (List<RealtyEntity>) entities) {
                propertyIndexes.add(entity.getPropertyIndex());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return entities != null ? entities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end yields null instead of an exception, and so does a null
        // list.
        return entities != null && entities.size() > 0 && entities.size() > position ? entities.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so when the list is reordered the ids follow positions
        // rather than entities.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RealEstateListingView view = null;
        // Only a listing view is reused; a null convertView or any other view type leads to
        // building a new one.
        if (convertView instanceof RealEstateListingView) {
            view = ((RealEstateListingView) convertView);
        }

        if (view == null) {
            // Init from scratch.
            view = new RealEstateListingView(
                    parent.getContext(),
                    getLayoutMode(),
                    getRecentlyViewedAdapter(),
                    getSavedListingAdapter(),
                    hiddenListingAdapter,
                    shareButtonAdapter,
                    mortgageAdapter,
                    postConnectionRepository,
                    eventRepository,
                    null,
                    userStore,
                    settings,
                    experimentationConfig
            );
        }

        // Each row gets the whole index list plus its own position rather than just its entity's
        // index.
        view.setPropertyIndexes(propertyIndexes, position);
        view.setPageName(pageName);
        // The setters chain on the same view, and bindViews runs last, after the indexes, page
        // name, lead button adapter and entity are in place.
        view.setLeadButtonAdapter(leadButtonAdapter)
                .setRealtyEntity((RealtyEntity) getItem(position))
                .bindViews(true);
        return view;
    }
}
