/*
 * Entry point through which a KeyFactsActivity gets its injected fields.
 */
package com.belvelix.ldplib.card.presentation.ui.keyfacts;

public interface KeyFactsActivity_GeneratedInjector {
  void injectKeyFactsActivity(KeyFactsActivity activity);
}
