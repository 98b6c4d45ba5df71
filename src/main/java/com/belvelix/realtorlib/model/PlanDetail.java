/*
 * Holds the full record of a new-home plan, built on the generic listing detail. applyJson first
 * lets the parent read its part of the JSON, then fills the plan id, name, subdivision, flags,
 * neighborhoods and display text. applySummary instead copies only the id and subdivision from an
 * already parsed PlanSummary. Each path that sets the plan id also clears the inherited idItem.
 * The web URL and the shown name come from the display text, not from the plain name field.
 */
package com.belvelix.realtorlib.model;

import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Captures plan detail data.
 */
public class PlanDetail extends ListingDetail implements Plan {

    /** Serialization marker */
    private static final long serialVersionUID = 1L;

    private Long planId;

    private SubDivision subDivision;

    public String name;

    public boolean priceExcludesLand;

    public boolean hasDeals;

    public PlanDisplayText clientDisplayText;

    public List<Neighborhood> neighborhoods;

    /**
     * Plans report themselves as neither agent-connectable nor savable, whatever data they hold.
     */
    @Override
    public boolean isAgentConnectable() {
        return false;
    }

    @Override
    public Long getPlanId() {
        return planId;
    }

    /**
     * Only the first neighborhood counts; a null or empty list gives null.
     */
    @Override
    public String getNeighborhood() {
        if (neighborhoods != null && neighborhoods.size() > 0) {
            return neighborhoods.get(0).name;
        }
        return null;
    }

    /**
     * idItem is cleared together with the plan id here, as in applyJson and applySummary.
     */
    @Override
    public void setPlanId(Long planId) {
        this.idItem = null;
        this.planId = planId;
    }

    public SubDivision getSubDivision() {
        return subDivision;
    }

    public void setSubDivision(SubDivision subDivision) {
        this.subDivision = subDivision;
    }

    /**
     * Both this and getName read clientDisplayText, so they return null until applyJson has set it
     * from "client_display_text"; the name field filled from "name" is not consulted.
     */
    @Override
    public String getWebUrl() {
        return clientDisplayText == null ? null : clientDisplayText.rdc_url;
    }
    
    @Override
    public String getName() {
        return clientDisplayText == null ? null : clientDisplayText.planName;
    }

    @Override
    public boolean isSavable() {
        return false;
    }

    @Override
    public void applyJson(StrictJsonObject jsonObject) throws JsonException {
        super.applyJson(jsonObject);

        idItem = null;
        planId = jsonObject.optLong("plan_id");
        name = jsonObject.optString("name");
        subDivision = SubDivision.valueOf(jsonObject.optJsonObject("subdivision"));
        priceExcludesLand = jsonObject.optBoolean("price_excludes_land");
        hasDeals = jsonObject.optBoolean("has_deals");

        // The list is created on the first element, so an absent or empty array leaves
        // neighborhoods as it was, possibly null; entries are appended to any list already
        // present.
        StrictJsonArray jsonArray = jsonObject.optJsonArray("neighborhoods");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (neighborhoods == null)
                    neighborhoods = new ArrayList<Neighborhood>();
                neighborhoods.add(Neighborhood.valueOf(jsonArray.getJsonObject(i)));
            }
        }

        clientDisplayText = (PlanDisplayText.valueOf(jsonObject.optJsonObject("client_display_text")));
    }

    /**
     * Takes only plan id and subdivision from the summary; name, flags, neighborhoods and display
     * text stay as they were.
     */
    public void applySummary(PlanSummary summary) {
        super.applySummary(summary);
        idItem = null;
        this.planId = summary.getPlanId();
        this.subDivision = summary.getSubDivision();
    }

    /**
     * Hashes the same fields that equals compares, on top of the parent hash; 1231 and 1237 are
     * the values Boolean.hashCode gives for true and false. Name, display text and neighborhoods
     * are left out of both.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((planId == null) ? 0 : planId.hashCode());
        result = prime * result + ((subDivision != null) ? subDivision.hashCode() : 0);
        result = prime * result + (priceExcludesLand ? 1231 : 1237);
        result = prime * result + (hasDeals ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // The exact class check means a PlanDetail never equals an instance of a subclass or of
        // the parent type.
        if (getClass() != obj.getClass())
            return false;
        PlanDetail other = (PlanDetail)obj;
        if (planId == null) {
            if (other.planId != null)
                return false;
        }
        else if (!planId.equals(other.planId))
            return false;
        if (priceExcludesLand != other.priceExcludesLand)
            return false;
        if (hasDeals != other.hasDeals)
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
        return "PlanDetail [planId=" + planId + ", subDivision=" + subDivision + ", priceExcludesLand="
                + priceExcludesLand + ", hasDeals=" + hasDeals + "]";
    }
}
