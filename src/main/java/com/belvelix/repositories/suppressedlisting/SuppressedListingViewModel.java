/*
 * Gives the view layer the hidden-listing state and forwards hide, unhide and lookup calls to the
 * repository.
 */
package com.belvelix.repositories.suppressedlisting;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.requests.HiddenListings.HiddenProperty;
import com.belvelix.repositories.StatefulData;

import java.util.List;

public class SuppressedListingViewModel extends ViewModel {

    SuppressedListingRepository repository;
    LifecycleOwner owner;
    private LiveData<StatefulData<List<HiddenProperty>>> mState;

    public SuppressedListingViewModel(SuppressedListingRepository repository, LifecycleOwner owner) {
        this.repository = repository;
        this.owner = owner;
    }

    public SuppressedListingRepository getRepository() {
        return repository;
    }

    /**
     * Obtains the LiveData once and reuses it, so the repository's 15-minute refresh check runs
     * only on this ViewModel's first call.
     */
    public LiveData<StatefulData<List<HiddenProperty>>> getState() {
        if (mState == null) {
            mState = repository.getStateLiveData();
        }
        return mState;
    }

    public Boolean isListingHidden(PropertyIndex propertyIndex) {
        return this.repository.isListingHidden(propertyIndex);
    }

    public void unhideListing(PropertyIndex propertyIndex) throws IndexOutOfBoundsException {
        this.repository.unhideListing(propertyIndex);
    }

    /**
     * The repository's hideListing throws IndexOutOfBoundsException when 250 or more listings are
     * hidden, and this call passes it on.
     */
    public void hideListing(PropertyIndex propertyIndex) {
        this.repository.hideListing(propertyIndex);
    }
}
