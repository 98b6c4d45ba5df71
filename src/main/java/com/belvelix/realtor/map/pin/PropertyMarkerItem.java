/*
 * Represents one map marker for the listings at a location and chooses its icon. The listings are
 * kept sorted under their own monitor. updateState copies display flags from the first listing and
 * from the user's saved, favorited and viewed state. createIcon turns those flags and the zoom
 * into an icon from the status template: below a per-status zoom threshold it shows a cached
 * symbol pin, and at or above it a count pin or a price pin with a status badge. onZoomChanged
 * refreshes state only when the zoom crosses that threshold.
 */
package com.belvelix.realtor.map.pin;

import com.joanzapata.iconify.IconDrawable;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.property.IdItem;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.config.ServerConfig;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.search.criteria.FavoriteListingsSearchCriteria;
import com.belvelix.realtor.util.LatLongUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * The {@link AbstractMarkerItem} for a listing. The {@link PropertyMarkerItem} is strongly
 * coupled with {@link PropertyPinTemplate}.
 */
public class PropertyMarkerItem extends AbstractMarkerItem {
    /**
     * Read once when the class loads. It applies to every status except not-for-sale and recently
     * sold.
     */
    static final int defaultZoomThreshold = SettingStore.getInstance().getPinZoomThreshold();

    /**
     * Guarded by its own monitor and re-sorted after each change, so index 0 is the entity that
     * updateState reads.
     */
    private final ArrayList<RealtyEntity> entities = new ArrayList<>();
    /**
     * Snapshots taken by updateState from the first entity. They change only when updateState
     * runs, except containsSavedListing, which createIcon also refreshes.
     */
    String priceText;
    boolean savedAndFavorited;
    boolean saved;
    boolean containsSavedListing;
    boolean recentlySold;
    boolean recentlyRemoved;
    boolean forRent;
    boolean notForSale;
    boolean priceReduced;
    RecentListingsStore recentListingsStore;

    /**
     * Orders by status ordinal, then new listings before others, then address. For two listings of
     * the same status where only the second is new, compare returns 1, so the new one sorts first.
     */
    private static final Comparator<RealtyEntity> sortOrder = new Comparator<RealtyEntity>() {
        @Override
        public int compare(RealtyEntity lhs, RealtyEntity rhs) {
            int compare = lhs.prop_status.ordinal() - rhs.prop_status.ordinal();
            if (compare == 0) {
                compare = lhs.is_new_listing == rhs.is_new_listing ? 0 : rhs.is_new_listing ? 1 : -1;
                if (compare == 0) {
                    compare = lhs.address.compareTo(rhs.address);
                }
            }
            return compare;
        }
    };

    public PropertyMarkerItem(int location, IconFactory factory, Set<RealtyEntity> set, RecentListingsStore recentListingsStore) {
        // The set must hold at least one entity. The marker's position comes from the set's first
        // element in iteration order, taken before sorting.
        super(LatLongUtils.fromEntity(set.iterator().next()), location, factory);
        entities.addAll(set);
        Collections.sort(entities, sortOrder);

        this.recentListingsStore = recentListingsStore;
    }

    public List<RealtyEntity> getEntities() {
        synchronized (entities) {
            // Returns a copy so callers can iterate without holding the monitor.
            return new ArrayList<>(entities);
        }
    }

    private int getEntityCount() {
        synchronized (entities) {
            return entities.size();
        }
    }

    private RealtyEntity getFirstEntity() {
        synchronized (entities) {
            return entities.isEmpty() ? null : entities.get(0);
        }
    }

