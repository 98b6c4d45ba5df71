/*
 * Builds connection records from lists of string maps, one map per connection. fromListMap keeps
 * every map that has a role. fromListMapFiltered also keeps only pending or connected statuses and
 * narrows two or more survivors to one. Both pass each kept map to fromMap, which copies each
 * value that passes Strings.isNonEmpty into a UserConnectionBuilder. It converts status, method
 * and type text through the enums' getEnumFromString and dates through DateUtils, then builds a
 * record that has getters only. The private status checks read the raw map, so filtering happens
 * before any parsing.
 */
package com.belvelix.javalib.model.domain.cobuyer;

import com.belvelix.utils.DateUtils;
import com.belvelix.utils.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserConnection {
    /**
     * Keys of the incoming map. CONNECTED_STATUS_KEY names "connection_status" and is read both by
     * fromMap and by the two private status checks, so changing it affects parsing and filtering
     * together.
     */
    private static final String
            INVITATION_TOKEN_KEY = "invitation_token",
            INVITE_SENT_TO_KEY = "invite_sent_to",
            CONNECTED_USER_MEMBER_ID_KEY = "connected_user_member_id",
            CONNECTED_STATUS_KEY = "connection_status",
            INVITATION_METHOD_KEY = "invitation_method",
            CONNECTION_TYPE_KEY = "connection_type",
            ROLE_KEY = "role",
            CONNECTED_USER_FIRST_NAME_KEY = "connected_user_first_name",
            CONNECTED_USER_LAST_NAME_KEY = "connected_user_last_name",
            CONNECTED_USER_EMAIL_KEY = "connected_user_email",
            CREATED_DATE_KEY = "created_date",
            UPDATED_DATE_KEY = "updated_date";
    /**
     * There are no setters, so these are set only by the constructor. Any field fromMap did not
     * fill stays null.
     */
    private String invitationToken;
    private String inviteSentTo;
    private String connectedUserMemberId;
    private UserConnectionStatus connectionStatus;
    private InvitationMethodType invitationMethod;
    private UserConnectionType connectionType;
    private String connectedUserFirstName;
    private String connectedUserLastName;
    private String connectedUserEmail;
    private String role;
    private Date createdDate;
    private Date updatedDate;

    /**
     * Takes twelve values by position, several of them Strings or Dates side by side, so swapping
     * two of the same type still compiles. UserConnectionBuilder.build is the route fromMap takes
     * into here.
     */
    public UserConnection(String invitationToken,
                          String inviteSentTo,
                          String connectedUserMemberId,
                          UserConnectionStatus connectionStatus,
                          InvitationMethodType invitationMethod,
                          UserConnectionType connectionType,
                          String connectedUserFirstName,
                          String connectedUserLastName,
                          String connectedUserEmail,
                          String role,
                          Date createdDate,
                          Date updatedDate) {
        this.invitationToken = invitationToken;
        this.inviteSentTo = inviteSentTo;
        this.connectedUserMemberId = connectedUserMemberId;
        this.connectionStatus = connectionStatus;
        this.invitationMethod = invitationMethod;
        this.connectionType = connectionType;
        this.connectedUserFirstName = connectedUserFirstName;
        this.connectedUserLastName = connectedUserLastName;
        this.connectedUserEmail = connectedUserEmail;
        this.role = role;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
    }

    /**
     * Always returns a new mutable ArrayList, empty for null or empty input, with input order
     * kept. Null maps, empty maps and maps whose role fails Strings.isNonEmpty are skipped. For
     * example, [{role: buyer}, null, {}] yields one UserConnection.
     */
    public static List<UserConnection> fromListMap(List<Map<String, String>> listConnectionMap) {
        List<UserConnection> userConnectionList = new ArrayList<>();
        if (listConnectionMap == null || listConnectionMap.isEmpty()) return userConnectionList;
        for (Map<String, String> userConnectionMap : listConnectionMap) {
            if (userConnectionMap != null && !userConnectionMap.isEmpty()) {
                //Do not parse empty role connections
                if (Strings.isNonEmpty(userConnectionMap.get(ROLE_KEY))) {
                    UserConnection mappedUserConnection = UserConnection.fromMap(userConnectionMap);
                    userConnectionList.add(mappedUserConnection);
                }
            }
        }
        return userConnectionList;
    }

    /**
     * Returns only the pending and connected connections. When more than one
     * remains, only a single one is returned, preferring a connected one.
     */
    public static List<UserConnection> fromListMapFiltered(List<Map<String, String>> listConnectionMap) {
        List<UserConnection> userConnectionList = new ArrayList<>();
        if (listConnectionMap == null || listConnectionMap.isEmpty()) return userConnectionList;
        // Set from the raw status alone, before the role check. A connected map with no role can
        // therefore set it even though that map never enters the list.
        boolean isConnectedUserInList = false;
        for (Map<String, String> userConnectionMap : listConnectionMap) {

            // Both checks return false for a null map, which is why they can run before the null
            // test below.
            boolean pendingType = UserConnection.isPendingUserConnection(userConnectionMap);
            boolean connectedType = UserConnection.isConnectedUserConnection(userConnectionMap);

            // If we have a Connected User Connection, remember it for later use
            if (connectedType) {
                isConnectedUserInList = true;
            }

            //Do not parse empty role connections
            if (userConnectionMap != null &&
                    !userConnectionMap.isEmpty() &&
                    Strings.isNonEmpty(userConnectionMap.get(ROLE_KEY))) {
                // Add a check for the connection status to filter the list
                // to only contain relevant connections
                if (pendingType || connectedType) {
                    UserConnection mappedUserConnection = UserConnection.fromMap(userConnectionMap);
                    userConnectionList.add(mappedUserConnection);
                }
            }
        }

        // Lists of size 0 or 1 skip this block and come back as the mutable ArrayList. Only two or
        // more survivors are narrowed to one.
        if (!userConnectionList.isEmpty() && userConnectionList.size() != 1) {
            UserConnection userConnection = null;

            // If we have a Connected User Connection, then make sure to
            // get that model from the list to return
            //
            // else we should just have the zeroeth UserConnection returned
            if (isConnectedUserInList) {
                for (UserConnection candidate : userConnectionList) {
                    if (candidate.connectionStatus == UserConnectionStatus.connected) {
                        userConnection = candidate;
                        break;
                    }
                }
            } else {
                userConnection = userConnectionList.get(0);
            }

            // Fallback to the zeroeth value
            if (userConnection == null) {
                userConnection = userConnectionList.get(0);
            }

            List<UserConnection> listUserConnection = new ArrayList<>();
            listUserConnection.add(userConnection);
            // The narrowed result is a one-element unmodifiable list, so a caller that adds to it
            // gets UnsupportedOperationException, unlike with the other return paths.
            return Collections.unmodifiableList(listUserConnection);
        }

        return userConnectionList;
    }

    /**
     * Needs a non-null map, because a null one throws NullPointerException at the first get. Each
     * key is read independently, so an absent or failing value leaves that builder field null. A
     * status, method or type text that no constant matches becomes artemisUnknown rather than
     * null. The role is stored as raw text and is not mapped through UserConnectionRole.
     */
    public static UserConnection fromMap(Map<String, String> userConnectionMap) {
        UserConnectionBuilder userConnectionBuilder = new UserConnectionBuilder();
        if (Strings.isNonEmpty(userConnectionMap.get(INVITATION_TOKEN_KEY))) {
            userConnectionBuilder.setInvitationToken(userConnectionMap.get(INVITATION_TOKEN_KEY));
        }
        if (Strings.isNonEmpty(userConnectionMap.get(INVITE_SENT_TO_KEY))) {
            userConnectionBuilder.setInviteSentTo(userConnectionMap.get(INVITE_SENT_TO_KEY));
        }
        if (Strings.isNonEmpty(userConnectionMap.get(CONNECTED_USER_MEMBER_ID_KEY))) {
            userConnectionBuilder.setConnectedUserMemberId(userConnectionMap.get(CONNECTED_USER_MEMBER_ID_KEY));
        }
        if (Strings.isNonEmpty(userConnectionMap.get(CONNECTED_STATUS_KEY))) {
            UserConnectionStatus userConnectionStatus = UserConnectionStatus.getEnumFromString(userConnectionMap.get(CONNECTED_STATUS_KEY));
            userConnectionBuilder.setConnectionStatus(userConnectionStatus);
        }
        if (Strings.isNonEmpty(userConnectionMap.get(INVITATION_METHOD_KEY))) {
            InvitationMethodType invitationMethodType = InvitationMethodType.getEnumFromString(userConnectionMap.get(INVITATION_METHOD_KEY));
            userConnectionBuilder.setInvitationMethod(invitationMethodType);
        }
        if (Strings.isNonEmpty(userConnectionMap.get(CONNECTION_TYPE_KEY))) {
            UserConnectionType mappedType = UserConnectionType.getEnumFromString(userConnectionMap.get(CONNECTION_TYPE_KEY));
            userConnectionBuilder.setConnectionType(mappedType);
        }
        if (Strings.isNonEmpty(userConnectionMap.get(ROLE_KEY))) {
            userConnectionBuilder.setRole(userConnectionMap.get(ROLE_KEY));
        }
        if (Strings.isNonEmpty(userConnectionMap.get(CONNECTED_USER_FIRST_NAME_KEY))) {
            userConnectionBuilder.setConnectedUserFirstName(userConnectionMap.get(CONNECTED_USER_FIRST_NAME_KEY));
        }
        if (Strings.isNonEmpty(userConnectionMap.get(CONNECTED_USER_LAST_NAME_KEY))) {
            userConnectionBuilder.setConnectedUserLastName(userConnectionMap.get(CONNECTED_USER_LAST_NAME_KEY));
        }
        if (Strings.isNonEmpty(userConnectionMap.get(CONNECTED_USER_EMAIL_KEY))) {
            userConnectionBuilder.setConnectedUserEmail(userConnectionMap.get(CONNECTED_USER_EMAIL_KEY));
        }
        if (Strings.isNonEmpty(userConnectionMap.get(CREATED_DATE_KEY))) {
            // Both dates go through the same DateUtils ISO 8601 parser, so whatever it returns for
            // a given string is what lands in the field.
            Date createdDate = DateUtils.StringToDate.parseIso8601TimeZoneFromDateStr(userConnectionMap.get(CREATED_DATE_KEY));
            userConnectionBuilder.setCreatedDate(createdDate);
        }
        if (Strings.isNonEmpty(userConnectionMap.get(UPDATED_DATE_KEY))) {
            Date updatedDate = DateUtils.StringToDate.parseIso8601TimeZoneFromDateStr(userConnectionMap.get(UPDATED_DATE_KEY));
            userConnectionBuilder.setUpdatedDate(updatedDate);
        }
        return userConnectionBuilder.build();
    }

    /**
     * Compares the raw connection_status text with the constant's name, exactly and with case
     * counting. This is the same text getEnumFromString maps to connected, so the filter and the
     * later status check agree.
     */
    private static boolean isConnectedUserConnection(Map<String, String> userConnectionMap) {
        if (userConnectionMap == null) return false;
        String connectionTypeValue = userConnectionMap.get(CONNECTED_STATUS_KEY);
        return Strings.isNonEmpty(connectionTypeValue) &&
                connectionTypeValue.equals(UserConnectionStatus.connected.name());
    }

    /**
     * Same exact-name test as the check above, against pending; a null map gives false.
     */
    private static boolean isPendingUserConnection(Map<String, String> userConnectionMap) {
        if (userConnectionMap == null) return false;
        String connectionTypeValue = userConnectionMap.get(CONNECTED_STATUS_KEY);
        return Strings.isNonEmpty(connectionTypeValue) &&
                connectionTypeValue.equals(UserConnectionStatus.pending.name());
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
     * Null when the map had no status value. Text that no constant matches gives artemisUnknown
     * instead.
     */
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

    /**
     * Raw role string. The two list methods build only records whose role passed
     * Strings.isNonEmpty, but a direct fromMap call can leave it null.
     */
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
