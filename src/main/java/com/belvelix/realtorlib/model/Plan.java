package com.belvelix.realtorlib.model;

/**
 *  Interface to include plan related information in listing object.
 */
public interface Plan
{
    /**
     * Get plan id.
     * @return null if not applicable.
     */
    Long getPlanId();
    
    /**
     * Get plan name for display.
     * @return null if not applicable.
     */
    String getName();
    
    /**
     * Set the plan id.
     * @param plandId plain long
     */
    void setPlanId(Long plandId);
}
