package com.soltefen.mobile.capture2;

import android.annotation.SuppressLint;

import com.soltefen.mobile.utils.Action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Lint's NewApi check is suppressed because containsAny uses streams.
 */
@SuppressLint("NewApi")
public final class CollectionUtils {

    public static <E> void addAllIfNotNull(Collection<E> collection, Collection<? extends E> elements) {
        if (elements != null) {
            collection.addAll(elements);
        }
    }

    public static Boolean containsAny(Collection<String> collectionToCheckIn, Collection<String> elementsToCheck) {
        // An empty or null elementsToCheck always gives false. collectionToCheckIn must not be
        // null.
        return collectionToCheckIn.stream().anyMatch(s -> !isEmpty(elementsToCheck) && elementsToCheck.contains(s));
    }

    public static <D> boolean equalsCollections(Collection<D> first, Collection<D> second) {
        if (first == null && second == null) {
            return true;
        } else if (first == null || second == null) {
            return false;
        }

        // Two empty collections count as equal here even when their types differ, for example an
        // empty list and an empty set.
        if (first.isEmpty() && second.isEmpty()) {
            return true;
        }

        if (first.size() != second.size()) {
            return false;
        }

        return first.equals(second);
    }

    /**
     * Checks if first and second collections have equal elements in the same iteration order.
     * Example:
     * [1, 2, 3] equals [1, 2, 3]
     * [1, 2, 3] doesn't equal [3, 1, 2] - elements aren't in the same order.
     * [1, 2, 3] doesn't equal [1, 2, 3, 4]
     *
     * @param first  The first collection
     * @param second The second collection
     * @param <D>    The elements type.
     * @return true if they have equal elements in the same order, false otherwise.
     */
    public static <D> boolean elementsEqualInOrder(Collection<D> first, Collection<D> second) {
        if (first == null || second == null) {
            return first == second;
        }

        if (first.size() != second.size()) {
            return false;
        }

        Iterator<D> iteratorFirst = first.iterator();
        Iterator<D> iteratorSecond = second.iterator();
        while (iteratorFirst.hasNext() && iteratorSecond.hasNext()) {
            // A null element in first throws NullPointerException.
            if (!iteratorFirst.next().equals(iteratorSecond.next())) {
                return false;
            }
        }
        return true;
    }

    public static <S> boolean isEmpty(Collection<S> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * returns a new empty Collection matching the type of the collectionToClone.
     * If the collectionToClone is {@link List} type, the returned collection will be {@link ArrayList}.
     * Otherwise, the returned collection will be {@link HashSet}.
     */
    public static <S, D> Collection<D> newEmptyLike(Collection<S> collectionToClone) {
        if (collectionToClone instanceof List) {
            return new ArrayList<>();
        } else {
            return new HashSet<>();
        }
    }

    public static <D> String toString(Collection<D> collection) {
        if (isEmpty(collection)) {
            return "";
        }
        StringBuilder sb = new StringBuilder("[");
        for (D item : collection) {
            sb.append(item).append(", ");
        }
        // The trailing ", " is removed. This is safe because an empty collection has already
        // returned early, so at least one item was appended.
        return sb.delete(sb.length() - 2, sb.length()).append("]").toString();
    }

    /**
     * returns an immutable empty collection matching the type of the collectionToClone.
     * If the collectionToClone is {@link List} type, the returned collection will be an empty list.
     * Otherwise, the returned collection will be an empty set.
     */
    public static <S, D> Collection<D> emptyOf(Collection<S> collectionToClone) {
        if (collectionToClone instanceof List) {
            return Collections.emptyList();
        } else {
            return Collections.emptySet();
        }
    }

    /**
     *
     * @param collection - the collection to get the first non null element from
     * @return the first non-null element in the collection or null otherwise.
     */
    public static <S> S firstNonNull(Collection<S> collection) {
        if (isEmpty(collection)) {
            return null;
        }
        for (S element : collection) {
            if (element != null) {
                return element;
            }
        }
        return null;
    }

    /** Gets last element for {@code collection} */
    public static <S> S last(Collection<S> collection) {
        if (collection == null || collection.isEmpty()) {
            return null;
        }

        S item = null;
        for (S element : collection) {
            item = element;
        }

        return item;
    }

    public static <D> int hashCodeOf(Collection<D> collection) {
        if (collection == null) {
            return 0;
        }
        int result = 1;
        for (D element : collection) {
            // This uses the same 31-multiplier formula as List.hashCode, so for the same order it
            // gives the same value as a List's hashCode. For example, [1, 2] gives 31*(31*1+1)+2 =
            // 994.
            result = 31 * result + (element == null ? 0 : element.hashCode());
        }
        return result;
    }

    public static <S> Collection<S> filter(Collection<S> collection, Predicate<S> predicate) {
        if (collection == null) {
            // A null input is passed back as null. An empty input gets an immutable empty
            // collection, so callers must not add to that result.
            return collection;
        }

        if (collection.isEmpty()) {
            return emptyOf(collection);
        }

        Collection<S> res = newEmptyLike(collection);
        for (S item : collection) {
            // Null items are always dropped and are never passed to the predicate.
            if (item != null && predicate.apply(item)) {
                res.add(item);
            }
        }

        return res;
    }

    public static <S> S last(List<S> collection) {
        if (isEmpty(collection)) {
            return null;
        }
        return collection.get(collection.size() - 1);
    }

    public static <S> S first(List<S> collection) {
        if (isEmpty(collection)) {
            return null;
        }
        return collection.get(0);
    }

    public static <S> S lastOrDefault(List<S> collection, S defaultValue) {
        if (isEmpty(collection) || collection.get(collection.size() - 1) == null) {
            return defaultValue;
        }
        return collection.get(collection.size() - 1);
    }

    public static <S> S firstOrDefault(List<S> collection, S defaultValue) {
        if (isEmpty(collection) || collection.get(0) == null) {
            return defaultValue;
        }
        return collection.get(0);
    }

    /**
     * Extracts a Map value by key.
     *
     * @param map
     *            The given map to extract the value from.
     * @param keys
     *            The key to extract the value by. If {@code null}, the default value is returned.
     * @param defaultVal
     *            The value returned when the map is empty or holds no value for the key.
     * @param <T>
     *            The value type.
     * @return The sought map value.
     */
    public static <T> T getValue(Map<String, Object> map, String keys, T defaultVal) {
        T value = defaultVal;
        if (keys != null && !isMapEmpty(map)) {
            Object v = map.get(keys);
            if (v != null) {
                value = (T) v;
            }
        }
        return value;
    }

    public static <S, D> boolean isMapEmpty(Map<S, D> map) {
        return map == null || map.isEmpty();
    }

    public static <S, D> Collection<D> mapValues(Collection<S> collection, Action<S, D> mapper) {
        if (collection == null)
            return null;

        if (collection.isEmpty())
            return emptyOf(collection);

        Collection<D> res = newEmptyLike(collection);
        for (S item : collection) {
            if (item != null) {
                D mappedItem = null;
                // A mapper that throws, or returns null, just drops that item. Because non-List
                // inputs collect into a HashSet, values that map to equal results also collapse
                // into one.
                try {
                    mappedItem = mapper.apply(item);
                } catch (Exception e) {
                    // intentionally empty - ignore exception and continue to next item.
                }

                if (mappedItem != null) {
                    res.add(mappedItem);
                }

            }
        }

        return res;
    }
}
