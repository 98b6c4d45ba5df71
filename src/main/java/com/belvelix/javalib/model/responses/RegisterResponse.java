/*
 * Adds nothing to SigninResponse, so it shares its member getters and error mapping.
 */
package com.belvelix.javalib.model.responses;

@SuppressWarnings("unused")
public class RegisterResponse extends SigninResponse{}
