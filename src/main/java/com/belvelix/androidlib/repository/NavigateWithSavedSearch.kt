/*
 * Action carrying a required moveInDateExpired flag, which has no default.
 */
package com.belvelix.androidlib.repository

data class NavigateWithSavedSearch(val moveInDateExpired: Boolean) : EventAction()
