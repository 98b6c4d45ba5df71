/*
 * Stand-in for the experiment SDK's user (the SDK is not served by any registry): the fields the
 * app sets and reads.
 */
package com.amplitude.experiment

class ExperimentUser(
    @JvmField val userId: String? = null,
    @JvmField val version: String? = null,
    @JvmField val userProperties: Map<String, Any?>? = null,
) {
    fun copyToBuilder(): Builder = Builder().userId(userId).version(version).userProperties(userProperties)

    class Builder {
        private var userId: String? = null
        private var version: String? = null
        private var userProperties: Map<String, Any?>? = null

        fun userId(value: String?) = apply { userId = value }
        fun version(value: String?) = apply { version = value }
        fun userProperties(value: Map<String, Any?>?) = apply { userProperties = value }
        fun build() = ExperimentUser(userId, version, userProperties)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
