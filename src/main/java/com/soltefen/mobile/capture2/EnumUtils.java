/*
 * Helpers for enum constants: filtering and intersecting them into EnumSets, reading a constant's
 * name, and a case-insensitive lookup by name that logs and returns null when nothing matches.
 */
package com.soltefen.mobile.capture2;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EnumUtils {

    public static final Logger sLogger = LogFactory.getLogger(EnumUtils.class);

    public static <T extends Enum<T>> EnumSet<T> filterEnum(Class<T> enumClass, Predicate<T> predicate) {
        List<T> filteredValues = new ArrayList<>();
        T[] values = enumClass.getEnumConstants();
        for (T value : values) {
            if (predicate.apply(value)) {
                filteredValues.add(value);
            }
        }
        // EnumSet.copyOf on a plain collection throws when the collection is empty because it
        // cannot learn the element type, so the empty case uses noneOf(enumClass) instead.
        return filteredValues.isEmpty() ? EnumSet.noneOf(enumClass) : EnumSet.copyOf(filteredValues);
    }

    public static <T extends Enum> String enumName(T value) {
        return value.name();
    }

    public static <T extends Enum<T>> EnumSet<T> intersectEnums(Class<T> enumClass, Set<T> leftSide, Set<T> rightSide) {
        Set<T> intersection = new HashSet<>();
        for (T value : leftSide) {
            if (rightSide.contains(value)) {
                intersection.add(value);
            }
        }

        // Uses the same empty-set guard as filterEnum; the result keeps EnumSet's declaration
        // order whatever leftSide's iteration order was.
        return intersection.isEmpty() ? EnumSet.noneOf(enumClass) : EnumSet.copyOf(intersection);
    }

    public static <V extends Enum> V valueOfIgnoreCase(Class<V> enumClass,String value){
        V[] enumConstants = enumClass.getEnumConstants();
        for (V enumConstant : enumConstants) {
            // Returns the first constant in declaration order whose name matches ignoring case,
            // e.g. "red" finds RED.
            if(enumConstant.name().compareToIgnoreCase(value) == 0){
                return enumConstant;
            }

        }

        sLogger.log('d',"wrong value for enum creation! enum class : %s, value : %s",enumClass,value);
        return null;
    }
}
