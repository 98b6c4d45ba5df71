package com.belvelix.realtor.assignedagent

/**
 * Each public message joins the private fragments below at compile time; const vals in one file
 * may be used before they are declared.
 */
const val ASSIGNED_AGENT_PHONE_NUMBER_NULL_SRP =
    "$AGENT_NO_PHONE_NUMBER when sharing PCX listing from $SRP"

const val ASSIGNED_AGENT_PHONE_NUMBER_NULL_LDP =
    "$AGENT_NO_PHONE_NUMBER when sharing PCX listing from $LDP"

const val ASSIGNED_AGENT_PHONE_NUMBER_NULL_GALLERY =
    "$AGENT_NO_PHONE_NUMBER when sharing PCX listing from $GALLERY"

const val LISTING_DETAIL_NULL_GALLERY =
    "$LISTING_DETAIL_NULL when sharing PCX listing from $GALLERY"

private const val SRP = "the SRP"
private const val LDP = "the LDP"
private const val GALLERY = "Gallery Screen"
private const val AGENT_NO_PHONE_NUMBER = "Agent has no phone number"
private const val LISTING_DETAIL_NULL = "Listing detail is null"
