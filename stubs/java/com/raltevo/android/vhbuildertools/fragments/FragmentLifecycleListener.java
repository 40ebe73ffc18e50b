/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.fragments;

import android.app.Activity;

import androidx.annotation.Nullable;

/** The fragment lifecycle events of an activity, by fragment class. */
public interface FragmentLifecycleListener {
    void onFragmentPreAttached(@Nullable Activity activity, Class<?> fragmentClass);
    void onFragmentAttached(@Nullable Activity activity, Class<?> fragmentClass);
    void onFragmentPreCreated(@Nullable Activity activity, Class<?> fragmentClass);
    void onFragmentCreated(@Nullable Activity activity, Class<?> fragmentClass);
    void onFragmentActivityCreated(@Nullable Activity activity, Class<?> fragmentClass);
    void onFragmentViewCreated(@Nullable Activity activity, Class<?> fragmentClass);
    void onFragmentStarted(@Nullable Activity activity, Class<?> fragmentClass);
    void onFragmentResumed(@Nullable Activity activity, Class<?> fragmentClass);
    void onFragmentPaused(@Nullable Activity activity, Class<?> fragmentClass);
    void onFragmentSaveInstanceState(@Nullable Activity activity, Class<?> fragmentClass);
    void onFragmentViewDestroyed(@Nullable Activity activity, Class<?> fragmentClass);
    void onFragmentDetached(@Nullable Activity activity, Class<?> fragmentClass);
}
