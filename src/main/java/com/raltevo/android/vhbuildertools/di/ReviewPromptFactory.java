/*
 * Supplies a ReviewPrompt by calling ServiceModule.providePlayReviewPrompt with the injected
 * Context; a null return throws NullPointerException before the prompt is injected anywhere.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.review.ReviewPrompt;

public abstract class ReviewPromptFactory implements Provider {
    public static ReviewPrompt provideReviewPrompt(ServiceModule instance, Context context) {
        return Preconditions.checkNotNull(instance.providePlayReviewPrompt(context));
    }
}
