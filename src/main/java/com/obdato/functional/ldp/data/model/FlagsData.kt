/*
 * Four nullable status flags with no defaults, so callers must pass each one.
 */
package com.obdato.functional.ldp.data.model

data class FlagsData (
    val isPending: Boolean?,
    val isContingent: Boolean?,
    val isForeclosure: Boolean?,
    val isComingSoon: Boolean?
)