    @Override
    public Icon createIcon() {
        RealtyEntity entity = getFirstEntity();
        int entityCount = getEntityCount();
        // Recomputed on every call because the viewed ids can change between state updates.
        containsSavedListing = hasSavedEntity();
        // An empty list, which removeEntities can leave behind, gets a blank Icon.
        if (entity == null) {
            // The set being represented has zero elements
            return new Icon();
        }
        PropertyPinTemplate pinTemplate = iconFactory.getPropertyPinTemplate(entity.prop_status);

        // Symbol pins go by priority: favorited unless the current search is for favorites, then
        // saved, then viewed, then plain.
        if (zoom < getZoomThreshold()) {
            if (savedAndFavorited && !(MainApplication.getSearchCriteria() instanceof FavoriteListingsSearchCriteria)) {
                return pinTemplate.getQuaternaryIcon(focused);
            }

            if (saved) {
                return pinTemplate.getTertiaryIcon(focused);
            }

            if (containsSavedListing) {
                return pinTemplate.getSecondaryIcon(focused);
            }

            return pinTemplate.getPlainIcon(focused);
        }

        Icon icon;
        // Several listings at one spot show a count instead of a price.
        if (entityCount > 1) {
            icon = pinTemplate.createCountIcon(focused, entityCount);
        } else {

            IconDrawable statusDrawable = null;
            // The badge follows the same priority as the symbol pins, with price reduced added
            // last. When none of these apply, the pin has no badge.
            if (savedAndFavorited && !(MainApplication.getSearchCriteria() instanceof FavoriteListingsSearchCriteria)) {
                statusDrawable = focused ? iconFactory.getFavoritedFocusedDrawable() : iconFactory.getFavoritedDrawable();
            } else if (saved) {
                statusDrawable = focused ? iconFactory.getSavedFocusedDrawable() : iconFactory.getSavedDrawable();
            } else if (containsSavedListing) {
                statusDrawable = focused ? iconFactory.getViewedFocusedDrawable() : iconFactory.getViewedDrawable();
            } else if (priceReduced) {
                statusDrawable = focused ? iconFactory.getPriceReducedFocusedDrawable() : iconFactory.getPriceReducedDrawable();
            }

            if (statusDrawable != null) {
                if (focused) {
                    statusDrawable = statusDrawable.b(12);
                } else {
                    statusDrawable = statusDrawable.b(10);
                }
                statusDrawable.mutate();
                // Unfocused text pins get alpha 0.8 and focused ones 1.0.
                icon = pinTemplate.createTextIcon(priceText, focused, statusDrawable).withAlpha(focused ? 1.0f : 0.8f);
            } else {
                // The builder's addLayer drops a null badge, so the pin shows the price alone.
                icon = pinTemplate.createTextIcon(priceText, focused, statusDrawable).withAlpha(focused ? 1.0f : 0.8f);
            }
        }

        return icon;
    }

