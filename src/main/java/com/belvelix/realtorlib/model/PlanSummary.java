/*
 * Holds a new-home plan as it appears in search results, layered on the generic listing summary.
 * applyJson lets the parent read its part first, then takes the plan id, subdivision, name and
 * address; every plan id change clears the inherited idItem. getName falls back from the name to
 * the address street, and getNameWithSubDivisionName builds on that result.
 */
package com.belvelix.realtorlib.model;

import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

/**
 * Captures new home plan data returned in a search.
 * 
 */
public class PlanSummary extends ListingSummary implements Plan {

    private static final long serialVersionUID = 1L;

    private Long planId;

    private SubDivision subDivision;

    private String name;

    private Address address;

    @Override
    public Long getPlanId() {
        return planId;
    }

    public SubDivision getSubDivision() {
        return subDivision;
    }

    @Override
    public void setPlanId(Long planId) {
        this.idItem = null;
        this.planId = planId;
    }

    public void setSubDivision(SubDivision subDivision) {
        this.subDivision = subDivision;
    }

    @Override
    public boolean isAgentConnectable() {
        return false;
    }

    @Override
    public void applyJson(StrictJsonObject jsonObject) throws JsonException {
        super.applyJson(jsonObject);

        idItem = null;
        this.planId = jsonObject.optLong("plan_id");
        this.subDivision = SubDivision.valueOf(jsonObject.optJsonObject("subdivision"));
        this.name = jsonObject.optString("name", null);
        // The address object is passed on as JSON text to Address.valueOf; when the object is
        // absent, address is set to null.
        StrictJsonObject addressObject = jsonObject.optJsonObject("address");
        this.address = addressObject != null ? Address.valueOf(addressObject.toString()) : null;
    }

    /**
     * Example: name "" with address street "12 Oak Ln" returns "12 Oak Ln"; with no address it
     * returns null.
     */
    @Override
    public String getName() {
        if (Strings.isNonEmpty(name)) {
            return name;
        } else if (address != null) {
            return address.street;
        } else {
            return null;
        }
    }

    @Override
    public boolean isSavable() {
        return false;
    }

    /*
     * Plan name followed by " at " and the subdivision name, when both are present.
     */
    public String getNameWithSubDivisionName() {
        // This local name shadows the field and starts from getName, so the street fallback also
        // gets the suffix. Example: "Aspen" in subdivision "Ridge" gives "Aspen at Ridge"; a null
        // or empty name is returned unchanged.
        String name = getName();
        if (Strings.isNonEmpty(name)) {
            if (subDivision != null && Strings.isNonEmpty(subDivision.name)) {
                name += " at " + subDivision.name;
            }
        }
        return name;
    }

    /**
     * Uses the subdivision's address, not the address parsed from this summary's own JSON, and
     * gives null when either is missing.
     */
    @Override
    public String getAddressLineLong() {
        if (subDivision == null || subDivision.address == null) {
            return null;
        }
        return subDivision.address.getAddressLineLong();
    }

    /**
     * Equality and hash cover the parent fields plus plan id and subdivision; name and address are
     * ignored.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((planId == null) ? 0 : planId.hashCode());
        result = prime * result + ((subDivision != null) ? subDivision.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        PlanSummary other = (PlanSummary)obj;
        if (planId == null) {
            if (other.planId != null)
                return false;
        }
        else if (!planId.equals(other.planId))
            return false;
        if (subDivision == null) {
            if (other.subDivision != null)
                return false;
        }
        else if (!subDivision.equals(other.subDivision))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "PlanSummary [planId=" + planId + ", subDivision=" + subDivision + "]";
    }

}
