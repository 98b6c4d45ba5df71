package com.belvelix.realtorlib.model;

/**
 * Field names are the JSON keys. Any key absent in the response leaves its field null.
 */
public class FindBrandingUrls
{
    public String standard;

    /**
     * Standard branding large.
     */
    public String home;

    /**
     * White Branding large.
     */
    public String white;

    /**
     * White Branding small.
     */
    public String transparent;

    /**
     * Sliding menu Branding small.
     */
    public String sliding_menu;

    /**
     * Sliding menu Branding large.
     */
    public String sliding_menu_high;

    /**
     * Listing details screen small.
     */
    public String srp_ad;

    /**
     * Listing details screen large.
     */
    public String srp_ad_high;

}
