/*
 * Two neighborhoods are equal when name, city, state code and level all match, with null matching
 * null, and hashCode hashes the same four fields, so equal ones land together in sets and maps.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;
import java.util.Objects;

/**
 * Gson model of an address's neighborhood: field names match the JSON keys.
 */
public class Neighborhood implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String city;
    public String state_code;
    public String level;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null and lets a subclass instance compare equal.
        if (!(o instanceof Neighborhood)) {
            return false;
        }
        Neighborhood other = (Neighborhood) o;
        return Objects.equals(name, other.name) && Objects.equals(city, other.city)
                && Objects.equals(state_code, other.state_code) && Objects.equals(level, other.level);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, city, state_code, level);
    }
}
