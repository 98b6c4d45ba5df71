/*
 * Describes one photo by link, title, text, type, size, tags and a legitimacy mark; Gson fills the
 * tags from the JSON "tags" key. Placeholder photos come from fakePhoto, which blanks every text
 * and size and marks the photo FAKE. equals and hashCode compare only href, title, description,
 * type, width and height, so tags and legitimacy never affect equality.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtor_core.utils.Preconditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Photo implements Serializable {

    public static final String FLOOR_PLAN_TYPE = "floor_plan";

    public final String href;
    public final String title;
    public final String description;
    public final String type;
    public final Integer width;
    public final Integer height;
    @SerializedName(value="tags")
    private final List<PhotoTag> mTags;
    /**
     * This is the only mutable field. Every constructor sets it to REAL, except the Legitimacy
     * constructor and the copy constructor.
     */
    private Legitimacy legitimacy;

    /**
     * href and title pass through Preconditions.checkNotNull before any field is assigned.
     */
    public Photo(String href, String title, String description, String type,
                 Integer width, Integer height) {

        Preconditions.checkNotNull(href);
        Preconditions.checkNotNull(title);

        this.href = href;
        this.title = title;
        this.description = description;
        this.type = type;
        this.width = width;
        this.height = height;
        this.mTags = new ArrayList<>();
        this.legitimacy = Legitimacy.REAL;
    }

    public Photo(Legitimacy legitimacy) {
        this.href = "";
        this.title = "";
        this.description = "";
        this.type = "";
        this.width = 0;
        this.height = 0;
        this.mTags = new ArrayList<>();
        this.legitimacy = legitimacy;
    }

    /**
     * Keeps the caller's tag list itself, so later changes to that list show through getTags; a
     * null list gives null tags.
     */
    public Photo(String href, String title, String description, String type, Integer width, Integer height, List<PhotoTag> tags ) {

        Preconditions.checkNotNull(href);
        Preconditions.checkNotNull(title);

        this.href = href;
        this.title = title;
        this.description = description;
        this.type = type;
        this.width = width;
        this.height = height;
        this.mTags = tags;
        this.legitimacy = Legitimacy.REAL;
    }

    /**
     * The copy shares its tag list with the source photo.
     */
    public Photo(Photo photo) {
        this.href = photo.href;
        this.title = photo.title;
        this.description = photo.description;
        this.type = photo.type;
        this.width = photo.width;
        this.height = photo.height;
        this.mTags = photo.mTags;
        this.legitimacy = photo.legitimacy;
    }

    /**
     * Uses the same blank values as the Legitimacy constructor but marks the photo REAL.
     */
    public Photo() {
        this.href = "";
        this.title = "";
        this.description = "";
        this.type = "";
        this.width = 0;
        this.height = 0;
        this.mTags = new ArrayList<>();
        this.legitimacy = Legitimacy.REAL;
    }

    /**
     * Skips the null checks and leaves width and height null, so toString prints them as null.
     */
    public Photo(String href, String title, String description, String type, List<PhotoTag> tags ) {
        this.href = href;
        this.title = title;
        this.description = description;
        this.type = type;
        this.width = null;
        this.height = null;
        this.mTags = tags;
        this.legitimacy = Legitimacy.REAL;
    }

    public Legitimacy getLegitimacy() {
        return legitimacy;
    }

    public void setLegitimacy(Legitimacy legitimacy) {
        this.legitimacy = legitimacy;
    }

    @Override
    public String toString() {
        return "PhotoHref [href=" + href + ", description=" + description + ", width=" + width + ", height=" + height + "]";
    }

    /**
     * Tags and legitimacy are left out, so a fake photo equals one made by the no-arg constructor,
     * since both hold the same blank strings and zero sizes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Photo photo = (Photo) o;

        if (href != null ? !href.equals(photo.href) : photo.href != null) return false;
        if (title != null ? !title.equals(photo.title) : photo.title != null) return false;
        if (description != null ? !description.equals(photo.description) : photo.description != null) return false;
        if (type != null ? !type.equals(photo.type) : photo.type != null) return false;
        if (width != null ? !width.equals(photo.width) : photo.width != null) return false;
        return height != null ? height.equals(photo.height) : photo.height == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same six fields as equals, so equal photos get equal hashes.
        int result = href != null ? href.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (width != null ? width.hashCode() : 0);
        result = 31 * result + (height != null ? height.hashCode() : 0);
        return result;
    }

    /**
     * Only getLegitimacy tells this placeholder apart from a blank real photo; equals treats them
     * as the same.
     */
    public static Photo fakePhoto() {
        return new Photo(Legitimacy.FAKE);
    }

    public List<PhotoTag> getTags() {
        return mTags;
    }
}
