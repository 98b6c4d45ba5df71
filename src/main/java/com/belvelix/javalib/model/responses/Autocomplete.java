/*
 * Holds one autocomplete suggestion: a score, an id, area type, address parts, a centroid and
 * property statuses, with a readable toString.
 */
package com.belvelix.javalib.model.responses;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Autocomplete implements Serializable {
    private Double _score;
    private String _id;
    private String area_type;
    /**
     * Both lists start empty rather than null, so toString prints [] when nothing replaces them.
     */
    private List<String> full_address = new ArrayList<>();
    private String line;
    private String city;
    private String postal_code;
    private String state_code;
    private LatLong centroid;
    private List<String> prop_status = new ArrayList<>();

    @Override
    public String toString() {
        // String fields are quoted in the output, while the score, lists and centroid are printed
        // through their own string forms.
        return "Autocomplete{" +
                "_score=" + _score +
                ", _id='" + _id + '\'' +
                ", area_type='" + area_type + '\'' +
                ", full_address=" + full_address +
                ", line='" + line + '\'' +
                ", city='" + city + '\'' +
                ", postal_code='" + postal_code + '\'' +
                ", state_code='" + state_code + '\'' +
                ", centroid=" + centroid +
                ", prop_status=" + prop_status +
                '}';
    }
}
