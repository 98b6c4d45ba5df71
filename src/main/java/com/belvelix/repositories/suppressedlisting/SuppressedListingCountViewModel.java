package com.belvelix.repositories.suppressedlisting;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belvelix.realtor_core.javalib.model.requests.HiddenListings;
import com.belvelix.repositories.StatefulData;

import java.util.List;

/**
 * Exposes the hidden-listing count. It starts at 0 and changes only on successful repository
 * states.
 */
public class SuppressedListingCountViewModel extends ViewModel {

    SuppressedListingRepository repository;
    LifecycleOwner owner;

    private MutableLiveData<Integer> mCount;

    public SuppressedListingCountViewModel(SuppressedListingRepository repository, LifecycleOwner owner) {
        this.repository = repository;
        this.owner = owner;
        mCount = new MutableLiveData<>();
        mCount.setValue(0);
    }

    private void updateCount(StatefulData<List<HiddenListings.HiddenProperty>> data) {
        if (data != null && data.status == StatefulData.Status.SUCCESS) {
            Integer oldValue = mCount.getValue();
            Integer newValue = data.value.size();
            // Posts only on change, so count observers are not woken by repeated states of the
            // same size.
            if ((oldValue == null && newValue != null) || (oldValue != null && !oldValue.equals(newValue))) {
                mCount.postValue(newValue);
            }
        }
    }

    public LiveData<Integer> observeCount() {
        // Each call adds another observer on the repository state, and getStateLiveData may also
        // start a fetch.
        repository.getStateLiveData().observe(owner, (data) -> {
            updateCount(data);
        });
        return mCount;
    }
}
