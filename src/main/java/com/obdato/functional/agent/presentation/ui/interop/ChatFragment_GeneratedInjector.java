/*
 * Declares the one call Hilt_ChatFragment makes on its component to inject a ChatFragment.
 */
package com.obdato.functional.agent.presentation.ui.interop;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
