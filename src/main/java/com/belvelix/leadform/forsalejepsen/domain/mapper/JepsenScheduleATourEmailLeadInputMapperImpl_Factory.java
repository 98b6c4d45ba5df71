/*
 * A Dagger factory for JepsenScheduleATourEmailLeadInputMapperImpl. The factory holds no state, so
 * create returns a single shared instance from a lazily loaded holder class. Both get and the
 * static newInstance build a fresh mapper with the no-argument constructor on every call.
 */
package com.belvelix.leadform.forsalejepsen.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JepsenScheduleATourEmailLeadInputMapperImpl_Factory implements Factory<JepsenScheduleATourEmailLeadInputMapperImpl> {
  @Override
  public JepsenScheduleATourEmailLeadInputMapperImpl get() {
    return newInstance();
  }

  public static JepsenScheduleATourEmailLeadInputMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The generated component can call this static method directly to build a mapper without going
   * through the factory object.
   */
  public static JepsenScheduleATourEmailLeadInputMapperImpl newInstance() {
    return new JepsenScheduleATourEmailLeadInputMapperImpl();
  }

  private static final class InstanceHolder {
    private static final JepsenScheduleATourEmailLeadInputMapperImpl_Factory INSTANCE = new JepsenScheduleATourEmailLeadInputMapperImpl_Factory();
  }
}
