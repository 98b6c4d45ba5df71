package com.belvelix.realtor.legacyExperimentation.startup

/**
 * The experimentation start-up step as the graph binds it (ExperimentationModule); nothing calls
 * a member of it yet.
 */
interface IExperimentationInitializer
