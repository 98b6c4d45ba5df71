package com.belvelix.repositories.pcx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belvelix.androidlib.repository.IBottomSheetRepository

class BottomSheetRepository: IBottomSheetRepository {

  private val velocity = MutableLiveData<Pair<Float, Float>?>()
  private val dragging = MutableLiveData<Boolean>()
  private val prevState = MutableLiveData<Int>()

  override fun getPrevState(): LiveData<Int> {
    return prevState
  }

  override fun getVelocity(): LiveData<Pair<Float, Float>?> {
    return velocity
  }

  override fun isDragging(): LiveData<Boolean> {
    return dragging
  }

  /**
   * Resets use value and must run on the main thread. Setters use postValue, so a post still
   * pending can overwrite a reset.
   */
  override fun resetDragging() {
    dragging.value = false
  }

  override fun resetVelocity() {
    // Null means no velocity is set.
    velocity.value = null
  }

  override fun setDragging(dragging: Boolean) {
    this.dragging.postValue(dragging)
  }

  override fun setPrevState(value: Int) {
    prevState.value = value
  }

  override fun setVelocity(x: Float, y: Float) {
    velocity.postValue(Pair(x, y))
  }
}
