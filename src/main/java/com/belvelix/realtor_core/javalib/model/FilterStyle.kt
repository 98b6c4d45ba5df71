package com.belvelix.realtor_core.javalib.model

/**
 * A sort or a status filter of a listings list; a list's chosen sort and statuses travel together
 * as one set of FilterStyle.
 */
interface FilterStyle
