/*
 * Declares one method whose implementer receives an AgentAffiliationStatusActivity to inject its
 * dependencies.
 */
package com.obdato.functional.agent.presentation.ui.screen;

public interface AgentAffiliationStatusActivity_GeneratedInjector {
  void injectAgentAffiliationStatusActivity(
      AgentAffiliationStatusActivity agentAffiliationStatusActivity);
}
