/*
 * Three shortcut subscribers, for Completable, Maybe and Single mappers, follow one pattern and
 * differ only in how the mapped source is attached to the observer. A return of true means the
 * observer has been fully handled, by a terminal signal or by subscribing the mapped source. A
 * return of false means nothing was touched and the caller must subscribe the normal way, as
 * ObservableSwitchMapSingle does.
 */
package com.raltevo.android.vhbuildertools.operators;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.Observer;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.single.SingleToObservable;

import java.util.concurrent.Callable;

// When the source is a Callable, its value is mapped and the resulting source is subscribed to directly.
final class ScalarSourceHelper {
    static <T> boolean subscribeScalarCompletable(Object source,
                                                  Function<? super T, ? extends CompletableSource> mapper,
                                                  CompletableObserver observer) {
        if (source instanceof Callable) {
            Callable<T> callable = (Callable<T>) source;

            CompletableSource co;

            try {
                T v = callable.call();

                // A null from the Callable counts as an empty source: the mapper is skipped and
                // the observer just completes.
                if (v != null) {
                    co = ObjectHelper.requireNonNull(mapper.apply(v), "The mapper returned a null CompletableSource");

                } else {
                    co = null;
                }
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Any other failure from call(), from the mapper or
                // from a null mapper result reaches the observer as onSubscribe then onError, and
                // true is still returned.
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }

            if (co == null) {
                EmptyDisposable.complete(observer);
            } else {
                co.subscribe(observer);
            }
            return true;
        }

        // Non-Callable sources are left alone, and false tells the caller to use its normal
        // subscription path.
        return false;
    }

    static <T, R> boolean subscribeScalarMaybe(Object source,
                                               Function<? super T, ? extends MaybeSource<? extends R>> mapper,
                                               Observer<? super R> observer) {
        if (source instanceof Callable) {
            Callable<T> callable = (Callable<T>) source;

            MaybeSource<? extends R> m;

            try {
                T v = callable.call();

                if (v != null) {
                    m = ObjectHelper.requireNonNull(mapper.apply(v), "The mapper returned a null MaybeSource");
                } else {
                    m = null;
                }
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }

            if (m == null) {
                EmptyDisposable.complete(observer);
            } else {
                // MaybeToObservable adapts the Observer, so a Maybe success arrives as one onNext
                // followed by onComplete.
                m.subscribe(MaybeToObservable.create(observer));
            }
            return true;
        }

        return false;
    }

    static <T, R> boolean subscribeScalarSingle(Object source,
                                                Function<? super T,
                                                        ? extends SingleSource<? extends R>> mapper,
                                                Observer<? super R> observer) {
        if (source instanceof Callable) {
            Callable<T> callable = (Callable<T>) source;

            SingleSource<? extends R> s;

            try {
                T v = callable.call();

                if (v != null) {
                    s = ObjectHelper.requireNonNull(mapper.apply(v), "The mapper returned a null SingleSource");
                } else {
                    s = null;
                }
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }

            if (s == null) {
                EmptyDisposable.complete(observer);
            } else {
                // SingleToObservable wraps the Observer the same way, so the Single's value comes
                // out as a one-item sequence.
                s.subscribe(SingleToObservable.create(observer));
            }

            return true;
        }

        return false;
    }
}
