/*
 * A Provider whose get() always returns null, passed to getEngine.
 */
package com.belvelix.flutterlib.embedded.base

import javax.inject.Provider

internal object NullEngineProvider : Provider<Void?> {
    override fun get(): Void? {
        return null
    }
}
