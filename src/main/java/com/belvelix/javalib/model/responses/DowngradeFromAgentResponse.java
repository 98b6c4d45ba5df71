/*
 * Empty response type with no fields or behavior of its own.
 */
package com.belvelix.javalib.model.responses;

@SuppressWarnings("unused")
public class DowngradeFromAgentResponse {
}
