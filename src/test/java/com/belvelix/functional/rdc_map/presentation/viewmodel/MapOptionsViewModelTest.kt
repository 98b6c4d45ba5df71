/*
 * Tests MapOptionsViewModel against MapOptionsManager objects built with java.lang.reflect.Proxy,
 * which answer calls by method name. The first proxy returns a shared MutableStateFlow of layer
 * states, which the test also sets directly; its updateItemSelection replaces that state with the
 * toggled item. The second proxy logs each call's name and leaves onApplyClicked suspended by
 * keeping its continuation. That lets the test show that commitPendingOptions waits until the save
 * resumes, and the main looper is idled after each change before anything is read.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import android.app.Application
import android.os.Looper
import com.belvelix.functional.rdc_map.domain.manager.MapOptionsManager
import com.belvelix.functional.rdc_map.domain.model.MapOption
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.domain.model.MapOptionItemsContainer
import com.belvelix.functional.rdc_map.domain.model.MapOptionsState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapOptionsUiState
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map layers sheet lists the manager's layers, shows a toggled layer selected, and shows a failure; its dismissal follows Apply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapOptionsViewModelTest {

    /**
     * Reading this option's data or type throws, so the tests pass only while the view model
     * passes the item along without reading either.
     */
    private val schools = MapOptionItem(object : MapOption {
        override val data get() = error("not shown")
        override val type get() = error("not shown")
    }, isSelected = false)
    /**
     * Starts in loading; the tests move it to success and failure by setting value directly.
     */
    private val layers = MutableStateFlow<MapOptionsState>(MapOptionsState.OnLoading)

    /** Keeps the layer list; a toggle selects or clears the layer in it. */
    private val manager = Proxy.newProxyInstance(
        MapOptionsManager::class.java.classLoader, arrayOf(MapOptionsManager::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getState" -> layers
            "updateItemSelection" -> {
                // args[0] is the toggled item and args[1] its new flag; the state becomes a
                // one-item list with that flag.
                val item = args[0] as MapOptionItem
                layers.value = MapOptionsState.OnSuccess(MapOptionItemsContainer(options = listOf(item.copy(isSelected = args[1] as Boolean))))
            }
            else -> null
        }
    } as MapOptionsManager

    @Test
    fun layersShowTheirSelectionAndAFailureShowsItsMessage() {
        val viewModel = MapOptionsViewModel(manager)
        // Collects the UI state flow on the main dispatcher for the length of the test, and is
        // cancelled at its end.
        val sheet = CoroutineScope(Dispatchers.Main.immediate)
        sheet.launch { viewModel.mapOptionsUiStateFlow.collect {} }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        // Before the manager has any layers, the UI state mirrors loading.
        assertEquals(MapOptionsUiState.OnLoading, viewModel.mapOptionsUiStateFlow.value)

        layers.value = MapOptionsState.OnSuccess(MapOptionItemsContainer(options = listOf(schools)))
        idle()
        // The toggle goes through the proxy's updateItemSelection, which rewrites the shared
        // state; after idling, the UI shows the layer selected and no options section.
        viewModel.onMapOptionToggled(schools, true)
        idle()
        assertEquals(
            MapOptionsUiState.OnSuccess(data = listOf(schools.copy(isSelected = true)), mapOptionsSection = null),
            viewModel.mapOptionsUiStateFlow.value,
        )

        // The failure's message passes unchanged into the UI failure state.
        layers.value = MapOptionsState.OnFailure("Map Option Items Not Found")
        idle()
        assertEquals(MapOptionsUiState.OnFailure("Map Option Items Not Found"), viewModel.mapOptionsUiStateFlow.value)
        sheet.cancel()
    }

    /** The sheet's dismissal after Apply restores the selection only once Apply has saved it, however long the save takes. */
    @Test
    fun theDismissalAfterApplyWaitsForItsSave() {
        val calls = mutableListOf<String>()
        // Keeps the continuation of the suspended onApplyClicked call until the test resumes it.
        var saving: Continuation<Unit>? = null
        val manager = Proxy.newProxyInstance(MapOptionsManager::class.java.classLoader, arrayOf(MapOptionsManager::class.java)) { _, method, args ->
            calls += method.name
            // Returning COROUTINE_SUSPENDED from a suspend method tells its caller the call has
            // not finished yet. The continuation arrives as the last argument, which is args[0]
            // because onApplyClicked takes no other argument. Every other method returns Unit.
            @Suppress("UNCHECKED_CAST")
            when (method.name) {
                "getState" -> layers
                "onApplyClicked" -> COROUTINE_SUSPENDED.also { saving = args[0] as Continuation<Unit> }
                else -> Unit
            }
        } as MapOptionsManager
        val viewModel = MapOptionsViewModel(manager)
        viewModel.onApplyClicked()
        // Close is pressed while Apply's save is still suspended.
        viewModel.onCloseClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // commitPendingOptions has not run yet: the close waits behind the unfinished save.
        assertEquals(listOf("getState", "onApplyClicked"), calls)
        // Resuming the kept continuation completes the save, so the waiting close can go on.
        saving!!.resume(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // commitPendingOptions comes last, only after onApplyClicked has completed.
        assertEquals(listOf("getState", "onApplyClicked", "commitPendingOptions"), calls)
    }
}
