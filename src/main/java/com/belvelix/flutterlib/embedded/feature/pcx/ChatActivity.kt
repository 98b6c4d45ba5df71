/*
 * Opens the shared PCX flow at the "chat_with_pcx_state" Flutter route.
 */
package com.belvelix.flutterlib.embedded.feature.pcx

class ChatActivity :  BasePostConnectedActivity() {

  override fun getRouteName() = "chat_with_pcx_state"
}
