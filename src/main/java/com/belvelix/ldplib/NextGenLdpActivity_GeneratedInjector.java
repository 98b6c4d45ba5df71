/*
 * Declares the single method through which a NextGenLdpActivity instance receives its injected
 * dependencies.
 */
package com.belvelix.ldplib;

public interface NextGenLdpActivity_GeneratedInjector {
  void injectNextGenLdpActivity(NextGenLdpActivity nextGenLdpActivity);
}
