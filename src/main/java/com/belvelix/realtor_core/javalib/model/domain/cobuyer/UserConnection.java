/*
 * Builds user connection records from string maps and exposes them only through getters. fromMap
 * reads each known key, converts status, invitation method and type through their enums' fallback
 * parsers and dates through DateUtils, and passes the values to UserConnectionBuilder, which calls
 * the constructor. fromListMap converts every map that has a role. fromListMapFiltered keeps only
 * pending or connected entries and, when there are several, narrows them to one, preferring a
 * connected one. The private status helpers compare against enum names, as the enum parser does,
 * so the two stay consistent.
 */
package com.belvelix.realtor_core.javalib.model.domain.cobuyer;

import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserConnection {

    /**
     * Map keys read by fromMap; connection_status is also read by the two status helpers used in
     * filtering.
     */
    private static final String CONNECTED_STATUS_KEY = "connection_status";
    private static final String CONNECTED_USER_MEMBER_ID_KEY = "connected_user_member_id";
    private static final String CONNECTION_TYPE_KEY = "connection_type";
    private static final String CONNECTED_USER_FIRST_NAME_KEY = "connected_user_first_name";
    private static final String CONNECTED_USER_LAST_NAME_KEY = "connected_user_last_name";
    private static final String CONNECTED_USER_EMAIL_KEY = "connected_user_email";
    private static final String CONNECTED_USER_PROFILE_IMAGE_URL = "connected_user_profile_image_url";
    private static final String INVITATION_METHOD_KEY = "invitation_method";
    private static final String INVITATION_TOKEN_KEY = "invitation_token";
    private static final String INVITE_SENT_TO_KEY = "invite_sent_to";
    private static final String ROLE_KEY = "role";
    private static final String CREATED_DATE_KEY = "created_date";
    private static final String UPDATED_DATE_KEY = "updated_date";

    private String invitationToken;
    private String inviteSentTo;
    private String connectedUserMemberId;
    private UserConnectionStatus connectionStatus;
    private InvitationMethodType invitationMethod;
    private UserConnectionType connectionType;
    private String connectedUserFirstName;
    private String connectedUserLastName;
    private String connectedUserEmail;
    private String connectedUserProfileImageUrl;
    private String role;
    private Date createdDate;
    private Date updatedDate;

    /**
     * The parameter order differs from the field order: the profile image URL comes before the
     * names. UserConnectionBuilder.build passes its arguments in exactly this order, so reordering
     * here means changing it too. Values, including the Date objects, are stored as given, with no
     * copying or checks.
     */
    public UserConnection(String invitationToken,
                          String inviteSentTo,
                          String connectedUserMemberId,
                          UserConnectionStatus userConnectionStatus,
                          InvitationMethodType invitationMethod,
                          UserConnectionType connectionType,
                          String connectedUserProfileImageUrl,
                          String connectedUserFirstName,
                          String connectedUserLastName,
                          String connectedUserEmail,
                          String role,
                          Date createdDate,
                          Date updatedDate) {

        this.invitationToken = invitationToken;
        this.inviteSentTo = inviteSentTo;
        this.connectedUserMemberId = connectedUserMemberId;
        this.connectionStatus = userConnectionStatus;
        this.invitationMethod = invitationMethod;
        this.connectionType = connectionType;
        this.connectedUserProfileImageUrl = connectedUserProfileImageUrl;
        this.connectedUserFirstName = connectedUserFirstName;
        this.connectedUserLastName = connectedUserLastName;
        this.connectedUserEmail = connectedUserEmail;
        this.role = role;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
    }

    /**
     * Returns a new mutable list in input order, empty for null or empty input. It skips null
     * maps, empty maps and maps whose role fails Strings.isNonEmpty. Status is not checked, so
     * declined or withdrawn connections are kept.
     */
    public static List<UserConnection> fromListMap(List<Map<String, String>> data) {

        List<UserConnection> userConnectionsList = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (Map<String, String> connectionsMap: data) {
                if (connectionsMap != null && !connectionsMap.isEmpty()){

                    // only maps that carry a role
                    if(Strings.isNonEmpty(connectionsMap.get(ROLE_KEY))) {
                        // fromMap receives this same map, so the role check guarantees every built
                        // connection has a role set.
                        UserConnection connection = fromMap(connectionsMap);
                        userConnectionsList.add(connection);
                    }
                }
            }
        }

        return userConnectionsList;
    }

    // returns at most one connection, preferring a connected one over pending ones
    public static List<UserConnection> fromListMapFiltered(List<Map<String, String>> data) {
        // Collects candidates first: non-null, non-empty maps with a role whose status is exactly
        // pending or connected, kept in input order.
        List<UserConnection> userConnectionsList = new ArrayList<>();
        List<UserConnection> userConnectionsListFiltered = new ArrayList<>();

        // Set by any map with connected status, even one later skipped for lacking a role, so it
        // can be true while no connected entry reaches the candidate list.
        boolean hasConnectedUserConnection = false;

        if (data != null && !data.isEmpty()) {

            for (Map<String, String> connectionsMap : data) {
                // Null maps are skipped before the status helpers call get on them.
                if (connectionsMap == null) continue;

                boolean isValidPendingConnectionData = isPendingUserConnection(connectionsMap);
                boolean isValidConnectedUserConnectionData = isConnectedUserConnection(connectionsMap);

                if (isValidConnectedUserConnectionData) {
                    hasConnectedUserConnection = true;
                }

                if (!connectionsMap.isEmpty() &&
                        Strings.isNonEmpty(connectionsMap.get(ROLE_KEY)) && (isValidPendingConnectionData || isValidConnectedUserConnectionData )) {
                    // only maps with a role that hold either a pending or a connected connection

                    UserConnection connection = fromMap(connectionsMap);
                    userConnectionsList.add(connection);
                }
            }


            // Zero or one candidate is returned as the working ArrayList itself; only two or more
            // go through the narrowing below.
            if (!userConnectionsList.isEmpty() && userConnectionsList.size() != 1) {

                UserConnection filteredUserConnection = null;

                // Example: maps A pending with role buyer, B connected with role cobuyer, C
                // declined with role buyer. C is dropped because it is neither pending nor
                // connected, the candidates are [A, B], the flag is true, and the loop picks B,
                // giving [B].
                if (hasConnectedUserConnection) {

                    for (UserConnection uc: userConnectionsList) {
                        if (uc.getConnectionStatus() == UserConnectionStatus.connected) {
                            filteredUserConnection = uc;
                            break;
                        }
                    }

                } else {
                    // no connected user, only pending connections: return the first connection in the list

                    filteredUserConnection = userConnectionsList.get(0);
                }

                // Reached when the flag was set by a connected map that had no role. Example: A
                // pending, D pending and B connected without a role give candidates [A, D]; none
                // is connected, so this falls back to A.
                if (filteredUserConnection == null) {
                    filteredUserConnection = userConnectionsList.get(0);
                }

                userConnectionsListFiltered.add(filteredUserConnection);
                // Only this branch wraps the result as unmodifiable; the other branches return a
                // mutable ArrayList.
                userConnectionsListFiltered = Collections.unmodifiableList(userConnectionsListFiltered);
            } else {
                userConnectionsListFiltered = userConnectionsList;
            }

        }

        // Null or empty data returns the empty list created at the top.
        return userConnectionsListFiltered;
    }

    /**
     * data must be non-null, since every step calls get on it. Each entry is copied only when
     * Strings.isNonEmpty accepts it; otherwise the builder field stays null. So a missing status
     * gives a null connectionStatus, while a present but unrecognized one gives artemisUnknown.
     */
    public static UserConnection fromMap(Map<String, String> data) {

        UserConnectionBuilder userConnectionBuilder = new UserConnectionBuilder();

        if (Strings.isNonEmpty(data.get(INVITATION_TOKEN_KEY))) {
            userConnectionBuilder.setInvitationToken(data.get(INVITATION_TOKEN_KEY));
        }

        if (Strings.isNonEmpty(data.get(INVITE_SENT_TO_KEY))) {
            userConnectionBuilder.setInviteSentTo(data.get(INVITE_SENT_TO_KEY));
        }

        if (Strings.isNonEmpty(data.get(CONNECTED_USER_MEMBER_ID_KEY))) {
            userConnectionBuilder.setConnectedUserMemberId(data.get(CONNECTED_USER_MEMBER_ID_KEY));
        }

        if(Strings.isNonEmpty(data.get(CONNECTED_STATUS_KEY))) {
            userConnectionBuilder.setConnectionStatus(UserConnectionStatus.getEnumFromString(data.get(CONNECTED_STATUS_KEY)));
        }

        if(Strings.isNonEmpty(data.get(INVITATION_METHOD_KEY))) {
            userConnectionBuilder.setInvitationMethod(InvitationMethodType.getEnumFromString(data.get(INVITATION_METHOD_KEY)));
        }

        if(Strings.isNonEmpty(data.get(CONNECTION_TYPE_KEY))) {
            userConnectionBuilder.setConnectionType(UserConnectionType.getEnumFromString(data.get(CONNECTION_TYPE_KEY)));
        }

        if (Strings.isNonEmpty(data.get(ROLE_KEY))) {
            userConnectionBuilder.setRole(data.get(ROLE_KEY));
        }

        if (Strings.isNonEmpty(data.get(CONNECTED_USER_PROFILE_IMAGE_URL))) {
            userConnectionBuilder.setConnectedUserProfileImageUrl(data.get(CONNECTED_USER_PROFILE_IMAGE_URL));
        }

        if (Strings.isNonEmpty(data.get(CONNECTED_USER_FIRST_NAME_KEY))) {
            userConnectionBuilder.setConnectedUserFirstName(data.get(CONNECTED_USER_FIRST_NAME_KEY));
        }

        if (Strings.isNonEmpty(data.get(CONNECTED_USER_LAST_NAME_KEY))) {
            userConnectionBuilder.setConnectedUserLastName(data.get(CONNECTED_USER_LAST_NAME_KEY));
        }

        if (Strings.isNonEmpty(data.get(CONNECTED_USER_EMAIL_KEY))) {
            userConnectionBuilder.setConnectedUserEmail(data.get(CONNECTED_USER_EMAIL_KEY));
        }

        if (Strings.isNonEmpty(data.get(CREATED_DATE_KEY))) {
            // Both dates go through the same DateUtils ISO 8601 parser, and the builder stores
            // whatever it returns.
            userConnectionBuilder.setCreatedDate(DateUtils.StringToDate.parseIso8601TimeZoneFromDateStr(data.get(CREATED_DATE_KEY)));
        }

        if (Strings.isNonEmpty(data.get(UPDATED_DATE_KEY))) {
            userConnectionBuilder.setUpdatedDate(DateUtils.StringToDate.parseIso8601TimeZoneFromDateStr(data.get(UPDATED_DATE_KEY)));
        }

        return userConnectionBuilder.build();
    }

    /**
     * True only for an exact, case-sensitive match with the name of the connected constant; a null
     * or empty status gives false. Renaming the constant changes the string this expects.
     */
    private static boolean isConnectedUserConnection(Map<String, String> connectionsMap) {
        String connectionStatusString = connectionsMap.get(CONNECTED_STATUS_KEY);
        return Strings.isNonEmpty(connectionStatusString) && connectionStatusString.equals(UserConnectionStatus.connected.name());
    }

    /**
     * The same test against pending; since the status is one string, a map can satisfy at most one
     * of the two helpers.
     */
    private static boolean isPendingUserConnection(Map<String, String> connectionsMap) {
        String connectionStatusString = connectionsMap.get(CONNECTED_STATUS_KEY);
        return Strings.isNonEmpty(connectionStatusString) && connectionStatusString.equals(UserConnectionStatus.pending.name());
    }

    public String getConnectedUserEmail() {
        return connectedUserEmail;
    }

    public String getConnectedUserFirstName() {
        return connectedUserFirstName;
    }

    public String getConnectedUserLastName() {
        return connectedUserLastName;
    }

    public String getConnectedUserMemberId() {
        return connectedUserMemberId;
    }

    /**
     * Joins the first and last names with one space when both are present, returns whichever one
     * is non-null otherwise, and returns null when both are null. Example: first "A" and last null
     * gives "A"; first "A" and last "B" gives "A B".
     */
    public String getConnectedUserName() {

        if (connectedUserFirstName == null && connectedUserLastName == null) {
            return null;
        } else if (connectedUserLastName == null) {
            return connectedUserFirstName;
        } else if (connectedUserFirstName == null) {
            return connectedUserLastName;
        } else {
            return connectedUserFirstName + " " + connectedUserLastName;
        }

    }

    public String getConnectedUserProfileImageUrl() {
        return connectedUserProfileImageUrl;
    }

    public UserConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    public UserConnectionType getConnectionType() {
        return connectionType;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public InvitationMethodType getInvitationMethod() {
        return invitationMethod;
    }

    public String getInvitationToken() {
        return invitationToken;
    }

    public String getInviteSentTo() {
        return inviteSentTo;
    }

    public String getRole() {
        return role;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public String toString() {
        return "UserConnection{" +
                "invitationToken='" + invitationToken + '\'' +
                ", inviteSentTo='" + inviteSentTo + '\'' +
                ", connectedUserMemberId='" + connectedUserMemberId + '\'' +
                ", connectionStatus=" + connectionStatus +
                ", invitationMethod=" + invitationMethod +
                ", connectionType=" + connectionType +
                ", connectedUserFirstName='" + connectedUserFirstName + '\'' +
                ", connectedUserLastName='" + connectedUserLastName + '\'' +
                ", connectedUserEmail='" + connectedUserEmail + '\'' +
                ", role='" + role + '\'' +
                ", createdDate=" + createdDate +
                ", updatedDate=" + updatedDate +
                '}';
    }
}
