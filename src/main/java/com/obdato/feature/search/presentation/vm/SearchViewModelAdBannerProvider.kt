package com.obdato.feature.search.presentation.vm

import com.obdato.functional.ads.domain.model.UiAdBanner
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the given model's ad banner at a list index (getAdBanner), usable wherever an
 * (Int) -> UiAdBanner? is expected. Its declared result is Any?, as the reference base's is.
 */
internal class SearchViewModelAdBannerProvider(
    model: SearchViewModel,
) : FunctionReferenceImpl(
    1,
    model,
    SearchViewModel::class.java,
    "adBannerProvider",
    "adBannerProvider(I)Lcom/obdato/functional/ads/domain/model/UiAdBanner;",
    0,
),
    Function1<Int, Any?> {
    override fun invoke(p1: Int): UiAdBanner? = (receiver as SearchViewModel).getAdBanner(p1)
}
