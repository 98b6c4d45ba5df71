/*
 * Holds a required count alongside an optional maximum.
 */
package com.belvelix.ldplib.model

data class DPADataModel(val count: Int, val max: Int?)
