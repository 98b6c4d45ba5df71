/*
 * All fields are final and set once in the constructor, so an instance cannot change after it is
 * built. The eight-argument constructor hands off to the ten-argument one with both custom
 * properties set to null. The stored int only has meaning against the declaration order of the
 * enum it was taken from.
 */
package com.belvelix.realtor_core.javalib.model;

import java.io.Serializable;
import java.util.Map;

/**
 * The analytic values of one post-connection event, kept together so they can travel in an
 * Intent extra and be turned into an analytic event later. The action is stored as its ordinal.
 */
public class SimpleAnalyticData implements Serializable {
    /**
     * Fixed at 1 so an instance written into an Intent reads back under the same class; changing
     * it makes such reads fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * An enum ordinal: adding or reordering constants ahead of the action in that enum makes a
     * stored value name a different action, and indexing values() with a value out of range throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int actionOrdinalValue;
    private final String linkName;
    /**
     * Typed as Map, which is not itself Serializable, so serializing this object works only when
     * the map passed in is a serializable implementation such as HashMap; otherwise it throws
     * NotSerializableException.
     */
    private final Map<String, String> trackingParams;
    private final String siteSelection;
    private final String brandExperience;
    private final String fulfillmentId;
    private final String assignmentId;
    private final String pageType;
    private final String customProp1;
    private final String customProp2;

    public SimpleAnalyticData(int actionOrdinalValue, String linkName, Map<String, String> trackingParams,
                              String siteSelection, String brandExperience, String fulfillmentId,
                              String assignmentId, String pageType) {
        this(actionOrdinalValue, linkName, trackingParams, siteSelection, brandExperience, fulfillmentId,
                assignmentId, pageType, null, null);
    }

    public SimpleAnalyticData(int actionOrdinalValue, String linkName, Map<String, String> trackingParams,
                              String siteSelection, String brandExperience, String fulfillmentId,
                              String assignmentId, String pageType, String customProp1, String customProp2) {
        this.actionOrdinalValue = actionOrdinalValue;
        this.linkName = linkName;
        this.trackingParams = trackingParams;
        this.siteSelection = siteSelection;
        this.brandExperience = brandExperience;
        this.fulfillmentId = fulfillmentId;
        this.assignmentId = assignmentId;
        this.pageType = pageType;
        this.customProp1 = customProp1;
        this.customProp2 = customProp2;
    }

    public int getActionOrdinalValue() {
        return actionOrdinalValue;
    }

    public String getLinkName() {
        return linkName;
    }

    public Map<String, String> getTrackingParams() {
        return trackingParams;
    }

    public String getSiteSelection() {
        return siteSelection;
    }

    public String getBrandExperience() {
        return brandExperience;
    }

    public String getFulfillmentId() {
        return fulfillmentId;
    }

    public String getAssignmentId() {
        return assignmentId;
    }

    public String getPageType() {
        return pageType;
    }
}
