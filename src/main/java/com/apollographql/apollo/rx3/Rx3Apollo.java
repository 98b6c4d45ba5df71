/*
 * Wraps an Apollo call as an RxJava 3 Observable. Each subscription clones the call, enqueues the
 * clone and forwards its responses, failure and completion to the emitter. Disposing the
 * subscription cancels that clone, and callbacks that arrive after disposal are dropped.
 */
package com.apollographql.apollo.rx3;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.internal.util.Cancelable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Utility class that converts Apollo calls into {@link Observable}.
 */
public class Rx3Apollo {

  private static <T> void cancelOnObservableDisposed(final ObservableEmitter<T> emitter, final Cancelable cancelable) {
    emitter.setDisposable(getRx3Disposable(cancelable));
  }

  /**
   * The original call is never enqueued here; every subscriber runs its own clone, so the returned
   * Observable can be subscribed more than once.
   */
  public static <T> Observable<Response<T>> from(final ApolloCall<T> call) {
    Utils.checkNotNull(call, "call == null");
    return Observable.create(emitter -> subscribe(call, emitter));
  }

  private static Disposable getRx3Disposable(final Cancelable cancelable) {
    return new Disposable() {
      @Override public void dispose() {
        cancelable.cancel();
      }

      @Override public boolean isDisposed() {
        return cancelable.isCanceled();
      }
    };
  }

  private static void subscribe(ApolloCall call, ObservableEmitter emitter) throws Throwable {
    // A fresh clone per subscription keeps each subscriber from sharing one call's execution or
    // cancel state.
    ApolloCall clone = call.toBuilder().build();

    // The disposable is set before enqueue, so a dispose that happens while the request is running
    // still reaches cancel on the clone.
    cancelOnObservableDisposed(emitter, clone);

    clone.enqueue(new ApolloCall.Callback() {
      @Override public void onFailure(ApolloException e) {
        Exceptions.throwIfFatal(e);

        if (!emitter.isDisposed()) {
          emitter.onError(e);
        }
      }

      @Override public void onResponse(Response response) {
        if (!emitter.isDisposed()) {
          emitter.onNext(response);
        }
      }

      @Override public void onStatusEvent(ApolloCall.StatusEvent event) {
        // Only the COMPLETED status ends the stream; every other status event is ignored.
        if (event == ApolloCall.StatusEvent.COMPLETED) {
          if (!emitter.isDisposed()) {
            emitter.onComplete();
          }
        }
      }
    });
  }
}
