/*
 * Adds no members to BaseMapiResponse; it exists only as a distinct type.
 */
package com.belvelix.javalib.model.responses;

@SuppressWarnings("unused")
public class DeleteMemberResponse extends BaseMapiResponse {
}
