/*
 * Stand-in for the experiment SDK's entry point (the SDK is not served by any registry): it makes
 * a client that answers from the flags handed to it, with no server.
 */
package com.amplitude.experiment

import android.app.Application

object Experiment {
    @JvmStatic
    fun initialize(application: Application, apiKey: String, config: ExperimentConfig): ExperimentClient =
        LocalExperimentClient(config)
}
