package com.raltevo.android.vhbuildertools.signals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.fragments.FragmentLifecycleListener;

/**
 * No-op defaults for every fragment callback and for the activity resume, pause and save-state
 * callbacks, so subclasses override only what they need. The other activity callbacks are left
 * abstract.
 */
public abstract class BaseLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, FragmentLifecycleListener
{
    @Override
    public void onFragmentPreAttached(@Nullable Activity activity, Class<?> fragmentClass) { }

    @Override
    public void onFragmentAttached( @Nullable Activity activity, Class<?> fragmentClass) {  }

    @Override
    public void onFragmentPreCreated(@Nullable Activity activity, Class<?> fragmentClass) {  }

    @Override
    public void onFragmentCreated( @Nullable Activity activity, Class<?> fragmentClass) { }

    @Override
    public void onFragmentActivityCreated( @Nullable Activity activity, Class<?> fragmentClass) { }

    @Override
    public void onFragmentViewCreated( @Nullable Activity activity, Class<?> fragmentClass) {}

    @Override
    public void onFragmentStarted(@Nullable Activity activity, Class<?> fragmentClass) {}

    @Override
    public void onFragmentResumed(@Nullable Activity activity, Class<?> fragmentClass) {}

    @Override
    public void onFragmentPaused( @Nullable Activity activity, Class<?> fragmentClass) {}

    @Override
    public void onFragmentSaveInstanceState(@Nullable Activity activity, Class<?> fragmentClass) {}

    @Override
    public void onFragmentViewDestroyed( @Nullable Activity activity, Class<?> fragmentClass) {}

    @Override
    public void onFragmentDetached(@Nullable Activity activity, Class<?> fragmentClass) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity)
    {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity)
    {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState)
    {
    }

}
