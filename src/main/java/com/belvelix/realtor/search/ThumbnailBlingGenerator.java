/*
 * Decides a listing's visual extras and applies them through abstract hooks that each subclass
 * maps onto its own views. These extras are the background gradient, a saved or new badge, the
 * photo or a placeholder with a photo-count label, and the recently-viewed state. decorate()
 * derives every value from the ListingSummary, the date provider, the saved-listings store and the
 * resources, then calls the hooks in a fixed sequence. Subclasses also supply the badge drawables.
 * chooseBadge is public so that callers can compare badges without drawing anything.
 */
package com.belvelix.realtor.search;

import android.content.res.Resources;

import com.belvelix.realtor.R;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.util.DateProvider;

public abstract class ThumbnailBlingGenerator {
    private DateProvider dateProvider;
    private SavedListings savedListings;
    private Resources resources;

    public ThumbnailBlingGenerator(DateProvider dateProvider, SavedListings savedListings, Resources resources) {
        this.dateProvider = dateProvider;
        this.savedListings = savedListings;
        this.resources = resources;
    }

    public void decorate(ListingSummary listingSummary) {
        int backgroundResourceId = chooseBackgroundResourceId(listingSummary);
        setImageWrapperBackground(backgroundResourceId);

        // A result of 0 means no badge, which is chooseBadge's default.
        int badgeResourceId = chooseBadge(listingSummary, savedListings);
        if (badgeResourceId != 0) {
            showBadge(badgeResourceId);
        } else {
            hideBadge();
        }

        if (listingSummary.hasThumbnail()) {
            int photoCount = listingSummary.getPhotoCount();
            int photoCountBackgroundResourceId;
            if (listingSummary.isShowcase()) {
                photoCountBackgroundResourceId = R.color.showcase_yellow;
            } else {
                photoCountBackgroundResourceId = R.color.default_photo_count_bg;
            }
            // The singular string is used only for exactly one photo and the plural otherwise,
            // including zero. For example, photoCount 3 formats photos_count with 3.
            String photoCountString = resources.getString(photoCount == 1 ? R.string.photo_count : R.string.photos_count, photoCount);
            // Showcase listings get black text on the showcase yellow background; all others get
            // white text on the default background.
            int textColor = resources.getColor(listingSummary.isShowcase() ? R.color.black : R.color.white);
            showPhoto();
            showPhotoCount(photoCountBackgroundResourceId, photoCountString, textColor);
        } else {
            showNoPhoto();
            hidePhotoCount();
        }

        boolean isRecentlyViewed = listingSummary.isRecentlyViewed();
        setRecentlyViewedVisibility(isRecentlyViewed);
    }

    /**
     * Saved status outranks newness, so a listing that is both saved and new gets the saved badge;
     * the result is 0 when neither applies. The store checked is the argument, not the field.
     */
    public int chooseBadge(ListingSummary listingSummary, SavedListings savedListings) {
        int badgeResourceId = 0;
        if (savedListings.isSavedListing(listingSummary.getListingId())) {
            badgeResourceId = savedBadgeIcon();
        } else if (listingSummary.isNew(dateProvider)) {
            badgeResourceId = newBadgeIcon();
        }
        return badgeResourceId;
    }

    private int chooseBackgroundResourceId(ListingSummary listingSummary) {
        return listingSummary.isShowcase() ? R.drawable.showcase_photo_gradient : R.drawable.default_photo_gradient;
    }

    protected abstract void setRecentlyViewedVisibility(boolean showAsRecentlyViewed);

    protected abstract int newBadgeIcon();

    protected abstract int savedBadgeIcon();

    protected abstract void hideBadge();

    protected abstract void showBadge(int badgeResourceId);

    protected abstract void showPhotoCount(int backgroundResourceId, String text, int textColor);

    protected abstract void hidePhotoCount();

    protected abstract void showPhoto();

    protected abstract void showNoPhoto();

    protected abstract void setImageWrapperBackground(int backgroundResourceId);
}
