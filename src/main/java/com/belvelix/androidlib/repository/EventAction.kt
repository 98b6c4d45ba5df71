/*
 * Sealed base type for the actions carried by an Event.
 */
package com.belvelix.androidlib.repository

sealed class EventAction
