/*
 * Collects the thirteen UserConnection values through chained setters and creates a UserConnection
 * on build. Unset fields stay null, so build can be called at any point; fromMap relies on this
 * and sets only the entries present in its map. build does not reset the builder, so calling it
 * again yields another UserConnection with the same values.
 */
package com.belvelix.realtor_core.javalib.model.domain.cobuyer;

import java.util.Date;

public class UserConnectionBuilder {

    /**
     * All fields start null and are passed unchanged to the constructor; nothing here validates
     * them or supplies defaults.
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
    private String connectedUserProfileImageUrl;
    private String role;
    private Date createdDate;
    private Date updatedDate;

    /**
     * Arguments follow the constructor's parameter order, with the profile image URL placed before
     * the first and last names rather than in field order. All of these are strings, so swapping
     * them would compile and put a URL into a name field.
     */
    public UserConnection build() {

        return new UserConnection(invitationToken,
                inviteSentTo,
                connectedUserMemberId,
                connectionStatus,
                invitationMethod,
                connectionType,
                connectedUserProfileImageUrl,
                connectedUserFirstName,
                connectedUserLastName,
                connectedUserEmail,
                role, createdDate,
                updatedDate
        );
    }

    /**
     * Each setter stores the value as given, including null, and returns this so calls can be
     * chained. A later call for the same field overwrites the earlier value.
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

    public UserConnectionBuilder setConnectedUserProfileImageUrl(String connectedUserProfileImageUrl) {
        this.connectedUserProfileImageUrl = connectedUserProfileImageUrl;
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

    /**
     * The Date is kept by reference, so the built UserConnection shares the same object with the
     * caller.
     */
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

    @Override
    public String toString() {
        // Unlike UserConnection.toString, this also includes the profile image URL.
        return "UserConnectionBuilder{" +
                "invitationToken='" + invitationToken + '\'' +
                ", inviteSentTo='" + inviteSentTo + '\'' +
                ", connectedUserMemberId='" + connectedUserMemberId + '\'' +
                ", connectionStatus=" + connectionStatus +
                ", invitationMethod=" + invitationMethod +
                ", connectionType=" + connectionType +
                ", connectedUserProfileImageUrl='" + connectedUserProfileImageUrl + '\'' +
                ", connectedUserFirstName='" + connectedUserFirstName + '\'' +
                ", connectedUserLastName='" + connectedUserLastName + '\'' +
                ", connectedUserEmail='" + connectedUserEmail + '\'' +
                ", role='" + role + '\'' +
                ", createdDate=" + createdDate +
                ", updatedDate=" + updatedDate +
                '}';
    }
}
