/*
 * Declares the single entry point that injects dependencies into a PostConnectionActivity.
 */
package com.belvelix.realtor.pcx;

public interface PostConnectionActivity_GeneratedInjector {
  void injectPostConnectionActivity(PostConnectionActivity postConnectionActivity);
}
