/*
 * Header cell data; the icon is optional and the test tag defaults to "headerCell".
 */
package com.belvelix.ldplib.presentation.model

data class HeaderCell(val text: Int, val icon: Int? = null, val testTag: String = "headerCell")
