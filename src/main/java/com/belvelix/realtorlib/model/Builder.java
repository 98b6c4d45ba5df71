package com.belvelix.realtorlib.model;

import com.belvelix.realtor_core.javalib.model.domain.Photo;

import java.io.Serializable;
import java.util.List;

/**
 * The home builder of a new-home subdivision, as the service sends it. Field names are the JSON
 * keys.
 */
public class Builder implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String brand_name;
    public String href;
    public List<Photo> photos;

    @Override
    public String toString() {
        return "Builder [id=" + id + ", brand_name=" + brand_name + ", href=" + href + ", photos=" + photos + "]";
    }
}
