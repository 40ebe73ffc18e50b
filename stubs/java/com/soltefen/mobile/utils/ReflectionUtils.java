// Stand-in (session-recording SDK core, not served): the reflection helpers that the SDK's plug-in calls.
package com.soltefen.mobile.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ReflectionUtils {
    private static final ReflectionUtils INSTANCE = new ReflectionUtils();

    private ReflectionUtils() {
    }

    public static ReflectionUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Invokes the static method declared by clazz that takes as many parameters as are given;
     * null when there is none or it fails.
     */
    public static Object invokeStaticMethodFromDeclaredClassByNumberOfParams(Class<?> clazz, Object... params) {
        int count = params == null ? 0 : params.length;
        for (Method method : clazz.getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.getParameterTypes().length == count) {
                try {
                    method.setAccessible(true);
                    return method.invoke(null, params == null ? new Object[0] : params);
                } catch (Throwable t) {
                    return null;
                }
            }
        }
        return null;
    }

    /** The class of that name, or null when it can't be loaded. */
    public static Class<?> getClassByName(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable t) {
            return null;
        }
    }

    /** The methods of clazz (declared and inherited) that take a parameter of the given type. */
    public Collection<Method> getMethodsByParamsFromObject(Class<?> clazz, Class<?> paramType) {
        List<Method> found = new ArrayList<>();
        if (clazz == null || paramType == null) {
            return found;
        }
        List<Method> all = new ArrayList<>();
        for (Method m : clazz.getDeclaredMethods()) {
            all.add(m);
        }
        for (Method m : clazz.getMethods()) {
            all.add(m);
        }
        for (Method m : all) {
            for (Class<?> p : m.getParameterTypes()) {
                if (p.equals(paramType) && !found.contains(m)) {
                    found.add(m);
                }
            }
        }
        return found;
    }

    /** Whether object is an instance of the class of that name (false when the class isn't there). */
    public boolean instanceOf(String className, Object object) {
        Class<?> clazz = getClassByName(className);
        return clazz != null && clazz.isInstance(object);
    }
}
