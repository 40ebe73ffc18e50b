/*
 * Serves as the Application whose component Hilt's activity managers ask for. Those managers cast
 * generatedComponent() to their entry-point interfaces, and the nested classes answer each cast in
 * turn: the application component builds a retained component, which builds an activity component.
 * The activity component implements only ChangeAppIconActivity's injector and passes the activity
 * to the injector field instead of setting its fields.
 */
package com.telmebex.vaapp.testing;

import android.app.Activity;
import android.app.Application;

import com.raltevo.android.vhbuildertools.injection.ChangeAppIconActivityInjector;
import com.telmebex.vaapp.screen.changeAppIcon.ChangeAppIconActivity;

import java.util.function.Consumer;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Test application in the place of the app's generated component: activities get their component
 * through Hilt's own managers, and the activity component hands each activity to {@link #injector},
 * where a test sets the fields that the app's component would set.
 */
public class InjectingTestApp extends Application implements GeneratedComponentManager<Object> {

    /**
     * Read each time an activity is injected, so a test assigns it before launching the activity;
     * the default leaves the fields unset.
     */
    public Consumer<Activity> injector = activity -> { };

    /**
     * Created once, so every generatedComponent call answers the same object.
     */
    private final AppComponent component = new AppComponent();

    @Override
    public Object generatedComponent() {
        return component;
    }

    /**
     * Inner rather than static classes, so that the activity component can reach the application's
     * injector field.
     */
    private final class AppComponent implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder() {
                // The holder is ignored; each build gives a new RetainedComponent with its own
                // lifecycle.
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new RetainedComponent();
                }
            };
        }
    }

    private final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * A fresh lifecycle for each retained component, handed out through Hilt's lifecycle entry
         * point.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                // The activity is not kept; the component needs nothing from it, since injection
                // goes through the injector field.
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityComponentImpl();
                }
            };
        }
    }

    private final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
            ChangeAppIconActivityInjector {
        @Override
        public void inject(ChangeAppIconActivity changeAppIconActivity) {
            injector.accept(changeAppIconActivity);
        }
    }
}
