package com.belvelix.realtor_core.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.logger.RealtorLog
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
fun ViewModel.launchInViewModelScope(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) {
    viewModelScope.launch(context, start) { block() }
}

/**
 * Runs [block] in viewModelScope (on the main dispatcher unless [dispatcher] is given), so it is
 * cancelled when the ViewModel is cleared.
 */
fun ViewModel.launch(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launch(dispatcher, block = block)

/**
 * Like [launch], but an exception thrown by [block] is logged instead of crashing the app.
 */
fun ViewModel.safeLaunch(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launch(dispatcher) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        RealtorLog.e(e)
    }
}
