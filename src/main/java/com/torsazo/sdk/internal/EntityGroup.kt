/*
 * Holds a count beside an untyped entity list, with no check that they agree.
 */
package com.torsazo.sdk.internal

internal class EntityGroup(
    val count: Int,
    val entities: List<Any>
)
