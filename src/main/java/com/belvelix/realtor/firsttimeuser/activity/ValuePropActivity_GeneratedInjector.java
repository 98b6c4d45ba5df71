/*
 * Entry point through which a component fills ValuePropActivity's injected fields.
 */
package com.belvelix.realtor.firsttimeuser.activity;

public interface ValuePropActivity_GeneratedInjector {
  void injectValuePropActivity(ValuePropActivity valuePropActivity);
}
