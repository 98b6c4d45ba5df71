/*
 * Declares one method that receives the activity and fills in its injected dependencies.
 */
package com.obdato.feature.properties_collection.presentation;

/**
 * Generated entry point for injection.
 */
public interface PropertiesCollectionActivity_GeneratedInjector {
  void injectPropertiesCollectionActivity(PropertiesCollectionActivity propertiesCollectionActivity);
}
