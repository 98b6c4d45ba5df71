/*
 * Single no-argument callback run when a dispatch completes; can be written as a lambda.
 */
package com.belvelix.analytics.segment;

@FunctionalInterface
public interface IDispatchCallback {
    void onComplete();
}
