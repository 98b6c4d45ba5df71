/*
 * Callback for loading user connections: success receives the list, and error carries no details.
 */
package com.belvelix.repositories.cobuyer

import com.belvelix.realtor_core.javalib.model.domain.cobuyer.UserConnection

interface IOnGetConnection {
    fun success(userConnections: List<UserConnection>)
    fun error()
}
