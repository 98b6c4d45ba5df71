/*
 * Bottom sheet state as LiveData: last velocity as an x,y pair or null, previous state, and a
 * dragging flag.
 */
package com.belvelix.androidlib.repository

import androidx.lifecycle.LiveData

interface IBottomSheetRepository {
    val velocity : LiveData<Pair<Float, Float>?>
    val prevState: LiveData<Int>
    val isDragging: LiveData<Boolean>

    fun setPrevState(value: Int)
    fun setVelocity(x: Float, y: Float)

    fun resetVelocity()

    fun setDragging(dragging: Boolean)
    fun resetDragging()
}
