/*
 * Declares the member-injection hook that fills a KeyFactsActivity's fields.
 */
package com.belvelix.ldplib.card.keyfacts;

public interface KeyFactsActivity_GeneratedInjector {
  void injectKeyFactsActivity(KeyFactsActivity keyFactsActivity);
}
