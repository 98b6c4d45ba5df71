/*
 * Wraps a Member that Gson reads from the JSON "member" field through the SerializedName mapping,
 * with a plain getter and setter.
 */
package com.belvelix.realtor_core.javalib.model.responses;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtor_core.javalib.model.Member;

public class UserPreferenceResponse {
    @SerializedName(value="member")
    private Member mMember;
    public Member getMember() {
        return mMember;
    }
    public void setMember(Member mMember) {
        this.mMember = mMember;
    }
}
