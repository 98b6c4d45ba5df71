/*
 * Declares an empty interface with no members to implement.
 */
package com.belvelix.analytics.segment

interface IReferrerCallback
