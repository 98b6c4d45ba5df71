/*
 * Exposes the number of hidden listings as LiveData, starting at 0 and following the repository
 * state once observeCount is called. An observer added without a lifecycle feeds updateCount, and
 * onCleared detaches it from the most recently obtained state LiveData.
 */
package com.belvelix.repositories.suppressedlisting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.belvelix.realtor_core.javalib.model.requests.HiddenListings;
import com.belvelix.repositories.StatefulData;

import java.util.List;

public class SuppressedListingCountViewModel extends ViewModel {

    SuppressedListingRepository repository;

    private MutableLiveData<Integer> mCount;

    private final Observer<StatefulData<List<HiddenListings.HiddenProperty>>> mStateObserver = this::updateCount;
    private LiveData<StatefulData<List<HiddenListings.HiddenProperty>>> mStateLiveData;

    public SuppressedListingCountViewModel(SuppressedListingRepository repository) {
        this.repository = repository;
        mCount = new MutableLiveData<>();
        mCount.setValue(0);
    }

    /**
     * Ignores null and non-success states, so loading or error states keep the last count; a
     * success posts the list size only when it differs from the current value, so a size of 3
     * following 3 posts nothing.
     */
    private void updateCount(StatefulData<List<HiddenListings.HiddenProperty>> data) {
        if (data != null && data.status == StatefulData.Status.SUCCESS) {
            Integer oldValue = mCount.getValue();
            Integer newValue = data.value.size();
            if ((oldValue == null && newValue != null) || (oldValue != null && !oldValue.equals(newValue))) {
                mCount.postValue(newValue);
            }
        }
    }

    public LiveData<Integer> observeCount() {
        // Each call attaches the single observer to the repository state, and getStateLiveData may
        // also start a fetch.
        mStateLiveData = repository.getStateLiveData();
        mStateLiveData.observeForever(mStateObserver);
        return mCount;
    }

    @Override
    protected void onCleared() {
        // Still null when observeCount was never called.
        if (mStateLiveData != null) {
            mStateLiveData.removeObserver(mStateObserver);
        }
    }
}
