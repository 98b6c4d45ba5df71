/*
 * Holds one shared lazy-list item lambda that ignores its Unit and Int arguments and calls
 * xSimilarHomesLoadingCard.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object SimilarHomesRowSingletons {
    val loadingCard: @Composable (LazyItemScope.(Unit, Int) -> Unit) =
        @Composable { _, _ ->
            xSimilarHomesLoadingCard()
        }
}
