/*
 * Resolves a min/max pair of range labels to list indices, keeping the range valid after one end
 * moves. Labels not found become null.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.domain.usecase.AdjustRangeFilterUseCase
import javax.inject.Inject

/**
 * Stateless, so one instance can be shared freely.
 */
internal class AdjustRangeFilterUseCaseImpl @Inject constructor() : AdjustRangeFilterUseCase {

  // Min and max point at the same item: widen the range by one step on the side that was not changed.
  private fun findAdjacentIndices(
    items: List<String>,
    currentIndexMin: Int,
    currentIndexMax: Int,
    maxValueChanged: Boolean,
  ): Pair<Int?, Int?> {
    return if (maxValueChanged) {
      val bottomIndex = items.getOrNull(currentIndexMin - 1)?.let { currentIndexMin - 1 }

      bottomIndex to currentIndexMax
    } else {
      val topIndex = items.getOrNull(currentIndexMax + 1)?.let { currentIndexMax + 1 }

      currentIndexMin to topIndex
    }
  }

  override fun adjustRange(
    items: List<String>,
    currentMin: String,
    currentMax: String,
    maxValueChanged: Boolean,
  ): Pair<Int?, Int?> {
    // indexOf returns -1 for a missing label, which is mapped to null so that end counts as unset.
    val minIndex = items.indexOf(currentMin).let { if (it == -1) null else it }
    val maxIndex = items.indexOf(currentMax).let { if (it == -1) null else it }
    // When max has been moved below min, the end that was not changed is dropped. With [a,b,c,d],
    // min c and max b changed, the result is (null, 1).
    return if (minIndex != null && maxIndex != null && maxIndex < minIndex && maxValueChanged) {
      return null to maxIndex
    } else if (minIndex != null && maxIndex != null && maxIndex < minIndex && maxValueChanged.not()) {
      return minIndex to null
    } else if (minIndex != null && maxIndex != null && minIndex != maxIndex) {
      return minIndex to maxIndex
    } else if (minIndex != null && maxIndex != null) {
      // For equal indices with [a,b,c,d], min = max = c and max changed, the result is (1, 2). At
      // index 0 getOrNull(-1) is null, giving (null, 0).
      return findAdjacentIndices(items, minIndex, maxIndex, maxValueChanged)
    } else {
      // Reached when either label is missing; the found index, if any, is returned as is.
      return minIndex to maxIndex
    }
  }
}
