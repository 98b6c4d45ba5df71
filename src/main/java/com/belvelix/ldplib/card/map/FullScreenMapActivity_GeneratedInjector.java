/*
 * Declares one method that injects dependencies into a FullScreenMapActivity.
 */
package com.belvelix.ldplib.card.map;

public interface FullScreenMapActivity_GeneratedInjector {
  void injectFullScreenMapActivity(FullScreenMapActivity fullScreenMapActivity);
}
