/*
 * Mutable holder for the twelve UserConnection values. Each setter stores one value and returns
 * the same builder for chaining, and build passes the current values to the constructor.
 * UserConnection.fromMap is the shown caller, and it sets only the fields whose map values pass
 * Strings.isNonEmpty.
 */
package com.belvelix.javalib.model.domain.cobuyer;

import java.util.Date;

public class UserConnectionBuilder {
    /**
     * Declared in a different order from the constructor's parameters, with role before the name
     * and email fields. build's argument list, not this order, must follow the constructor.
     */
    private String invitationToken;
    private String inviteSentTo;
    private String connectedUserMemberId;
    private UserConnectionStatus connectionStatus;
    private InvitationMethodType invitationMethod;
    private UserConnectionType connectionType;
    private String role;
    private String connectedUserFirstName;
    private String connectedUserLastName;
    private String connectedUserEmail;
    private Date createdDate;
    private Date updatedDate;

    /**
     * Applies no defaults, so a fresh builder builds a UserConnection whose fields are all null.
     */
    public UserConnectionBuilder() {

    }

    /**
     * Each call creates a new UserConnection from the values set so far, and the builder keeps
     * them. Calling a setter afterwards and building again does not reassign the fields of a
     * record already built.
     */
    public UserConnection build() {
        return new UserConnection(
                invitationToken,
                inviteSentTo,
                connectedUserMemberId,
                connectionStatus,
                invitationMethod,
                connectionType,
                connectedUserFirstName,
                connectedUserLastName,
                connectedUserEmail,
                role,
                createdDate,
                updatedDate);
    }

    /**
     * The setters do no validation or null checks. A later call for the same field overwrites the
     * earlier value, including with null.
     */
    public UserConnectionBuilder setConnectedUserEmail(String connectedUserEmail) {
        this.connectedUserEmail = connectedUserEmail;
        return this;
    }

    public UserConnectionBuilder setConnectedUserFirstName(String connectedUserFirstName) {
        this.connectedUserFirstName = connectedUserFirstName;
        return this;
    }

    public UserConnectionBuilder setConnectedUserLastName(String connectedUserLastName) {
        this.connectedUserLastName = connectedUserLastName;
        return this;
    }

    public UserConnectionBuilder setConnectedUserMemberId(String connectedUserMemberId) {
        this.connectedUserMemberId = connectedUserMemberId;
        return this;
    }

    public UserConnectionBuilder setConnectionStatus(UserConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
        return this;
    }

    public UserConnectionBuilder setConnectionType(UserConnectionType connectionType) {
        this.connectionType = connectionType;
        return this;
    }

    public UserConnectionBuilder setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public UserConnectionBuilder setInvitationMethod(InvitationMethodType invitationMethod) {
        this.invitationMethod = invitationMethod;
        return this;
    }

    public UserConnectionBuilder setInvitationToken(String invitationToken) {
        this.invitationToken = invitationToken;
        return this;
    }

    public UserConnectionBuilder setInviteSentTo(String inviteSentTo) {
        this.inviteSentTo = inviteSentTo;
        return this;
    }

    public UserConnectionBuilder setRole(String role) {
        this.role = role;
        return this;
    }

    public UserConnectionBuilder setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
        return this;
    }

    /**
     * Mirrors UserConnection.toString under the builder's name, which shows which fields are still
     * null before build.
     */
    @Override
    public String toString() {
        return "UserConnectionBuilder{" +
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
