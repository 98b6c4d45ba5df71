package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;

/**
 * A listing's video or virtual tour, by its link.
 */
public class Video implements Serializable {
    private static final long serialVersionUID = 1L;

    public String href;

    public Video(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }
}
