package com.obdato.feature.search.presentation.vm

import com.obdato.functional.ads.domain.model.UiAdBanner
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the given model's adBannerProvider, usable wherever an (Int) -> UiAdBanner?
 * is expected.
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
    Function1<Int, UiAdBanner?> {
    override fun invoke(p1: Int) = (receiver as SearchViewModel).adBannerProvider(p1)
}
