/*
 * Supplies the InputMethodManager that AppModule.provideInputMethodManager derives from the
 * injected Context, throwing NullPointerException if the module yields null for it.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class InputMethodManagerFactory implements Provider {
    public static InputMethodManager provideInputMethodManager(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideInputMethodManager(context));
    }
}
