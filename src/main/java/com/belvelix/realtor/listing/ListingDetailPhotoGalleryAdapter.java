/*
 * Supplies the views for a listing's photo Gallery: one cell per ListingImageInfo, an optional
 * trailing custom view after them, or a single placeholder cell built from
 * smallPhotoUrlForFirstPosition while the image list is empty. getView asks getPhotoUrl for the
 * URL to show and passes the RemoteImageLoader both a thumbnail and a full URL, with a loading
 * strategy that depends on what is already cached. The constructor installs a selection listener
 * that tracks next or previous photo events, rewrites the caption and upgrades the selected cell
 * to its medium image. Positions map straight onto imageInfos indices, and the custom view sits at
 * index imageInfos.size(), so count, caption, URL lookup and tracking all rely on that layout.
 */
package com.belvelix.realtor.listing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvelix.realtor.R;
import com.belvelix.realtor.image.RemoteImageLoader;
import com.belvelix.realtor.tracking.AnalyticTracker;
import com.belvelix.realtor.tracking.PhotoViewTrackingEvent;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.Strings;

import java.util.ArrayList;

/**
 * Simple photo gallery adapters that supports drilling into the bigger photo.
 */
class ListingDetailPhotoGalleryAdapter extends BaseAdapter {
    Gallery photoGalleryView;
    TextView photoCaptionView;
    /**
     * Serves as both the thumbnail and the photo URL of the single placeholder cell whenever
     * imageInfos is empty.
     */
    String smallPhotoUrlForFirstPosition;
    private RemoteImageLoader imageLoader;
    /**
     * Stays null unless the context is an ActivityLifecycle.Reporter, and is handed to every
     * setRemoteImageOn call as it is.
     */
    private RemoteImageLoader.Listener imageLoaderListener;
    private Context context;
    private ArrayList<ListingImageInfo> imageInfos = new ArrayList<>();
    /**
     * Total used in the "k of N" caption; it comes from the caller and is separate from
     * imageInfos.size(), and positions at or beyond it leave the caption unchanged.
     */
    private int photoCount;
    /**
     * Null means no trailing cell; when set, it is shown only if at least one image info exists.
     */
    private View customLastView;
    private String advertiserId;
    private long listingId;
    private AnalyticTracker analyticTracker;

    public ListingDetailPhotoGalleryAdapter(Context context, Gallery photoGalleryView,
            TextView photoCaptionView, RemoteImageLoader imageLoader, String smallPhotoUrlForFirstPosition,
            String advertiserId, long listingId, int photoCount) {

        // The tracking page id is read from the RealtorActivity, so any other context is rejected
        // before any field is set.
        if (!(context instanceof RealtorActivity)) {
            throw new IllegalArgumentException("The context for ListingDetailPhotoGalleryAdapter is not a RealtorActivity");
        }

        analyticTracker = new AnalyticTracker(((RealtorActivity) context).getTrackingPageId());

        if (context instanceof ActivityLifecycle.Reporter) {
            final ActivityLifecycle.Reporter reporter = (ActivityLifecycle.Reporter) context;
            imageLoaderListener = new RemoteImageLoader.Listener() {
                @Override
                public boolean cancelLoad(ImageView imageView) {
                    // The loader consults this per image view; it answers true only once the
                    // reporting activity is in the STOPPED state.
                    return reporter.getState() == ActivityLifecycle.State.STOPPED;
                }
            };
        }

        this.context = context;
        this.photoGalleryView = photoGalleryView;
        this.photoCaptionView = photoCaptionView;
        this.smallPhotoUrlForFirstPosition = smallPhotoUrlForFirstPosition;
        this.imageLoader = imageLoader;
        this.advertiserId = advertiserId;
        this.listingId = listingId;
        this.photoCount = photoCount;

        // The caption treats gallery position p as photo index p. For example, selected position 2
        // gives the caption "3 of N". No selection (-1) blanks the caption.
        setPhotoCaptionText(photoGalleryView.getSelectedItemPosition());

        photoGalleryView.setOnItemSelectedListener(new LoadHighResOnItemSelectedListener());
    }

