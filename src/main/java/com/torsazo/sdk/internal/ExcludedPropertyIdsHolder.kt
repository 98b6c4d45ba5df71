/*
 * Holds a mutable set of parcel property ids that the viewport labels skip.
 */
package com.torsazo.sdk.internal

class ExcludedPropertyIdsHolder(
    var excludedParcels: Set<String>
)
