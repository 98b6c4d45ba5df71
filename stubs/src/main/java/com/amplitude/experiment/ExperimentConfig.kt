/*
 * Stand-in for the experiment SDK's configuration (the SDK is not served by any registry): the
 * builder options the app sets.
 */
package com.amplitude.experiment

/**
 * Only initialVariants is read, seeding LocalExperimentClient's answers; unlike the real SDK,
 * nothing here acts on fetchOnStart, pollOnStart, automaticExposureTracking or initialFlags.
 */
class ExperimentConfig private constructor(builder: Builder) {
    val fetchOnStart = builder.fetchOnStart
    val automaticExposureTracking = builder.automaticExposureTracking
    val pollOnStart = builder.pollOnStart
    val initialFlags = builder.initialFlags
    val initialVariants: Map<String, Variant> = builder.initialVariants

    class Builder {
        internal var fetchOnStart = true
        internal var automaticExposureTracking = true
        internal var pollOnStart = true
        internal var initialFlags: String? = null
        internal var initialVariants: Map<String, Variant> = emptyMap()

        fun fetchOnStart(value: Boolean) = apply { fetchOnStart = value }
        fun automaticExposureTracking(value: Boolean) = apply { automaticExposureTracking = value }
        fun pollOnStart(value: Boolean) = apply { pollOnStart = value }
        fun initialFlags(value: String?) = apply { initialFlags = value }
        fun initialVariants(value: Map<String, Variant>) = apply { initialVariants = value }
        fun build() = ExperimentConfig(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
