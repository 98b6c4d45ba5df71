/*
 * Three resume-time cases; only LaunchedIntoSearchPanel carries data, a Boolean, while the other
 * two are singleton objects.
 */
package com.belvelix.realtor.search.state

sealed class RunSearchOnResumeState {
    data class LaunchedIntoSearchPanel(val launchedIntoSearchPanel: Boolean) : RunSearchOnResumeState()
    object SetOriginatorUrlAndAfterDisplayResults : RunSearchOnResumeState()
    object RunSearch : RunSearchOnResumeState()
}
