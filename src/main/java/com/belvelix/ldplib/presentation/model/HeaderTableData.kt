package com.belvelix.ldplib.presentation.model

/**
 * The header row of a history table: one cell a column, in column order.
 */
data class HeaderTableData(val cells: List<HeaderCell>)
