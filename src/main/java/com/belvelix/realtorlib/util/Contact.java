/*
 * Holds a contact's name, email and phone. Provider brokers one contact-picking round: callers
 * register listeners with go, the first call while idle launches ContactActivity, and
 * setContactList hands the list to every waiting listener and marks the provider idle again.
 */
package com.belvelix.realtorlib.util;

import android.content.Context;

import com.belvelix.realtorlib.view.ContactActivity;

import java.util.ArrayList;
import java.util.List;

public class Contact {
    String name;

    String email;

    String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static class Provider {
        static Provider gInstance;

        List<OnContactListener> listenerList = new ArrayList<OnContactListener>();
        /**
         * True from launching the activity until setContactList runs; meanwhile, further go calls
         * only queue their listener.
         */
        boolean busy = false;

        public static Provider getInstance() {
            if (gInstance == null) {
                gInstance = new Provider();
            }

            return gInstance;
        }

        public void go(Context context, OnContactListener listener) {
            listenerList.add(listener);
            if (busy == false) {
                context.startActivity(ContactActivity.intentFor());
                busy = true;
            }
        }

        public void setContactList(List<Contact> contactList) {
            // Copies and clears the list before calling back, so a listener that calls go during
            // its callback adds to the fresh list. busy is still true at that point, so no new
            // activity starts for it.
            OnContactListener[] listenerArray = listenerList.toArray(new OnContactListener[0]);
            listenerList.clear();
            for (OnContactListener listener : listenerArray) {
                listener.onContactList(contactList);
            }
            busy = false;
        }
    }

    public interface OnContactListener {
        void onContactList(List<Contact> contactList);
    }
}
