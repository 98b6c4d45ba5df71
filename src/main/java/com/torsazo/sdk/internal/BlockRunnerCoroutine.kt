package com.torsazo.sdk.internal

/** Runs [block] and returns its result. */
internal suspend fun <T> blockRunnerCoroutine(block: suspend () -> T): T = block()
