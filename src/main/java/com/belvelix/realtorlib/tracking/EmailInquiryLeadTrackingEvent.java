/*
 * Tracking event for email inquiry leads that keeps the inherited empty label name.
 */
package com.belvelix.realtorlib.tracking;

public class EmailInquiryLeadTrackingEvent extends TrackingEvent {}
