package com.belvelix.realtor.util.livedata

/**
 * A value that a view model hands its screen once through LiveData: the first observer that asks
 * for it with getContentIfNotHandled gets it, later ones get null (a LiveData replays its value to
 * each new observer).
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
