/*
 * Calls into ComposeTypes through ReflectionUtils, each finder passing a fixed argument list whose
 * length selects the target method. Every finder returns the result only when it has the expected
 * type, a Class or a TextStore, and returns null on a mismatch or on any Throwable.
 */
package com.raltevo.android.tools.probe;

import com.soltefen.mobile.utils.ReflectionUtils;
import com.raltevo.android.tools.navhost.TextStore;

/**
 * Resolves classes and wrappers from ComposeTypes by reflection;
 * the method invoked is chosen by its number of parameters.
 */
public class ReflectionProbe {

    public static Class<?> findClassThreeParams() {
        try {
            // The integer values do not matter, since ComposeTypes never reads its int parameters;
            // only the array length selects the method.
            Object params[] = new Object[] {0, 1, 2};
            Object c = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ComposeTypes.class, params);
            if (c instanceof Class) {
                return (Class<?>) c;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Four arguments match nodeChainClass, the only four-parameter method in ComposeTypes.
     */
    public static Class<?> findClassFourParams() {
        try {
            Object params[] = new Object[] {0, 1, 2, 3};
            Object c = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ComposeTypes.class, params);
            if (c instanceof Class) {
                return (Class<?>) c;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Five arguments match semanticsModifierNodeClass.
     */
    public static Class<?> findClassFiveParams() {
        try {
            Object params[] = new Object[] {0, 1, 2, 3, 4};
            Object c = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ComposeTypes.class, params);
            if (c instanceof Class) {
                return (Class<?>) c;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Six arguments match delegatingNodeClass.
     */
    public static Class<?> findClassSixParams() {
        try {
            Object params[] = new Object[] {0, 1, 2, 3, 4, 5};
            Object c = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ComposeTypes.class, params);
            if (c instanceof Class) {
                return (Class<?>) c;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Seven arguments match semanticsReceiverClass.
     */
    public static Class<?> findClassSevenParams() {
        try {
            Object params[] = new Object[] {0, 1, 2, 3, 4, 5, 6};
            Object c = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ComposeTypes.class, params);
            if (c instanceof Class) {
                return (Class<?>) c;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * One argument matches ownerClass, yielding the Compose Owner class.
     */
    public static Class<?> findClassOneParam() {
        try {
            Object params[] = new Object[] {0};
            Object c = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ComposeTypes.class, params);
            if (c instanceof Class) {
                return (Class<?>) c;
            }
        } catch (Throwable t) {
        }
        return null;
    }


    /**
     * With no arguments the zero-parameter activityClass is the match, giving the
     * ComponentActivity class.
     */
    public static Class<?> findClassNoParams() {
        try {
            Object c = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ComposeTypes.class);
            if (c instanceof Class) {
                return (Class<?>) c;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Two arguments match wrapNavHost, with navController passed through as navObj; a controller
     * that is not a NavHostController makes wrapNavHost return null, which fails the instanceof
     * check and ends as null here.
     */
    public static TextStore findStoreFor(Object navController) {
        try {
            Object[] params = new Object[] { navController, 0 };
            Object w = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ComposeTypes.class, params);
            if (w instanceof TextStore) {
                return (TextStore) w;
            }
        } catch (Throwable t) {
        }
        return null;
    }

}
