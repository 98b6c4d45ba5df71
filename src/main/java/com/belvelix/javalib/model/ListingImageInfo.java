package com.belvelix.javalib.model;

import java.io.Serializable;

/**
 * One listing photo, kept as its stored url; the photo and large sizes are derived from it on each
 * call (photo-server urls get a size token, any other url comes back as it is).
 */
public class ListingImageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String PHOTO_SIZE = "od-w480_h360_x2";
    private static final String LARGE_PHOTO_SIZE = "od-w1024_h768_x2";

    private final String url;

    public ListingImageInfo(String url) {
        this.url = url;
    }

    public String getPhotoUrl() {
        return formatPhotoUrl(url);
    }

    public String getLargePhotoUrl() {
        return makeSizedUrl(url, LARGE_PHOTO_SIZE);
    }

    public String getMediumUrl() {
        return getPhotoUrl();
    }

    public String getLargeUrl() {
        return getLargePhotoUrl();
    }

    public static String formatPhotoUrl(String imageUrl) {
        return makeSizedUrl(imageUrl, PHOTO_SIZE);
    }

    public static String fromUrl(String imageUrl) {
        return new ListingImageInfo(imageUrl).getLargePhotoUrl();
    }

    /**
     * Only urls containing "rdcpix.com" are rewritten: the one character just before the last dot
     * is replaced with the size token. Others and null come back unchanged.
     */
    private static String makeSizedUrl(String imageUrl, String size) {
        if (imageUrl != null && imageUrl.contains("rdcpix.com")) {
            int inx = imageUrl.lastIndexOf(".");
            if (inx > 0) {
                return imageUrl.substring(0, inx - 1) + size + imageUrl.substring(inx);
            }
        }
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListingImageInfo that = (ListingImageInfo) o;
        return url != null ? url.equals(that.url) : that.url == null;
    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }
}
