/*
 * Interface with one method that takes the FeedbackActivity instance to inject into.
 */
package com.belvelix.feedback;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
