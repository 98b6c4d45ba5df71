/*
 * Holds one listing photo's URL and optional description and derives sized variants of that URL.
 * The instance getters and the public static builders all pass through makeSizedUrl, which inserts
 * a size token before the file extension of matching URLs. A process-wide flag set by
 * setUseHighRes picks larger, higher-quality tokens for the thumb, medium and large sizes; it is
 * read at each call, so URLs built before and after a change differ.
 */
package com.belvelix.realtorlib.listing;

import com.belvelix.realtor_core.javalib.model.domain.Photo;

import java.io.Serializable;

public class ListingImageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String url;
    private String description;

    public ListingImageInfo(String url) {
        this.url = url;
    }

    public ListingImageInfo(Photo photo) {
        this.url = photo.href;
        this.description = photo.description;
    }

    public ListingImageInfo(String url, String description) {
        this.url = url;
        this.description = description;
    }

    public String getThumbUrl() {
        return makeThumbUrl(url);
    }

    public String getMediumUrl() {
        return makeMediumUrl(url);
    }

    public String getLargeUrl() {
        return makeLargeUrl(url);
    }

    public String getDescription() {
        return description;
    }

    /**
     * Shared by every instance and every static builder; the small and extra-large sizes ignore
     * it.
     */
    private static boolean gHighResImage = false;

    public static void setUseHighRes(boolean flag) {
        gHighResImage = flag;
    }

    public static String makeThumbUrl(String imageUrl) {
        return makeSizedUrl(imageUrl, gHighResImage ? "od-w232_h166_q80_r1" : "od-w116_h83_q60_r1");
    }

    public static String makeSmallUrl(String imageUrl) {
        return makeSizedUrl(imageUrl, "ld-w140_h105_q60");
    }

    public static String makeMediumUrl(String imageUrl) {
        return makeSizedUrl(imageUrl, gHighResImage ? "od-w584_h432_q80_r1" : "od-w292_h216_q60_r1");
    }

    public static String makeLargeUrl(String imageUrl) {
        return makeSizedUrl(imageUrl, gHighResImage ? "od-w960_h640_q80_r1" : "od-w480_h320_q60_r1");
    }

    public static String makeXLargeUrl(String imageUrl) {
        return makeSizedUrl(imageUrl, "od-w600_h400_q60_r1");
    }

    /**
     * Returns null as null and URLs without the image-host marker unchanged; otherwise the one
     * character just before the last dot is replaced by the size token, e.g. p/photo.jpg with
     * token T becomes p/photT.jpg.
     */
    private static String makeSizedUrl(String imageUrl, String size) {
        if (imageUrl != null) {
            if (imageUrl.indexOf("rdcpix.com") != -1) {
                int inx = imageUrl.lastIndexOf(".");
                if (inx != -1) {
                    imageUrl = imageUrl.substring(0, inx - 1) + size + imageUrl.substring(inx);
                }
            }
        }

        return imageUrl;
    }

    /**
     * Two instances are equal only when both url and description match, with two nulls counting as
     * a match; hashCode uses the same two fields so equal objects hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final ListingImageInfo other = (ListingImageInfo) obj;
        if (url == null) {
            if (other.url != null)
                return false;
        } else if (!url.equals(other.url))
            return false;
        if (description == null) {
            if (other.description != null)
                return false;
        } else if (!description.equals(other.description))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((url == null) ? 0 : url.hashCode());
        result = prime * result
                + ((description == null) ? 0 : description.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ListingImageInfo [url=" + url + ", description=" + description + "]";
    }

}
