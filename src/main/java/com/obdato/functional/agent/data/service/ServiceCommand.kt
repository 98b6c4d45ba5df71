/*
 * A closed set of commands, so a `when` over ServiceCommand can be exhaustive without an else
 * branch.
 */
package com.obdato.functional.agent.data.service

sealed interface ServiceCommand {
    data object StartNetworkMonitoring : ServiceCommand
    data object OpenSocket : ServiceCommand
    data class SendMessage(val payload: String, val description: String) : ServiceCommand
    data object CloseSocket : ServiceCommand
}
