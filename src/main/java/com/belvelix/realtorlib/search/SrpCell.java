/*
 * Fills one search-result cell view for a listing by running a fixed sequence of populators.
 * Controller.populate wraps the cell view, listing, selection set, multi-select listener and date
 * map in a Data object. It then asks the PopulatorProvider for fourteen populators in order,
 * multi-select first and the bath/lot line last, and runs each one that is not null, so a null
 * populator leaves that part of the view as it was. Data keeps a per-view Holder in the view's
 * tag, so view lookups survive repeated populate calls on the same cell view. Controller also owns
 * the thumbnail loading and the resources that populators reach through data.getController().
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.IdItem;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public class SrpCell {
    public interface IdItemDateMapProvider {
        public Map<IdItem, Date> getIdItemDateMap();
    }

    /**
     * Receives multi-select mode changes and the current selection; Data carries it to each
     * populator.
     */
    public interface MultiSelectListener {
        public void onMultiSelectModeChange(boolean enabled);
        public void onMultiSelectionChange(Set<ListingSummary> selection);
    }

    /**
     * Flags that a populator provider reads to decide whether a listing can take part in
     * multi-select. Every flag starts false, and each setter returns this so calls chain, e.g. new
     * MultiSelectCondition().setSoldAllowed(true).setForRemove(true).
     */
    public static class MultiSelectCondition
    {
        private boolean expiredAllowed;
        private boolean soldAllowed;
        private boolean rentalAllowed;
        private boolean newHomePlanAllowed;
        private boolean forRemove;

        public MultiSelectCondition() {
        }

        public boolean isExpiredAllowed() {
            return expiredAllowed;
        }

        public MultiSelectCondition setExpiredAllowed(boolean expiredAllowed) {
            this.expiredAllowed = expiredAllowed;
            return this;
        }

        public boolean isSoldAllowed() {
            return soldAllowed;
        }

        public MultiSelectCondition setSoldAllowed(boolean soldAllowed) {
            this.soldAllowed = soldAllowed;
            return this;
        }

        public boolean isRentalAllowed() {
            return rentalAllowed;
        }

        public MultiSelectCondition setRentalAllowed(boolean rentalAllowed) {
            this.rentalAllowed = rentalAllowed;
            return this;
        }

        public boolean isNewHomePlanAllowed() {
            return newHomePlanAllowed;
        }

        public MultiSelectCondition setNewHomePlanAllowed(boolean newHomePlanAllowed) {
            this.newHomePlanAllowed = newHomePlanAllowed;
            return this;
        }

        public boolean isForRemove() {
            return forRemove;
        }

        public MultiSelectCondition setForRemove(boolean forRemove) {
            this.forRemove = forRemove;
            return this;
        }

    }

    /**
     * Fills one part of the cell from the Data it is given; Controller.populate ignores the
     * returned view.
     */
    public interface Populator {
        public View populate(Data data);
    }

    /**
     * Any getter may return null, and Controller.populate then skips that part of the cell.
     */
    public interface PopulatorProvider {
        public Populator getMultiSelect();
        public Populator getThumbnailImage();
        public Populator getThumbnailBadge();
        public Populator getThumbnailPhotoCount();
        public Populator getEarmark();
        public Populator getTimeStamp();
        public Populator getPrice();
        public Populator getMyRating();
        public Populator getLabel();
        public Populator getOpenhouse();
        public Populator getCommunityName();
        public Populator getAddress();
        public Populator getBedSqFt();
        public Populator getBathSqFtLot();
    }

    /**
     * Per-call bundle handed to every populator. Each populate call builds a new one, while its
     * Holder lives on in the cell view's tag.
     */
    public static class Data {
        /**
         * View cache keyed by view id, stored in the cell view's tag so it outlives each
         * short-lived Data.
         */
        static class Holder {
            SparseArray<View> views = new SparseArray<View>();
        }

        private View cellView;
        private Holder holder;
        private ListingSummary listing;
        private Set< ListingSummary > selection;
        private Map<IdItem, Date> idItemDateMap;
        private SrpCell.MultiSelectListener multiSelectListener;
        Controller controller;

        Data(Context context, View cellView) {
            this.cellView = cellView;
            // The tag must be a Holder or null; any other tag object would make this cast throw
            // ClassCastException.
            holder = (Holder) this.cellView.getTag();
            if (holder == null) {
                holder = new Holder();
                this.cellView.setTag(holder);
            }
        }

        public View getCellView() {
            return cellView;
        }

        public ListingSummary getListing() {
            return listing;
        }

        public Set< ListingSummary > getSelection() {
            return selection;
        }

        public Map<IdItem, Date> getIdItemDateMap() {
            return idItemDateMap;
        }

        public MultiSelectListener getMultiSelectListener() {
            return multiSelectListener;
        }

        public Controller getController() {
            return controller;
        }

        void setListing(ListingSummary listing) {
            this.listing = listing;
        }

        void setSelection(Set< ListingSummary > selection) {
            this.selection = selection;
        }

        void setMultiSelectListener(MultiSelectListener multiSelectListener) {
            this.multiSelectListener = multiSelectListener;
        }

        public void setIdItemDateMap(Map<IdItem, Date> map){
            idItemDateMap = map;
        }

        void setController(Controller controller) {
            this.controller = controller;
        }

        /**
         * Looks each id up once per cell view and caches the result. A missing view caches null,
         * which the next call treats as a miss and looks up again.
         */
        View findViewById(int key) {
            View view = holder.views.get(key);
            if (view == null) {
                view = cellView.findViewById(key);
                holder.views.put(key, view);
            }
            return view;
        }
    }

    /**
     * Holds the context, its resources and the thumbnail size in pixels, shared by every cell it
     * populates; populators reach it through data.getController().
     */
    public static final class Controller {
        private Context mContext;
        private Resources mResources;
        /**
         * Pixel size of the list-cell thumbnail, read from dimension resources once, at
         * construction.
         */
        Point mImageViewSize;

        public Controller(Context context) {
            mContext = context;
            mResources = context.getResources();
            int imageViewWidth = context.getResources().getDimensionPixelSize(R.dimen.srp_list_cell_image_width);
            int imageViewHeight = context.getResources().getDimensionPixelSize(R.dimen.srp_list_cell_image_height);
            mImageViewSize = new Point(imageViewWidth, imageViewHeight);
        }

        /**
         * The cell view's tag must be null or a Holder. The same Data goes to every populator, so
         * a later populator sees the view lookups an earlier one cached.
         */
        public void populate(PopulatorProvider populatorProvider,
                             View cellView,
                             ListingSummary listing,
                             Set< ListingSummary > selection,
                             MultiSelectListener multiSelectListener,
                             Map<IdItem, Date> idItemDateMap
                             ) {
            Data data = new Data(mContext, cellView);
            data.setListing(listing);
            data.setMultiSelectListener(multiSelectListener);
            data.setIdItemDateMap(idItemDateMap);
            data.setSelection(selection);
            // Set after the other fields so the Data is complete before the first populator sees
            // it.
            data.setController(this);

            Populator populator = populatorProvider.getMultiSelect();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getThumbnailImage();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getThumbnailBadge();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getThumbnailPhotoCount();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getEarmark();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getTimeStamp();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getPrice();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getMyRating();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getLabel();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getOpenhouse();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getCommunityName();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getAddress();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getBedSqFt();
            if (populator != null) {
                populator.populate(data);
            }
            populator = populatorProvider.getBathSqFtLot();
            if (populator != null) {
                populator.populate(data);
            }
        }

        /**
         * Loads the image through Glide at low priority relative to its other requests, and shows
         * the small no-photo drawable if loading fails.
         */
        public void displayThumbnail(ImageView imageView, String thumbnailUrl) {
            Glide.with(mContext)
                    .load(thumbnailUrl)
                    .priority(Priority.LOW)
                    .error(R.drawable.no_house_photo_sm)
                    .into(imageView);
        }

        public Resources getResources() {
            return mResources;
        }
    }
}
