/*
 * The hook by which Hilt's component fills MyHomeFragment's injected fields.
 */
package com.belvelix.realtor.myhome;

public interface MyHomeFragment_GeneratedInjector {
    void injectMyHomeFragment(MyHomeFragment myHomeFragment);
}