    /**
     * Checks the viewed ids from the recent-listings store, not saved listings. Returns true when
     * any entity's id is among them.
     */
    boolean hasSavedEntity() {
        synchronized (entities) {
            Set<IdItem> saved = recentListingsStore.getViewedIds();
            for (RealtyEntity e : entities) {
                if (saved.contains(e.getIdItem())) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean addEntities(Set<RealtyEntity> realtyEntitySet) {
        boolean added = false;
        synchronized (entities) {
            for (RealtyEntity re : realtyEntitySet) {
                // contains uses the entities' equals, so listings already present are skipped.
                // Each check scans the whole list.
                if (!entities.contains(re)) {
                    entities.add(re);
                    added = true;
                }
            }
            Collections.sort(entities, sortOrder);
        }

        // State is refreshed outside the monitor, and only when something new arrived.
        if (added) {
            updateState();
        }
        return added;
    }

    public boolean removeEntities(Set<RealtyEntity> realtyEntities){
        int oldSize = getEntityCount();
        synchronized (entities) {
            entities.removeAll(realtyEntities);
            Collections.sort(entities, sortOrder);
        }
        int newSize = getEntityCount();
        // Returns true on any removal, but refreshes state only while listings remain. An emptied
        // marker keeps its last flags and priceText.
        if(oldSize != newSize){
            if(newSize > 0){
                updateState();
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateState(){
        RealtyEntity entity = getFirstEntity();
        if (entity != null) {
            // A recently removed listing with a non-blank removal date shows that date in place of
            // its price.
            if(entity.recently_removed_from_mls && Strings.isNotBlank(entity.removed_from_mls_date)){
                priceText = entity.removed_from_mls_date;
            } else {
                priceText = entity.short_price;
            }
            containsSavedListing = hasSavedEntity();
            recentlySold = entity.prop_status == PropertyStatus.recently_sold;
            // Saved and favorited both need a signed-in user. Favorited also needs favorites
            // enabled on the server.
            saved = CurrentUserStore.getInstance().isSignedIn() && SavedListings.getInstance().isSaved(entity.getIdItem());
            savedAndFavorited = CurrentUserStore.getInstance().isSignedIn() && (SavedListings.getInstance().isFavorited(entity.getIdItem()) &&
                    ServerConfig.getInstance().isFavoritesEnabled());
            recentlyRemoved = entity.recently_removed_from_mls;
            forRent = entity.prop_status == PropertyStatus.for_rent;
            notForSale = entity.prop_status == PropertyStatus.not_for_sale;
            priceReduced = entity.price_reduced;
            super.updateState();
        }
    }

    @Override
    public boolean onZoomChanged(int newZoom) {
        // Only a crossing counts. With a threshold of 15, moving from 14 to 15 or from 15 to 14
        // returns true and refreshes state, while 16 to 15 returns false. The threshold uses the
        // flags from the last updateState.
        boolean changed;
        int oldZoom = zoom;
        zoom = newZoom;

        // check if we're crossing the threshold.
        
        boolean zoomIn = newZoom >= getZoomThreshold() && oldZoom < getZoomThreshold();
        boolean zoomOut = newZoom < getZoomThreshold() && oldZoom >= getZoomThreshold();
        changed = zoomIn || zoomOut;

        if (changed) {
            updateState();
        }

        return changed;
    }

    private int getZoomThreshold(){
        int zoomThreshold;
        // Not-for-sale takes precedence over recently sold, and both replace the configured
        // default.
        if(notForSale){
            zoomThreshold = 19;
        } else if (recentlySold){
            zoomThreshold = 17;
        } else {
            zoomThreshold = defaultZoomThreshold;
        }
        return zoomThreshold;
    }

    public boolean isAboveThreshold() {
        return zoom >= getZoomThreshold();
    }

    @Override
    @Deprecated
    public boolean equals(Object o) {
        // Compares the state flags, the sorted entity list, position and priceText.
        if (this == o) {
            return true;
        }
        if (!(o instanceof PropertyMarkerItem)) {
            return false;
        }

        PropertyMarkerItem that = (PropertyMarkerItem) o;
        if (containsSavedListing != that.containsSavedListing) {
            return false;
        }
        if (recentlyRemoved != that.recentlyRemoved) {
            return false;
        }
        if (forRent != that.forRent) {
            return false;
        }
        if (saved != that.saved) {
            return false;
        }
        if (savedAndFavorited != that.savedAndFavorited) {
            return false;
        }
        if (recentlySold != that.recentlySold) {
            return false;
        }
        if (!getEntities().equals(that.getEntities())) {
            return false;
        }
        if (position != null ? !position.equals(that.position) : that.position != null) {
            return false;
        }
        return !(priceText != null ? !priceText.equals(that.priceText) : that.priceText != null);

    }

    @Override
	@Deprecated
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal items hash alike. Both results
        // change whenever updateState runs or the entity list changes.
        int result;
        synchronized (entities) {
            result = entities.hashCode();
        }
        result = 31 * result + (priceText != null ? priceText.hashCode() : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (recentlySold ? 1 : 0);
        result = 31 * result + (saved ? 1 : 0);
        result = 31 * result + (savedAndFavorited ? 1 : 0);
        result = 31 * result + (containsSavedListing ? 1 : 0);
        result = 31 * result + (recentlyRemoved ? 1 : 0);
        result = 31 * result + (forRent ? 1 : 0);
        return result;
    }
}
