/*
 * Observable source that keeps every subscriber it is given and pushes each emitted string to
 * them; subscribers are never removed, and emit never sends completion or error.
 */
package com.belvelix.javalib.service.rxemitters;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class StringEmitter implements Observable.OnSubscribe {

    List<Subscriber<? super String>> subscribers = new ArrayList<>();

    @Override
    public void call(Object object) {
        subscribe((Subscriber)object);
    }

    public void subscribe(Subscriber<? super String> subscriber) {
        subscribers.add(subscriber);
    }

    public void emit(String string) {
        for (Subscriber<? super String> subscriber : subscribers) {
            // Unsubscribed entries stay in the list but are skipped.
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(string);
            }
        }
    }
}
