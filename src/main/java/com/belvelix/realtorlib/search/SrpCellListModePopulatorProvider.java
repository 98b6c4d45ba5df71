/*
 * Chooses, for one listing, which shared populator fills each part of a list-mode result cell, and
 * hands them back through the PopulatorProvider getters. The constructor makes every choice.
 * Expired listings get a reduced set: no thumbnail, badge, photo count, earmark or time stamp,
 * plus the expired price line. Other listings get the full set, with choices driven by the
 * multi-select condition, whether there is a thumbnail, the badge and earmark drawables, the
 * isPasdCell flag and sold status. Populators are static objects shared by every instance, and
 * badge and earmark populators are cached per drawable resource id.
 */
package com.belvelix.realtorlib.search;

import android.util.SparseArray;

import com.belvelix.realtorlib.model.PlanSummary;
import com.belvelix.realtorlib.util.ViewUtil;

public class SrpCellListModePopulatorProvider implements SrpCell.PopulatorProvider {
    /**
     * Shared by every provider, so one populator object serves many cells and receives each cell's
     * state only through the Data it is passed.
     */
    private static SrpCell.Populator gMultiSelectNone = new SrpCellPopulator.MultiSelectNone();
    private static SrpCell.Populator gMultiSelectRemoveEnabled = new SrpCellPopulator.MultiSelect(true, true);
    private static SrpCell.Populator gMultiSelectRemoveDisabled = new SrpCellPopulator.MultiSelect(true, false);
    private static SrpCell.Populator gMultiSelectEnabled = new SrpCellPopulator.MultiSelect(false, true);
    private static SrpCell.Populator gMultiSelectDisabled = new SrpCellPopulator.MultiSelect(false, false);
    private static SrpCell.Populator gThumbnailImageNone = new SrpCellPopulator.ThumbnailImageNone();
    private static SrpCell.Populator gThumbnailImage = new SrpCellPopulator.ThumbnailImage();
    private static SrpCell.Populator gThumbnailBadgeNone = new SrpCellPopulator.ThumbnailBadgeNone();
    private static SrpCell.Populator gThumbnailPhotoCountNone = new SrpCellPopulator.ThumbnailPhotoCountNone();
    private static SrpCell.Populator gThumbnailPhotoCount = new SrpCellPopulator.ThumbnailPhotoCount();
    private static SrpCell.Populator gEarmarkNone = new SrpCellPopulator.EarmarkNone();
    private static SrpCell.Populator gTimeStampNone = new SrpCellPopulator.TimeStampNone();
    private static SrpCell.Populator gTimeStamp = new SrpCellPopulator.TimeStamp();
    private static SrpCell.Populator gExpired = new SrpCellPopulator.Expired();
    private static SrpCell.Populator gPrice = new SrpCellPopulator.Price();
    private static SrpCell.Populator gPriceSold = new SrpCellPopulator.PriceSold();
    private static SrpCell.Populator gMyRating = new SrpCellPopulator.MyRating();
    private static SrpCell.Populator gLabel = new SrpCellPopulator.Label();
    private static SrpCell.Populator gOpenhouse = new SrpCellPopulator.Openhouse();
    private static SrpCell.Populator gCommunityName = new SrpCellPopulator.Name();
    private static SrpCell.Populator gAddress = new SrpCellPopulator.Address();
    private static SrpCell.Populator gBedSqft = new SrpCellPopulator.BedSqft();
    private static SrpCell.Populator gBathSqftLot = new SrpCellPopulator.BathSqftLotPetPolicy();
    /**
     * Cache of badge and earmark populators keyed by drawable resource id, shared by all instances
     * so each id builds its populator once.
     */
    private static SparseArray<SrpCell.Populator> gResIdPopulatorMap = new SparseArray<SrpCell.Populator>();

