/*
 * Callback contract that delivers a single untyped result object.
 */
package com.belvelix.repositories.account

interface DeleteAccountCallback {
    fun onResult(result: Any)
}