    /**
     * Swaps the list reference without notifying observers, so count and cells change only when
     * the gallery next queries the adapter.
     */
    public void setImageInfos(ArrayList<ListingImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    public void setCustomLastView(View v) {
        customLastView = v;
    }

    /**
     * Examples: 5 images with a custom view give 6; 5 images without one give 5; no images give 1
     * whether or not a custom view is set.
     */
    public int getCount() {
        int size = imageInfos.size();

        if (size == 0) {
            size = 1; // for now, if we don't have anything, we will just show one empty element in the gallery
        } else if (customLastView != null) {
            // NOTE:  if provided a custom last view, then the last view is going to be added at the
            //  end of the adapter's data (could be part of the results).   So, we are going to
            //  increment the number of images by one here.  The positions of the actual images
            //  won't change because we are just tacking on another.
            size = size + 1;
        }

        return size;
    }

    public Object getItem(int position) {
        return getPhotoUrl(position);
    }

    /**
     * Positions double as ids, because cells are addressed purely by index.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View retval = null;

        if (isCustomLastViewPosition(position)) {
            retval = customLastView;
        } else {
            // A recycled view is reused only if its id matches the photo layout, so the custom
            // last view is never rebound as a photo cell.
            if (convertView != null && convertView.getId() == R.id.photo_gallery_layout) {
                retval = convertView;
            } else {
                retval = View.inflate(context, R.layout.photo_gallery_image, null);
            }

            ImageView imageView = (ImageView) retval.findViewById(R.id.image);

            String remoteUrl = getPhotoUrl(position);
            // An empty URL can come from the placeholder cell (an empty small URL) or from an
            // image info; the cell shows the no-photo drawable and the caption is cleared.
            if (Strings.isEmptyOrWhiteSpace(remoteUrl)) {
                imageView.setImageResource(R.drawable.no_photo_large);
                setPhotoCaptionText(-1);
            } else {
                // With the full image already cached, no spinner is toggled and nothing is shown
                // while loading.
                if (imageLoader.isImageCahced(remoteUrl)) {
                    imageLoader.setRemoteImageOn(imageView, getThumbnailUrl(position), remoteUrl, new RemoteImageLoader.NoOpWhileLoadingStrategy(), true, imageLoaderListener);
                } else {
                    String thumbImageUrl = getThumbnailUrl(position);

                    // When the thumbnail is cached, the current image is left in place so the
                    // loader can put the thumbnail up first; otherwise the loading drawable fills
                    // the gap.
                    if (Strings.isEmptyOrWhiteSpace(thumbImageUrl) || !imageLoader.isImageCahced(thumbImageUrl)) {
                        imageView.setImageResource(R.drawable.loading_photo_large);
                    }

                    View spinner = retval.findViewById(R.id.gallery_progress);
                    RemoteImageLoader.ImageLoadingStrategy loadingStrategy = new RemoteImageLoader.ToggleViewVisibilityWhileLoadingStrategy(spinner);
                    imageLoader.setRemoteImageOn(imageView, getThumbnailUrl(position), remoteUrl, loadingStrategy, true, imageLoaderListener);
                }
            }
        }

        return retval;
    }

    /**
     * Counts only real image indices: with 3 images, 0 to 2 are valid, while 3 (the custom view)
     * and the empty-list placeholder at 0 are not.
     */
    public boolean isValidImagePosition(int pos) {
        boolean retval = false;

        int photoCount = imageInfos.size();
        if (photoCount > 0 && pos >= 0 && pos < photoCount) {
            retval = true;
        }

        return retval;
    }

    public long getListingId() {
        return listingId;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    /**
     * With 4 images the custom view is position 4; with none it never applies, matching getCount,
     * which adds no extra cell then.
     */
    private boolean isCustomLastViewPosition(int pos) {
        boolean retval = false;

        if (customLastView != null && imageInfos.size() > 0) {
            retval = pos == imageInfos.size();
        }

        return retval;
    }

    /**
     * The custom view gets an empty string; every other position reads its image info, so position
     * must be below imageInfos.size().
     */
    private String getThumbnailUrl(int position) {
        String retval;
        if (imageInfos.size() == 0) {
            retval = smallPhotoUrlForFirstPosition;
        } else if (isCustomLastViewPosition(position)) {
            //  the custom last view component will never have an image
            retval = "";
        } else {
            ListingImageInfo imageInfo = imageInfos.get(position);
            retval = imageInfo.getThumbUrl();
        }

        return retval;
    }

    /**
     * The selected position gets its medium URL regardless of cache; other positions get the
     * medium URL only if it is cached, else the thumbnail. E.g. selected 1, position 2 with an
     * uncached medium image yields the thumbnail URL of index 2.
     */
    private String getPhotoUrl(int position) {
        String retval = "";
        if (imageInfos.size() == 0) {
            retval = smallPhotoUrlForFirstPosition;
        } else if (!isCustomLastViewPosition(position)) {
            ListingImageInfo imageInfo = imageInfos.get(position);
            String mediumImageUrl = imageInfo.getMediumUrl();
            if (photoGalleryView.getSelectedItemPosition() == position) {
                retval = imageInfo.getMediumUrl();
            } else if (!Strings.isEmptyOrWhiteSpace(mediumImageUrl) && imageLoader.isImageCahced(mediumImageUrl)) {
                retval = mediumImageUrl;
            } else {
                retval = imageInfo.getThumbUrl();
            }
        }

        return retval;
    }

    /**
     * Position 0 with photoCount 7 shows "1 of 7"; the custom view shows the next-step string; a
     * position at or past photoCount that isn't the custom view keeps the previous text.
     */
    private void setPhotoCaptionText(int position) {
        if (position < 0) {
            photoCaptionView.setText("");
        } else if (isCustomLastViewPosition(position)) {
            photoCaptionView.setText(R.string.listing_gallery_next_step);
        } else if (position < photoCount && photoCount > 0) {
            photoCaptionView.setText((position + 1) + " of " + photoCount);
        }
    }

    /**
     * Loads the medium image into the selected cell unless its String tag already equals the
     * medium URL and that image is cached; the thumbnail argument is null, so only the medium URL
     * is requested.
     */
    private void replaceWithHighResImage(View view, int position) {
        int photoCount = imageInfos.size();

        if (null != view && photoCount != 0 && position >= 0 && position < photoCount) {
            View spinner = view.findViewById(R.id.gallery_progress);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);

            String mediumImageUrl = imageInfos.get(position).getMediumUrl();
            if (!Strings.isEmptyOrWhiteSpace(mediumImageUrl) && imageView != null) {
                String tag = null;
                if (imageView.getTag() instanceof String) {
                    tag = (String) imageView.getTag();
                }

                if (Strings.isEmptyOrWhiteSpace(tag) || !tag.equals(mediumImageUrl) || !imageLoader.isImageCahced(mediumImageUrl)) {
                    RemoteImageLoader.ImageLoadingStrategy loadingStrategy = new RemoteImageLoader.ToggleViewVisibilityWhileLoadingStrategy(spinner);
                    imageLoader.setRemoteImageOn(imageView, null, mediumImageUrl, loadingStrategy, true, imageLoaderListener);
                }
            }
        }
    }

    /**
     * Drives tracking, caption and high-res upgrade from gallery selection changes.
     */
    private class LoadHighResOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
        /**
         * Starts at 0, so a first selection at position 0 is tracked as "next".
         */
        private long lastPosition;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            int photoCount = imageInfos.size();

            // Only image positions are tracked; the custom view and the empty-list placeholder
            // skip tracking but still update lastPosition, caption and image.
            if (position < photoCount) {
                String direction = "next";

                if (position < lastPosition) {
                    direction = "previous";
                }

                analyticTracker.track(new PhotoViewTrackingEvent(listingId, advertiserId, direction));
            }

            lastPosition = position;

            setPhotoCaptionText(position);
            // The view given here is the selected cell; the method ignores nulls, the custom view
            // position and out-of-range positions.
            replaceWithHighResImage(view, position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
