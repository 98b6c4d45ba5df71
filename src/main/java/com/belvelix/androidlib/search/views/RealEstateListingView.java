/*
 * Builds one search-result listing card by inflating the given layout into itself and keeping the
 * adapters through which its saved and recently viewed state is read. The constructor stores both
 * adapters, inflates, and only then gives the saved adapter this view through setView, so that
 * adapter gets a card whose children already exist. The nested interfaces are what each screen
 * implements. The card holds just these two adapters and returns them unchanged; the other adapter
 * types are not stored here.
 */
package com.belvelix.androidlib.search.views;

import android.content.ComponentName;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.belvelix.realtor.account.ISavedActionListener;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.PageName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A listing card of the search results, inflated from the layout it is given. What it shows of a
 * listing (saved, viewed, the lead and share buttons, photos, the mortgage estimate) comes from
 * the adapters below, which each screen hands in.
 */
public class RealEstateListingView extends FrameLayout {

    /**
     * Set once in the constructor and may be null, since the constructor stores whatever it is
     * given.
     */
    private final RecentlyViewedListingAdapter recentlyViewedListingAdapter;
    private final SavedListingAdapter savedListingAdapter;

    public RealEstateListingView(Context context, int layoutId,
                                 RecentlyViewedListingAdapter recentlyViewedListingAdapter,
                                 SavedListingAdapter savedListingAdapter) {
        super(context);
        // Stored before inflation, so the adapters are already set when the layout's children are
        // created.
        this.recentlyViewedListingAdapter = recentlyViewedListingAdapter;
        this.savedListingAdapter = savedListingAdapter;
        // Passing this with attachToRoot true adds the inflated root as a child of this
        // FrameLayout, which is why it must run before setView below.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        // Only the saved adapter is null-checked; a null recently viewed adapter is kept as it is,
        // so getRecentlyViewedListingAdapter can return null.
        if (savedListingAdapter != null) {
            savedListingAdapter.setView(this);
        }
    }

    public RecentlyViewedListingAdapter getRecentlyViewedListingAdapter() {
        return recentlyViewedListingAdapter;
    }

    /**
     * Returns the same instance that received setView, so callers talk to the adapter already
     * bound to this card.
     */
    public SavedListingAdapter getSavedListingAdapter() {
        return savedListingAdapter;
    }

    public interface RecentlyViewedListingAdapter {
        boolean isRecentlyViewed(RealtyEntity listing);

        Date getRecentlyViewedDate(RealtyEntity listing);
    }

    public interface SavedListingAdapter {
        boolean isRegistrationGateEnabled();

        boolean isFavorite(RealtyEntity listing);

        boolean isContacted(RealtyEntity listing);

        void trackSaveListingClick();

        void setOnSavedChangedListener(OnListingSavedChangedListener listener);

        void setView(View view);

        void saveFavorite(RealtyEntity listing, ISavedActionListener actionListener);

        void unsaveFavorite(RealtyEntity listing, ISavedActionListener actionListener);

        Date getSavedDate(RealtyEntity listing);

        Date getContactedDate(RealtyEntity listing);

        void unsaveContacted(RealtyEntity listing);

        RealtyEntity getSavedProperty(RealtyEntity listing);
    }

    /** Hides listings the user chose not to see; the screens only hand it on. */
    public interface HiddenListingAdapter {
    }

    public interface EstimateMortgageAdapter {
        String getMortgageEstimate(RealtyEntity listing);
    }

    public interface SrpLeadButtonAdapter {
        boolean showLeadButton();

        void shouldShowLeadButton(boolean isBuilding);

        void setIsPostConnectionExperience(boolean isPostConnectionExperience);

        void handleLeadButtonClick(RealtyEntity realtyEntity, PropertyIndex propertyIndex,
                                   PageName pageName, Context context);

        void dismissLeadForm();
    }

    public interface SrpShareButtonAdapter {
        void onShareButtonClickEvent(RealtyEntity listing);

        void onShareAppSelectedEvent(RealtyEntity listing, ComponentName target);

        void sendShareCanceledEvent();

        void onNoteSelected();

        void onPcxShareSelected(RealtyEntity listing);
    }

    public interface SrpPhotoSwipeAdapter {
        void onHandleClick(RealtyEntity listing);

        /**
         * swipedForward is a boxed Boolean, so a caller may pass null here.
         */
        void sendAnalyticsEvent(Boolean swipedForward,
                                com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus status);

        /**
         * The photos come back as a MutableLiveData, so callers observe the list instead of
         * getting it at once.
         */
        MutableLiveData<ArrayList<String>> getListingPhotos(List<PropertyIndex> propertyIdList,
                                                             int position, PropertyIndex propertyIndex);

        void clearCache();
    }
}
