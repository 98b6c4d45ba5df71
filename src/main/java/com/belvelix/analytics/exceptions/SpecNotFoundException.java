package com.belvelix.analytics.exceptions;

/**
 * No spec is registered for the event's page or action.
 */
public class SpecNotFoundException extends Exception {
}
