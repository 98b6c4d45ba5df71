package com.belvelix.repositories.pcx;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.UserStore;
import com.belvelix.settings.Keys;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The assigned agent as the account tab and the post-connection screens read it: whether an agent
 * is assigned (from the user store) and the agent's name, phone, photo, brokerage, bio and areas
 * served, as the user store's preferences hold them under the agent keys.
 */
@Singleton
public class PostConnectionRepository {

    private final MutableLiveData<Boolean> isAgentAssigned;
    private final MutableLiveData<String> assignedAgentFullName;
    private final MutableLiveData<String> phoneNumber;
    private final MutableLiveData<String> photoUrl;
    private final MutableLiveData<String> brokerageName;
    private final MutableLiveData<String> bio;
    private final MutableLiveData<String> areasServed;

    @Inject
    public PostConnectionRepository(@ApplicationContext Context context, IUserStore userStore) {
        SharedPreferences preferences = context.getSharedPreferences(
                context.getPackageName() + "." + UserStore.USER_STORE_NAME, Context.MODE_PRIVATE);
        isAgentAssigned = new MutableLiveData<>(userStore.isAgentAssigned());
        assignedAgentFullName = new MutableLiveData<>(read(preferences, Keys.KEY_AGENT_ASSIGNED_FULL_NAME));
        phoneNumber = new MutableLiveData<>(read(preferences, Keys.KEY_AGENT_ASSIGNED_PHONE_NUMBER));
        photoUrl = new MutableLiveData<>(read(preferences, Keys.KEY_AGENT_ASSIGNED_PHOTO));
        brokerageName = new MutableLiveData<>(read(preferences, Keys.KEY_AGENT_ASSIGNED_BROKER_NAME));
        bio = new MutableLiveData<>(read(preferences, Keys.KEY_AGENT_ASSIGNED_BIO));
        areasServed = new MutableLiveData<>(read(preferences, Keys.KEY_AGENT_ASSIGNED_AREAS_SERVED));
    }

    // An empty or missing value reads as null.
    private static String read(SharedPreferences preferences, String key) {
        String value = preferences.getString(key, null);
        return value == null || value.isEmpty() ? null : value;
    }

    public LiveData<Boolean> isAgentAssigned() {
        return isAgentAssigned;
    }

    public LiveData<String> getAssignedAgentFullName() {
        return assignedAgentFullName;
    }

    public LiveData<String> getPhoneNumber() {
        return phoneNumber;
    }

    public LiveData<String> getPhotoUrl() {
        return photoUrl;
    }

    public LiveData<String> getBrokerageName() {
        return brokerageName;
    }

    public LiveData<String> getBio() {
        return bio;
    }

    public LiveData<String> getAreasServed() {
        return areasServed;
    }
}
