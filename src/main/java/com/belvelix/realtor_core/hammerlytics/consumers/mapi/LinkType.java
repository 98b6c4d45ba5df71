/*
 * Public static strings, each holding one lowercase, underscore-separated link kind value.
 */
package com.belvelix.realtor_core.hammerlytics.consumers.mapi;

@SuppressWarnings("unused")
public abstract class LinkType {
    static public String matterports = "matterports";
    static public String officeWebsite = "office_website";
    static public String sourceLink = "source_link";
    static public String agentProfile = "agent_profile";
    static public String website = "website";
}
