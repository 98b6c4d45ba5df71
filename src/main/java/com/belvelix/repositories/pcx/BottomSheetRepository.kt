/*
 * Holds bottom-sheet velocity, dragging and previous-state values as LiveData, exposing read-only
 * views and setters. Dragging and velocity setters post from any thread, while the reset and
 * previous-state setters assign synchronously on the main thread, so a pending post lands after a
 * reset.
 */
package com.belvelix.repositories.pcx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belvelix.androidlib.repository.IBottomSheetRepository
import javax.inject.Inject

class BottomSheetRepository @Inject constructor() : IBottomSheetRepository {

  private val velocityData = MutableLiveData<Pair<Float, Float>?>()
  private val dragging = MutableLiveData<Boolean>()
  private val prevStateData = MutableLiveData<Int>()

  override val prevState: LiveData<Int>
    get() = prevStateData

  override val velocity: LiveData<Pair<Float, Float>?>
    get() = velocityData

  override val isDragging: LiveData<Boolean>
    get() = dragging

  override fun resetDragging() {
    dragging.value = false
  }

  override fun resetVelocity() {
    velocityData.value = null
  }

  override fun setDragging(dragging: Boolean) {
    this.dragging.postValue(dragging)
  }

  override fun setPrevState(value: Int) {
    prevStateData.value = value
  }

  override fun setVelocity(x: Float, y: Float) {
    velocityData.postValue(Pair(x, y))
  }
}
