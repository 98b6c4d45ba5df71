/*
 * Error types for agent data; one signals an empty network response.
 */
package com.obdato.functional.agent.data.exception

sealed class AgentRepositoryException(message: String) : RuntimeException(message) {
  class NoDataReceivedException : AgentRepositoryException("No data received from network")
}
