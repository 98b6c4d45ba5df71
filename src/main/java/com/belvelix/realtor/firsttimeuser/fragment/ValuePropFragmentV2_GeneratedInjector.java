/*
 * Declares how a component fills a ValuePropFragmentV2's injected fields.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

public interface ValuePropFragmentV2_GeneratedInjector {
  void injectValuePropFragmentV2(ValuePropFragmentV2 valuePropFragmentV2);
}
