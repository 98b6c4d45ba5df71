/*
 * Declares the method that injects dependencies into a ChangeAgentFragment.
 */
package com.belvelix.realtor.assignedagent.fragment;

public interface ChangeAgentFragment_GeneratedInjector {
  void injectChangeAgentFragment(ChangeAgentFragment changeAgentFragment);
}
