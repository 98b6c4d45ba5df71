/*
 * Combines metadata, schools and school districts into one response, printed through each part's
 * toString.
 */
package com.belvelix.javalib.model.responses;

import com.belvelix.javalib.model.domain.Metadata;

import java.io.Serializable;

@SuppressWarnings("unused")
public class SchoolResponse implements Serializable {

    private Metadata meta;
    private SchoolsRoot schools;
    /**
     * Reuses SchoolDistrictsRoot, so its region printing applies here too.
     */
    private SchoolDistrictsRoot school_districts;

    @Override
    public String toString() {
        return "SchoolResponse{" +
                "meta=" + meta +
                ", schools=" + schools +
                ", school_districts=" + school_districts +
                '}';
    }
}
