package com.belvelix.realtor.inject;

import com.google.inject.OutOfScopeException;
import com.google.inject.Provider;
import com.google.inject.ProvisionException;
import com.belvelix.realtor.util.RealtorLog;

/**
 * Let's you get things from the provider but handles eating any exceptions for you.
 */
public class RobustProvider {

  public static <T> T get(Provider<T> value) {
    try {
      return value.get();
    } catch (ProvisionException e) {
      RealtorLog.e("RobustProvider", "Failed to get from " + value.toString(), e);
    } catch (OutOfScopeException e) {
      RealtorLog.e("RobustProvider", "Failed to get from " + value.toString(), e);
    }
    // Only provisioning and out-of-scope failures are logged and turned into null. Any other
    // exception from the provider still propagates.
    return null;
  }

}
