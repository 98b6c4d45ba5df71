/*
 * Holds a time label and its description text, which may be empty.
 */
package com.obdato.designsystems.view

data class TimeSelectionItemModel(val time: String, val timeDesc: String)