    private SrpCell.Populator mMultiSelect;
    private SrpCell.Populator mThumbnailImage;
    private SrpCell.Populator mThumbnailBadge;
    private SrpCell.Populator mThumbnailPhotoCount;
    private SrpCell.Populator mEarmark;
    private SrpCell.Populator mTimeStamp;
    private SrpCell.Populator mPrice;
    private SrpCell.Populator mMyRating;
    private SrpCell.Populator mLabel;
    private SrpCell.Populator mOpenhouse;
    private SrpCell.Populator mCommunityName;
    private SrpCell.Populator mAddress;
    private SrpCell.Populator mBedSqFt;
    private SrpCell.Populator mBathSqFtLot;

    public SrpCellListModePopulatorProvider(ListingSummary listing,
                                            SrpCell.MultiSelectCondition mscc,
                                            boolean isPasdCell)
    {
        // For an expired listing the rating, label, open house, community name, address, bed and
        // bath populators are never set and stay null, so Controller.populate skips those parts.
        if (listing.isExpired()) {
            // Expired listing.
            if (mscc == null) {
                // A null condition means no multi-select control, expired or not.
                setMultiSelect(gMultiSelectNone);
            }
            else {
                // With a condition given, an expired listing always gets a remove-style selector
                // whatever isForRemove says; isExpiredAllowed only picks enabled versus disabled.
                if (mscc.isExpiredAllowed()) {
                    setMultiSelect(gMultiSelectRemoveEnabled);
                }
                else {
                    setMultiSelect(gMultiSelectRemoveDisabled);
                }
            }
            setThumbnailImage(gThumbnailImageNone);
            setThumbnailBadge(gThumbnailBadgeNone);
            setThumbnailPhotoCount(gThumbnailPhotoCountNone);
            setEarmark(gEarmarkNone);
            setTimeStamp(gTimeStampNone);
            setPrice(gExpired);
        }
        else {
            if (mscc == null) {
                setMultiSelect(gMultiSelectNone);
            }
            else {
                // Because && binds tighter than ||, any one of the three checks can disable
                // selection. For example, a sold listing under setSoldAllowed(false) gets allowed
                // = false even if the other two checks pass.
                boolean allowed = true;
                if (listing instanceof PlanSummary && !mscc.isNewHomePlanAllowed()
                        || listing.isSold() && !mscc.isSoldAllowed()
                        || listing.hasProperty() && !mscc.isRentalAllowed()) {
                    allowed = false;
                }

                // isForRemove picks the remove or plain populator pair, and allowed picks enabled
                // or disabled within it, giving four outcomes.
                if (mscc.isForRemove()) {
                    setMultiSelect(allowed ? gMultiSelectRemoveEnabled : gMultiSelectRemoveDisabled);
                }
                else {
                    setMultiSelect(allowed ? gMultiSelectEnabled : gMultiSelectDisabled);
                }
            }
            // Photo count and image are switched together, both on or both off.
            if (listing.hasThumbnail()) {
                setThumbnailPhotoCount(gThumbnailPhotoCount);
                setThumbnailImage(gThumbnailImage);
            }
            else {
                setThumbnailPhotoCount(gThumbnailPhotoCountNone);
                setThumbnailImage(gThumbnailImageNone);
            }
            // A resource id of 0 means the listing has no badge.
            int resId = ViewUtil.getSmallListingBadgeDrawableId(listing);
            if (resId == 0) {
                setThumbnailBadge(gThumbnailBadgeNone);
            }
            else {
                // Reuses the cached populator for this drawable, creating and caching one the
                // first time the id is seen.
                SrpCell.Populator populator = gResIdPopulatorMap.get(resId);
                if (populator == null) {
                    populator = new SrpCellPopulator.ThumbnailBadge(resId);
                    gResIdPopulatorMap.put(resId, populator);
                }
                setThumbnailBadge(populator);
            }
            // Cells with isPasdCell set show a time stamp in place of the earmark; other cells get
            // no time stamp and the earmark chosen by drawable id.
            if (isPasdCell) {
                setEarmark(gEarmarkNone);
                setTimeStamp(gTimeStamp);
            }
            else {
                setTimeStamp(gTimeStampNone);
                // resId is reused here because the badge id is no longer needed; 0 again means no
                // earmark.
                resId = ViewUtil.getListingEarmarkDrawableId(listing);
                if (resId == 0) {
                    setEarmark(gEarmarkNone);
                }
                else {
                    SrpCell.Populator populator = gResIdPopulatorMap.get(resId);
                    if (populator == null) {
                        populator = new SrpCellPopulator.Earmark(resId);
                        gResIdPopulatorMap.put(resId, populator);
                    }
                    setEarmark(populator);
                }
            }
            // Sold listings use the sold price populator, all others the regular one.
            if (listing.isSold()) {
                setPrice(gPriceSold);
            }
            else {
                setPrice(gPrice);
            }
            setMyRating(gMyRating);
            setLabel(gLabel);
            setOpenhouse(gOpenhouse);
            setCommunityName(gCommunityName);
            setAddress(gAddress);
            setBedSqFt(gBedSqft);
            setBathSqFtLot(gBathSqftLot);
        }
    }

