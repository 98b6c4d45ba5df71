/*
 * Starts the saved-listings refresh inside the activity's lifecycle scope and returns its Job. The
 * launch is tied to that scope, so it is cancelled with the activity's lifecycle.
 */
package com.belvelix.realtor.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * JvmOverloads gives Java callers an overload that omits the dispatcher and uses IO.
 */
@JvmOverloads
fun AppCompatActivity.xRefreshSavedListingsRewrite(
    refreshSavedListingsUseCase: RefreshSavedListingsUseCase,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : Job =
    lifecycleScope.launch(dispatcher) {
        refreshSavedListingsUseCase()
    }
