/*
 * Holds typed references to the views of the feedback_activity layout, so activity code reads
 * fields instead of repeating lookups. inflate creates the layout and passes it to bind, which
 * finds each required child by ID in a fixed order. bind either builds the binding or throws,
 * naming the first missing ID. The constructor is private, so bind is the only way to get an
 * instance, and every field is final and set once. The root is cast to ConstraintLayout, so the
 * layout's top view must be one.
 */
package com.belvelix.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.feedback.R;

public final class FeedbackActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once by the constructor from the view bind found under the R.id
   * of the same name, and bind refuses to build a binding if any of them is absent.
   */
  @NonNull
  public final TextInputEditText descriptionEdittext;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextInputEditText emailEdittext;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextInputEditText nameEdittext;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextView label4;

  /**
   * Like the other fields, it is only looked up and stored here; the binding never changes its
   * visibility or progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The three AutoCompleteTextView fields (role, subtopic, topic) are views that can show a
   * suggestion dropdown from an adapter, and the binding sets no adapter on them.
   */
  @NonNull
  public final AutoCompleteTextView roleTextview;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final TextView label5;

  @NonNull
  public final AutoCompleteTextView subtopicTextview;

  @NonNull
  public final TextInputLayout inputLayout5;

  /**
   * Stored as the appcompat Toolbar type, so the layout must use that class under this ID for the
   * cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView label6;

  @NonNull
  public final AutoCompleteTextView topicTextview;

  @NonNull
  public final TextInputLayout inputLayout6;

  /**
   * Only bind calls this, after every lookup succeeded. Argument order must match the call in
   * bind, because many parameters share a type and a swapped pair would compile without error.
   */
  private FeedbackActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText descriptionEdittext,
      @NonNull TextInputLayout inputLayout1,
      @NonNull TextView label1,
      @NonNull TextInputEditText emailEdittext,
      @NonNull TextInputLayout inputLayout2,
      @NonNull TextView label2,
      @NonNull TextView label3,
      @NonNull TextInputEditText nameEdittext,
      @NonNull TextInputLayout inputLayout3,
      @NonNull TextView label4,
      @NonNull ProgressBar progressBar,
      @NonNull AutoCompleteTextView roleTextview, @NonNull TextInputLayout inputLayout4,
      @NonNull ScrollView scrollView, @NonNull Button shareButton,
      @NonNull LinearLayoutCompat linearLayout,
      @NonNull TextView label5, @NonNull AutoCompleteTextView subtopicTextview,
      @NonNull TextInputLayout inputLayout5, @NonNull Toolbar toolbar, @NonNull TextView label6,
      @NonNull AutoCompleteTextView topicTextview, @NonNull TextInputLayout inputLayout6) {
    this.rootView = rootView;
    this.descriptionEdittext = descriptionEdittext;
    this.inputLayout1 = inputLayout1;
    this.label1 = label1;
    this.emailEdittext = emailEdittext;
    this.inputLayout2 = inputLayout2;
    this.label2 = label2;
    this.label3 = label3;
    this.nameEdittext = nameEdittext;
    this.inputLayout3 = inputLayout3;
    this.label4 = label4;
    this.progressBar = progressBar;
    this.roleTextview = roleTextview;
    this.inputLayout4 = inputLayout4;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.linearLayout = linearLayout;
    this.label5 = label5;
    this.subtopicTextview = subtopicTextview;
    this.inputLayout5 = inputLayout5;
    this.toolbar = toolbar;
    this.label6 = label6;
    this.topicTextview = topicTextview;
    this.inputLayout6 = inputLayout6;
  }

  /**
   * Returns the same root view that bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment, so the inflater ignores
   * the root's layout params from a parent.
   */
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater apply parent's layout params to
    // the root while still returning the root itself. bind therefore gets the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    // Attaching happens here instead of in the inflater, and parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // The labelled block acts as a single failure exit: any null lookup breaks out to the throw
    // below. The return inside is reached only when all 23 children are found.
    missingId: {
      id = R.id.descriptionEdittext;
      // findChildViewById looks the ID up among rootView's descendants and returns null when
      // absent. Its generic return is cast to the declared type, so a view of the wrong class
      // fails with ClassCastException rather than being reported as missing.
      TextInputEditText descriptionEdittext = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdittext == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported when several are missing. For example,
      // if both label4 and toolbar are absent, the exception names label4 because it is checked
      // first.
      id = R.id.inputLayout1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.emailEdittext;
      TextInputEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.inputLayout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.nameEdittext;
      TextInputEditText nameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (nameEdittext == null) {
        break missingId;
      }

      id = R.id.inputLayout3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.roleTextview;
      AutoCompleteTextView roleTextview = ViewBindings.findChildViewById(rootView, id);
      if (roleTextview == null) {
        break missingId;
      }

      id = R.id.inputLayout4;
      TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.subtopicTextview;
      AutoCompleteTextView subtopicTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtopicTextview == null) {
        break missingId;
      }

      id = R.id.inputLayout5;
      TextInputLayout inputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.topicTextview;
      AutoCompleteTextView topicTextview = ViewBindings.findChildViewById(rootView, id);
      if (topicTextview == null) {
        break missingId;
      }

      id = R.id.inputLayout6;
      TextInputLayout inputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout6 == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even after all children were found.
      return new FeedbackActivityBinding((ConstraintLayout) rootView, descriptionEdittext,
          inputLayout1, label1, emailEdittext,
          inputLayout2, label2, label3, nameEdittext,
          inputLayout3, label4, progressBar,
          roleTextview, inputLayout4, scrollView, shareButton, linearLayout, label5,
          subtopicTextview, inputLayout5, toolbar, label6, topicTextview, inputLayout6);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, and it throws Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a binding
    // with missing views, and the message names the missing view's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
