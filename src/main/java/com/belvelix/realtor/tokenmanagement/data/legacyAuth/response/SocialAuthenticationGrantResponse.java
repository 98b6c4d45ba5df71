/*
 * Adds the "new_member" flag to an authentication grant response; the getter returns a boxed
 * Boolean, which stays null when that key is absent.
 */
package com.belvelix.realtor.tokenmanagement.data.legacyAuth.response;

import com.google.gson.annotations.SerializedName;

public class SocialAuthenticationGrantResponse extends AuthenticationGrantResponse {

    @SerializedName("new_member")
    private Boolean isNewMember;

    public Boolean isNewMember() {
        return isNewMember;
    }

    public void setIsNewMember(boolean isNewMember) {
        this.isNewMember = isNewMember;
    }

}
