/*
 * Serializes signals that may arrive from several threads so the downstream subscriber sees them
 * one at a time. The caller that sets emitting under the lock delivers directly; others meanwhile
 * queue a NotificationLite entry, which the emitter drains before clearing the flag. Request and
 * cancel go straight to upstream, so onSubscribe must run first.
 */
package com.raltevo.android.vhbuildertools.reactive;

import io.reactivex.FlowableSubscriber;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
  final Subscriber<? super T> downstream;
  /**
   * When true, an error queued during emission waits behind earlier queued items instead of
   * jumping ahead.
   */
  final boolean delayError;

  Subscription upstream;
  /// Accessed by the serialized drain.
  boolean emitting;

  AppendOnlyLinkedArrayList<Object> queue;
  /**
   * Volatile so the unlocked early checks see termination set by another thread.
   */
  volatile boolean done;

  public SerializedSubscriber(Subscriber<? super T> downstream) {
    this(downstream, false);
  }

  public SerializedSubscriber(Subscriber<? super T> downstream, boolean delayError) {
    this.downstream = downstream;
    this.delayError = delayError;
  }

  @Override
  public void onSubscribe(Subscription s) {
    if (SubscriptionHelper.validate(upstream, s)) {
      upstream = s;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void request(long n) {
    upstream.request(n);
  }

  @Override
  public void cancel() {
    upstream.cancel();
  }

  @Override
  public void onNext(T t) {
    if (done) {
      return;
    }
    // A null item cancels upstream and is turned into an error.
    if (t == null) {
      upstream.cancel();
      onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
      return;
    }
    synchronized (this) {
      if (done) {
        return;
      }
      // Another thread is delivering, so queue the item for it to forward.
      if (emitting) {
        AppendOnlyLinkedArrayList<Object> q = queue;
        if (q == null) {
          q = new AppendOnlyLinkedArrayList<>(4);
          queue = q;
        }
        q.add(NotificationLite.next(t));
        return;
      }
      emitting = true;
    }
    downstream.onNext(t);
    drainQueue();
  }

  @Override
  public void onError(Throwable t) {
    if (done) {
      RxJavaPlugins.onError(t);
      return;
    }
    boolean reportError;
    synchronized (this) {
      // Another thread terminated between the unlocked check and the lock, so this error goes to
      // the global handler instead.
      if (done) {
        reportError = true;
      } else {
        reportError = false;
        if (emitting) {
          done = true;
          AppendOnlyLinkedArrayList<Object> q = queue;
          if (q == null) {
            q = new AppendOnlyLinkedArrayList<>(4);
            queue = q;
          }

          Object error = NotificationLite.error(t);
          if (delayError) {
            q.add(error);
          } else {
            // setFirst places the error in the queue's first slot so it is delivered ahead of
            // queued items.
            q.setFirst(error);
          }
          return;
        }
        done = true;
        emitting = true;
      }
    }
    if (reportError) {
      RxJavaPlugins.onError(t);
      return;
    }
    downstream.onError(t);
  }

  @Override
  public void onComplete() {
    if (done) {
      return;
    }
    synchronized (this) {
      if (done) {
        return;
      }

      if (emitting) {
        AppendOnlyLinkedArrayList<Object> q = queue;
        if (q == null) {
          q = new AppendOnlyLinkedArrayList<>(4);
          queue = q;
        }
        q.add(NotificationLite.complete());
        return;
      }

      done = true;
      emitting = true;
    }
    downstream.onComplete();
  }

  /**
   * Takes the queue under the lock and replays it outside, repeating until none is left, then
   * clears emitting; stops once accept delivers a terminal signal.
   */
  void drainQueue() {
    for (;;) {
      AppendOnlyLinkedArrayList<Object> q;
      synchronized (this) {
        q = queue;
        if (q == null) {
          emitting = false;
          return;
        }
        queue = null;
      }
      if (q.accept(downstream)) {
        return;
      }
    }
  }
}
