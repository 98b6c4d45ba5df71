package com.obdato.functional.agent.presentation.model.events

/**
 * Marker interface for user input events of the agent module.
 */
interface MyAgentUiEvent
