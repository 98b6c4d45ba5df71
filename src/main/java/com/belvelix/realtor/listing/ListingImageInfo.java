/*
 * Holds the medium and thumbnail URLs of one listing photo as an immutable, serializable pair.
 * Equality and hash cover both URLs and treat null fields safely, so two infos with the same pair
 * of URLs, including nulls, compare equal and hash alike.
 */
package com.belvelix.realtor.listing;

import java.io.Serializable;

public class ListingImageInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String mediumUrl;
    private final String thumbUrl;

    public ListingImageInfo(String mediumUrl, String thumbUrl) {
        this.mediumUrl = mediumUrl;
        this.thumbUrl = thumbUrl;
    }

    public String getMediumUrl() {
        return mediumUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ListingImageInfo that = (ListingImageInfo) o;

        // A null field equals only a null field on the other side.
        if (mediumUrl != null ? !mediumUrl.equals(that.mediumUrl) : that.mediumUrl != null) return false;
        if (thumbUrl != null ? !thumbUrl.equals(that.thumbUrl) : that.thumbUrl != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = mediumUrl != null ? mediumUrl.hashCode() : 0;
        result = 31 * result + (thumbUrl != null ? thumbUrl.hashCode() : 0);
        return result;
    }
}
