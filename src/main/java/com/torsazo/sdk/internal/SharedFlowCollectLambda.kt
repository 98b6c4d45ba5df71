/*
 * Feeds each value collected from the repository's tileFlow to a LabelUpdateLambda for the same
 * holder.
 */
package com.torsazo.sdk.internal

import kotlinx.coroutines.flow.collect

internal class SharedFlowCollectLambda(private val holder: ViewportDataProcessor) {

    suspend fun invoke() {
        holder.tileRepository.tileFlow.collect(LabelUpdateLambda(holder))
    }
}
