/*
 * Carries a member id and an auth code, both final and fixed at construction, with no accessors.
 */
package com.belvelix.javalib.model.requests;

import java.io.Serializable;

@SuppressWarnings("unused")
public class GoogleNowCredentialRequest implements Serializable {
    private final String member_id;
    private final String auth_code;

    public GoogleNowCredentialRequest(String member_id, String auth_code) {
        this.member_id = member_id;
        this.auth_code = auth_code;
    }
}
