/*
 * Collects Disposables so they can be disposed together, and disposes any that arrive after the
 * container itself is disposed. A volatile flag gives fast checks without locking; the set itself
 * is only read or changed under synchronized(this). dispose detaches the set under the lock and
 * disposes its entries afterwards, outside the lock.
 */
package com.raltevo.android.vhbuildertools.disposables;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import com.raltevo.android.vhbuildertools.support.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created lazily on the first add, so it stays null while nothing has been added; dispose sets
     * it back to null.
     */
    OpenHashSet<Disposable> disposables;
    /**
     * Written only under the lock and never reset to false, so once it is true, add, delete and
     * size take their shortcut paths for good.
     */
    volatile boolean disposed;

    /**
     * Unlike delete, this also disposes the entry, but only when it was actually present; an entry
     * that is not found, or a container already disposed, leaves the argument untouched and
     * returns false.
     */
    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Uses double-checked locking: the volatile read skips the lock once disposed, and the second
     * check under the lock catches a dispose that raced in between.
     */
    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet<Disposable> set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        this.disposables = set;
                    }
                    // The result of set.add is not checked, so this returns true whether or not
                    // the entry was already present.
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the late entry is disposed at
        // once instead of being kept, and the caller gets false.
        disposable.dispose();
        return false;
    }

    /**
     * Removes without disposing. It returns false when the container is disposed, when the set was
     * never created because nothing was added, or when the entry is absent.
     */
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (!this.disposed) {
                OpenHashSet<Disposable> set = this.disposables;
                if (set != null && set.remove(disposable)) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    // Disposes every entry, then rethrows the failures collected on the way.
    void disposeAll(OpenHashSet<Disposable> set) {
        if (set != null) {
            List<Throwable> list = null;
            // The instanceof test also skips any null slot in the keys array.
            for (Object obj : set.keys()) {
                if (obj instanceof Disposable) {
                    try {
                        ((Disposable) obj).dispose();
                    } catch (Throwable error) {
                        // Errors that Exceptions.throwIfFatal rethrows abort the loop. Other
                        // failures are collected so the remaining entries are still disposed.
                        Exceptions.throwIfFatal(error);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(error);
                    }
                }
            }
            if (list != null) {
                // A single failure is passed through ExceptionHelper.wrapOrThrow instead of being
                // wrapped. Two or more are combined: for example, three failing entries produce
                // one CompositeException that carries all three throwables.
                if (list.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(list.get(0));
                }
                throw new CompositeException(list);
            }
        }
    }

    @Override
    public void dispose() {
        // An unlocked fast path for repeated calls. The check is repeated inside the lock so that
        // only the first caller swaps out the set.
        if (this.disposed) {
            return;
        }
        OpenHashSet<Disposable> set = null;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            OpenHashSet<Disposable> current = this.disposables;
            // Clearing the field hands the whole set to this caller, so a later size reports 0 and
            // no other call can reach these entries.
            this.disposables = null;
            set = current;
        }
        // Runs outside the synchronized block, so entries' dispose code never runs while this
        // container's monitor is held. If any entry throws, the exception surfaces here after the
        // flag is already set.
        disposeAll(set);
    }

    /**
     * Returns 0 both after dispose and before the first add, when the set is still null.
     */
    public int size() {
        if (this.disposed) {
            return 0;
        }
        synchronized (this) {
            if (!this.disposed) {
                OpenHashSet<Disposable> set = this.disposables;
                return set != null ? set.size() : 0;
            }
            return 0;
        }
    }

    @Override
    public boolean isDisposed() {
        // Reads the volatile flag without locking, so it may return true while disposeAll is still
        // working through the entries.
        return this.disposed;
    }
}
