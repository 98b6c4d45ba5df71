/*
 * Declares the one method a component implements to inject a FeedbackActivity's members.
 */
package com.belvelix.feedback.presentation.ui;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
