/*
 * Holds the argument key under which the veterans dialog stores its lead id.
 */
package com.belvelix.leadform.view

const val GET_LEAD_ID = "get_lead_id"
