/*
 * Groups link-kind names as static strings on an abstract class, which cannot be instantiated
 * directly, so callers read each one through the class name.
 */
package com.belvelix.realtor_core.legacyAnalytics.consumers.mapi;

public abstract class LinkType {
    public static String agentProfile = "agent_profile";
    public static String officeWebsite = "office_website";
    public static String matterports = "matterports";
    public static String sourceLink = "source_link";
    public static String website = "website";
    public static String WEBLINK = "weblink";
}
