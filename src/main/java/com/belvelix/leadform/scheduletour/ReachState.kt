/*
 * Call or text choices, each pairing a contact-preference value with text used in a message body.
 */
package com.belvelix.leadform.scheduletour

sealed class ReachState(val contactPreference: String, val messageBodyText: String) {
    object CallMe : ReachState("call", "phone")
    object TextMe : ReachState("text", "text")
}
