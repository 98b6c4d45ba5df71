/*
 * Declares an empty mapper type that is injected into the agent mapper group.
 */
package com.obdato.functional.agent.presentation.mapper

interface ConsumerInfoMapper
