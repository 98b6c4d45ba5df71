package com.torsazo.sdk.internal

/**
 * Represents an entity visible in the current map viewport.
 * 
 * @property id The ID of the entity
 * @property count The count associated with this entity
 * @property labelData Optional value used for the entity's label
 * @property legendData Optional value used for the legend
 */
internal data class ViewPortEntity(
    val id: Long,
    val count: Int,
    val labelData: Float?,
    val legendData: Float?
)
