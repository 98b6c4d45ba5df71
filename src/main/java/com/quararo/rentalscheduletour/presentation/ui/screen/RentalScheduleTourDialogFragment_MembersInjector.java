/*
 * Static helper that writes an IUserStore straight into the fragment's userStore field, with no
 * null check. The field must therefore be reachable from this package.
 */
package com.quararo.rentalscheduletour.presentation.ui.screen;

import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class RentalScheduleTourDialogFragment_MembersInjector implements MembersInjector<RentalScheduleTourDialogFragment> {
    public static void injectUserStore(RentalScheduleTourDialogFragment instance, IUserStore userStore) {
        instance.userStore = userStore;
    }
}
