/*
 * Maps each upstream item to a Single and relays only the result of the latest one; a new item
 * disposes the inner Single still pending and replaces it. SwitchMapSingleSubscriber keeps the
 * current inner observer in an AtomicReference and gathers errors in an AtomicThrowable. It sends
 * every emission and terminal signal through drain, which its own AtomicInteger count serialises.
 * SwitchMapInnerObserver stores its success value and calls back into drain or innerError.
 */
package com.raltevo.android.vhbuildertools.operators;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSwitchMapSingle<T, R> extends Observable<R> {
    final Observable<T> upstream;
    final Function<? super T, ? extends SingleSource<? extends R>> mapper;
    final boolean delayErrors;

    public ObservableSwitchMapSingle(Observable<T> upstream, Function<? super T, ? extends SingleSource<? extends R>> mapper,
                                boolean delayErrors) {
        this.upstream = upstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        // When upstream is a Callable, the helper maps its value and wires the resulting Single
        // straight to the observer, so no SwitchMapSingleSubscriber is created; otherwise a normal
        // subscription is made.
        if (!ScalarSourceHelper.subscribeScalarSingle(this.upstream, this.mapper, observer)) {
            this.upstream.subscribe(new SwitchMapSingleSubscriber(observer, this.mapper, this.delayErrors));
        }
    }

    static final class SwitchMapSingleSubscriber<T, R> extends AtomicInteger implements Observer<T>, Disposable {
        // Marker stored once this observer is terminated; no further inner sources are accepted after it.
        static final SwitchMapInnerObserver<Object> EMPTY_INNER = new SwitchMapInnerObserver<>(null);
        final Observer<? super R> downstream;
        final Function<? super T, ? extends SingleSource<? extends R>> mapper;
        final boolean delayErrors;
        final AtomicThrowable errors;
        /**
         * Holds null when no inner result is pending, EMPTY_INNER after termination, or otherwise
         * the observer of the latest Single; drain reads null together with done as the cue to
         * finish.
         */
        final AtomicReference<SwitchMapInnerObserver<R>> inner;
        Disposable upstream;
        volatile boolean cancelled;
        volatile boolean done;

        SwitchMapSingleSubscriber(Observer<? super R> downstream,
                                  Function<? super T, ? extends SingleSource<? extends R>> mapper,
                                  boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.inner = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            SwitchMapInnerObserver<R> current = this.inner.get();
            if (current != null) {
                // Disposes the still-pending previous Single before the mapper runs, so only the
                // newest item's Single stays subscribed.
                current.disposeSelf();
            }

            SingleSource<? extends R> singleSource;

            try {
                singleSource = ObjectHelper.requireNonNull(this.mapper.apply(value), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                this.upstream.dispose();
                // Marking the slot with EMPTY_INNER before onError means a concurrent onNext sees
                // termination in the loop below and drops its Single.
                this.inner.getAndSet((SwitchMapInnerObserver<R>) EMPTY_INNER);
                onError(ex);
                return;
            }

            SwitchMapInnerObserver<R> observer = new SwitchMapInnerObserver<>(this);
            // The CAS loop installs the new inner observer and retries if another thread changed
            // the slot meanwhile. It returns without subscribing the Single once EMPTY_INNER shows
            // the operator has terminated.
            do {
                current = this.inner.get();
                if (current == EMPTY_INNER) {
                    return;
                }
            } while (!this.inner.compareAndSet(current, observer));

            singleSource.subscribe(observer);
        }

        @Override
        public void onError(Throwable ex) {
            // addThrowable fails only after the errors holder was terminated, which happens just
            // before a terminal signal goes out, so a later error goes to the global RxJavaPlugins
            // handler instead.
            if (this.errors.addThrowable(ex)) {
                if (!this.delayErrors) {
                    disposeInner();
                }
                this.done = true;
                drain();
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        void disposeInner() {
            SwitchMapInnerObserver<R> observer = this.inner.getAndSet((SwitchMapInnerObserver<R>) EMPTY_INNER);
            if (observer != null && observer != EMPTY_INNER) {
                observer.disposeSelf();
            }
        }

        void drain() {
            // Only the call that moves the count up from 0 runs the loop; concurrent callers just
            // raise the count so the running loop goes round again.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            Observer<? super R> downstream = this.downstream;
            AtomicThrowable errors = this.errors;
            AtomicReference<SwitchMapInnerObserver<R>> inner = this.inner;

            for (; ; ) {

                for (; ; ) {
                    if (this.cancelled) {
                        return;
                    }

                    // Without delayErrors, any collected error ends the stream at once, even if an
                    // inner result is waiting.
                    if (errors.get() != null && !this.delayErrors) {
                        downstream.onError(errors.terminate());
                        return;
                    }

                    boolean isDone = this.done;

                    SwitchMapInnerObserver<R> current = inner.get();
                    boolean empty = current == null;

                    // Ending needs both upstream done and no pending inner, so a Single still
                    // running keeps the stream open; under delayErrors a gathered error is sent
                    // here instead of completion.
                    if (isDone && empty) {
                        Throwable ex = errors.terminate();
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }

                    // Stops when the current Single has not succeeded yet; its onSuccess will call
                    // drain again.
                    if (empty || current.item == null) {
                        break;
                    }

                    // Clears the slot only if it still holds this observer, so a newer one
                    // installed by onNext is not wiped out.
                    inner.compareAndSet(current, null);

                    downstream.onNext((R) current.item);
                }
                // Example: the loop starts with missed = 1. Two more drain calls during emission
                // make the count 3, so addAndGet(-1) leaves 2 and the loop runs again. Then
                // addAndGet(-2) gives 0 and it exits.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        void innerError(SwitchMapInnerObserver<R> inner, Throwable ex) {
            // The error counts only while this observer is still current and errors are not
            // terminated; an error from a Single already replaced by onNext goes to
            // RxJavaPlugins.onError.
            if (this.inner.compareAndSet(inner, null) && this.errors.addThrowable(ex)) {
                if (!this.delayErrors) {
                    this.upstream.dispose();
                    disposeInner();
                }
                drain();
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void dispose() {
            // Setting cancelled first makes a running drain return at its next check without
            // signalling the downstream.
            this.cancelled = true;
            this.upstream.dispose();
            disposeInner();
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        static final class SwitchMapInnerObserver<R> extends AtomicReference<Disposable> implements SingleObserver<R> {
            final SwitchMapSingleSubscriber<?, R> parent;
            /**
             * Volatile so that drain, possibly on another thread, sees the value written in
             * onSuccess.
             */
            volatile R item;

            SwitchMapInnerObserver(SwitchMapSingleSubscriber<?, R> parent) {
                this.parent = parent;
            }

            void disposeSelf() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R value) {
                this.item = value;
                this.parent.drain();
            }

            @Override
            public void onError(Throwable e) {
                this.parent.innerError(this, e);
            }
        }
    }
}
