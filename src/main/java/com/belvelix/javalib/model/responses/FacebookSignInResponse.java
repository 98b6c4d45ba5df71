/*
 * Adds nothing to SigninResponse, so it shares its member getters and error mapping.
 */
package com.belvelix.javalib.model.responses;

public class FacebookSignInResponse extends SigninResponse {
}
