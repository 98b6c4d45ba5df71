/*
 * Extends BaseMapiResponse with the signed-in member and a mapping from the server's error code to
 * a fixed set of sign-in error kinds. Member getters read straight through the member field, so
 * member must be set before any of them is called or they throw NullPointerException. Gson binds
 * the member's snake_case keys to camelCase fields.
 */
package com.belvelix.javalib.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SigninResponse extends BaseMapiResponse {
    /**
     * Sign-in error kinds produced by getSigninErrorType; UNKNOWN covers any code not mapped
     * there.
     */
    public static enum SigninErrorType {
        MEMBER_NOT_FOUND,
        DUPLICATE_EMAIL,
        INVALID_USER_OR_PASSWORD,
        CONNECTION_ERROR,
        NO_EMAIL_PERMISSION,
        UNKNOWN
    }

    /**
     * Static nested, so it can be built on its own. Its toString prints id, email and both flags,
     * but not the names.
     */
    public static class Member implements Serializable {

        public String id;
        public String email;

        @SerializedName(value = "first_name")
        public String firstName;

        @SerializedName(value = "last_name")
        public String lastName;    
        
        @SerializedName(value = "property_email_notifications")
        public Boolean propertyEmailNotifications;
        
        @SerializedName(value = "marketing_emails")
        public Boolean marketingEmails;

        @Override
        public String toString() {
            return "Member{" +
                    "id='" + id + '\'' +
                    ", email='" + email + '\'' +
                    ", propertyEmailNotifications=" + propertyEmailNotifications +
                    ", marketingEmails=" + marketingEmails +
                    '}';
        }
    }

    /**
     * Public and read by every getter below without a null check.
     */
    public Member member;

    /**
     * propertyEmailNotifications is a Boolean; a null value reads as false.
     */
    public boolean isPropertyEmailNotifications() {
    
        return Boolean.TRUE.equals(this.member.propertyEmailNotifications);
    }
    
    /**
     * Same as above: a null marketingEmails reads as false.
     */
    public boolean isMarketingEmails() {
        return Boolean.TRUE.equals(this.member.marketingEmails);
    }

    public String getMemberId() {
        return this.member.id;
    }

    public String getMemberEmail() {
        return member.email;
    }

    public String getMemberFirstName() {
        return member.firstName;
    }

    public String getMemberLastName() {
        return member.lastName;
    }

    /**
     * Example: "MemberServiceErrorInvalidMemberEmail" yields INVALID_USER_OR_PASSWORD, while any
     * unlisted code, such as an empty string, falls through to UNKNOWN.
     */
    public SigninErrorType getSigninErrorType() {
        SigninErrorType error = SigninErrorType.UNKNOWN;

        // A switch on a null String throws NullPointerException, so the inherited error code must
        // be non-null here.
        switch (this.getErrorCode()) {
            case "MemberServiceErrorMemberNotFound":
                error = SigninErrorType.MEMBER_NOT_FOUND;
                break;
            case "MemberServiceErrorDuplicateEmail":
                error = SigninErrorType.DUPLICATE_EMAIL;
                break;
            case "MemberServiceErrorInvalidMemberEmail":
                error = SigninErrorType.INVALID_USER_OR_PASSWORD;
                break;
            case "MoveServiceErrorConnect":
                error = SigninErrorType.CONNECTION_ERROR;
                break;
        }

        return error;
    }

}
