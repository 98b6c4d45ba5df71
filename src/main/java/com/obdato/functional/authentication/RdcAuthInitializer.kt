package com.obdato.functional.authentication

/**
 * Initializer responsible for setting up the authentication stack within the application.
 */
interface RdcAuthInitializer {
    /**
     * Synchronous, so it runs on the caller's thread and cannot suspend.
     */
    fun initialize()
}
