/*
 * Pairs a photo link with an optional tag; Building.getPhotos turns a null tag into an empty
 * string.
 */
package com.belvelix.realtor_core.javalib.model.domain.building;

import java.io.Serializable;

public class BuildingPhoto implements Serializable {
    public String href;
    public String tag;

    public BuildingPhoto(String href, String tag) {
        this.href = href;
        this.tag = tag;
    }
}
