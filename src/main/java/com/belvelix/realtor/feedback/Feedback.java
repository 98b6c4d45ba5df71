/*
 * Holds one feedback submission's answers together with device, account and recent-search details.
 * Everything is set once in the constructor and then only read through getters. Values are
 * normalized on the way in or out: choice labels starting with "Other" collapse to plain "Other",
 * and the user name is hidden while signed out.
 */
package com.belvelix.realtor.feedback;

import com.belvelix.realtor.prefs.RecentSearches;
import com.belvelix.realtor.util.PhoneInfo;

import java.util.List;

public class Feedback {

    private String messageText;

    private String userType;

    private String issueType;

    private String feeling;

    private String userName;

    private boolean loggedIn;

    private String appVersion;

    private PhoneInfo phoneInfo;

    private boolean shouldIncludeMetadata;

    private RecentSearches recentSearches;

    public Feedback(boolean shouldIncludeMetadata, String messageText, String userType, String issueType, String feeling, String userName, boolean loggedIn, String appVersion, PhoneInfo phoneInfo, RecentSearches recentSearches) {
        super();
        this.messageText = messageText;
        // Both userType and issueType must be at least five characters long, or substring throws.
        // A label such as "Other: landlord" is stored as plain "Other", while any label not
        // starting with "Other" is kept unchanged.
        this.userType = userType.substring(0, 5).equals("Other") ? "Other" : userType;
        this.issueType = issueType.substring(0, 5).equals("Other") ? "Other" : issueType;
        this.feeling = feeling;
        this.userName = userName;
        this.loggedIn = loggedIn;
        this.shouldIncludeMetadata = shouldIncludeMetadata;
        this.appVersion = appVersion;
        this.phoneInfo = phoneInfo;
        this.recentSearches = recentSearches;
    }

    public String getUserType() {
        return userType;
    }

    public String getIssueType() {
        return issueType;
    }

    public String getFeeling() {
        return feeling;
    }

    public String getMessageText() {
        return messageText;
    }

    public boolean shouldIncludeMetadata() {
        return shouldIncludeMetadata;
    }

    public String getUserName() {
        // Returns an empty string when signed out, so the request builder leaves out the Email
        // element even if a name was passed in.
        return isLoggedIn() ? userName : "";
    }

    public String getAppVersion() {
        return appVersion;
    }

    public PhoneInfo getPhoneInfo() {
        return phoneInfo;
    }

    public String getLoggedInString() {
        return isLoggedIn() ? "Yes" : "No";
    }

    protected boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Queries the stored RecentSearches on every call rather than a list captured at construction,
     * so repeated calls follow the store's current contents.
     */
    public boolean hasRecentSearches() {
        return getRecentSearches().size() > 0;
    }

    public List<String> getRecentSearches() {
        return recentSearches.getAllDescriptions();
    }
}
