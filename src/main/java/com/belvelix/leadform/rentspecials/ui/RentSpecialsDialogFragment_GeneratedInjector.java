/*
 * Contract the component implements to inject a RentSpecialsDialogFragment. inject() casts the
 * component to this type.
 */
package com.belvelix.leadform.rentspecials.ui;

public interface RentSpecialsDialogFragment_GeneratedInjector {
  void injectRentSpecialsDialogFragment(RentSpecialsDialogFragment rentSpecialsDialogFragment);
}