    /**
     * Setters are public, so a caller can replace any choice the constructor made before passing
     * this provider to Controller.populate.
     */
    public void setMultiSelect(SrpCell.Populator multiSelect) {
        mMultiSelect = multiSelect;
    }

    public void setThumbnailImage(SrpCell.Populator thumbnailImage) {
        mThumbnailImage = thumbnailImage;
    }

    public void setThumbnailBadge(SrpCell.Populator thumbnailBadge) {
        mThumbnailBadge = thumbnailBadge;
    }

    public void setThumbnailPhotoCount(SrpCell.Populator thumbnailPhotoCount) {
        mThumbnailPhotoCount = thumbnailPhotoCount;
    }

    public void setEarmark(SrpCell.Populator earmark) {
        mEarmark = earmark;
    }

    public void setTimeStamp(SrpCell.Populator timeStamp) {
        mTimeStamp = timeStamp;
    }

    public void setPrice(SrpCell.Populator price) {
        mPrice = price;
    }

    public void setMyRating(SrpCell.Populator myRating) {
        mMyRating = myRating;
    }

    public void setLabel(SrpCell.Populator label) {
        mLabel = label;
    }

    public void setOpenhouse(SrpCell.Populator openhouse) {
        mOpenhouse = openhouse;
    }

    public void setCommunityName(SrpCell.Populator communityName) {
        mCommunityName = communityName;
    }

    public void setAddress(SrpCell.Populator address) {
        mAddress = address;
    }

    public void setBedSqFt(SrpCell.Populator bedSqFt) {
        mBedSqFt = bedSqFt;
    }

    public void setBathSqFtLot(SrpCell.Populator bathSqFtLot) {
        mBathSqFtLot = bathSqFtLot;
    }

    /**
     * Getters return what the constructor or a setter chose, or null for parts never set, such as
     * the rating on an expired listing.
     */
    public SrpCell.Populator getMultiSelect() {
        return mMultiSelect;
    }

    public SrpCell.Populator getThumbnailImage() {
        return mThumbnailImage;
    }

    public SrpCell.Populator getThumbnailBadge() {
        return mThumbnailBadge;
    }

    public SrpCell.Populator getThumbnailPhotoCount() {
        return mThumbnailPhotoCount;
    }

    public SrpCell.Populator getEarmark() {
        return mEarmark;
    }

    public SrpCell.Populator getTimeStamp() {
        return mTimeStamp;
    }

    public SrpCell.Populator getPrice() {
        return mPrice;
    }

    public SrpCell.Populator getMyRating() {
        return mMyRating;
    }

    public SrpCell.Populator getLabel() {
        return mLabel;
    }

    public SrpCell.Populator getOpenhouse() {
        return mOpenhouse;
    }

    public SrpCell.Populator getCommunityName() {
        return mCommunityName;
    }

    public SrpCell.Populator getAddress() {
        return mAddress;
    }

    public SrpCell.Populator getBedSqFt() {
        return mBedSqFt;
    }

    public SrpCell.Populator getBathSqFtLot() {
        return mBathSqFtLot;
    }

}
