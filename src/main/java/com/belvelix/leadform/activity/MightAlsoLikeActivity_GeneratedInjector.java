/*
 * Declares one method that receives a MightAlsoLikeActivity instance to inject into.
 */
package com.belvelix.leadform.activity;

public interface MightAlsoLikeActivity_GeneratedInjector {
  void injectMightAlsoLikeActivity(MightAlsoLikeActivity mightAlsoLikeActivity);
}
