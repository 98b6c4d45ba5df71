/*
 * Sealed runtime exception with a fixed text for a message that was not sent.
 */
package com.obdato.functional.agent.data.exception

sealed class MessageSendException(message: String) : RuntimeException(message) {
    class MessageSendFailedException : MessageSendException("The message was not sent")
}
