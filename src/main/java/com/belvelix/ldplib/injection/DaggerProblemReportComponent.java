/*
 * Assembles a ProblemReportComponent from a ProblemReportModule passed in through its Builder, and
 * build() is the only way to create one.
 */
package com.belvelix.ldplib.injection;

import com.belvelix.ldplib.model.ProblemReportViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProblemReportComponent implements ProblemReportComponent {
  private Provider<ProblemReportViewModel> viewModelProvider;

  private DaggerProblemReportComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck wraps the module's factory so the view model is created on the first get() and
    // the same instance is returned afterwards.
    this.viewModelProvider =
        DoubleCheck.provider(ProblemReportModule_ProvideProblemReportViewModelFactory.create(builder.module));
  }

  public static final class Builder {
    private ProblemReportModule module;

    private Builder() {
    }

    public Builder setModule(ProblemReportModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ProblemReportComponent build() {
      // setModule already rejects null, so this catches only a builder whose setModule was never
      // called.
      if (module == null) {
        throw new IllegalStateException(ProblemReportModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProblemReportComponent(this);
    }
  }
}
