/*
 * Entry point through which a component fills ValuePropFragment's injected fields.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

public interface ValuePropFragment_GeneratedInjector {
  void injectValuePropFragment(ValuePropFragment valuePropFragment);
}
