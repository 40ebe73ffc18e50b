package com.soltefen.mobile.capture2;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.List;

/**
 * Static helpers for searching and comparing byte arrays, plus null-or-empty checks for every
 * primitive array type and for object arrays.
 */
public final class ByteArrayUtils {
    public static final Logger LOGGER = LogFactory.getLogger(ByteArrayUtils.class);


    /**
     * Returns true if and only if {@code source} has any of the elements in
     * the collection at some position greater than or equal to {@code offset},
     * and less than {@code offset} plus {@code length}.
     * <p>
     *
     * @param collection The list of {@code byte[]} to check.
     * @param source     The {@code byte} array to be searched.
     * @param offset     The start position to search from. Must be greater than or equal 0.
     * @param length     The maximum number of {@code byte}s to search. Must be such that
     *                   {@code source.length >= length + offset}, or we return {@code false}.
     * @return {@code true} if and only if {@code source} has any of the byte[] in
     * {@code collection} as a subsequence, starting at some point greater than or equal
     * to {@code offset}, and less than {@code offset + length}. Return {@code false}
     * if the parameters are wrong.
     */
    public static boolean containsAny(Collection<byte[]> collection, byte[] source, int offset, int length) {
        // Check that the preconditions of the method are valid. If not, return false.

        if (collection == null || collection.size() == 0 ||
                source == null || source.length < offset + length ||
                offset < 0 || length < 0) {
            // The logger's toString is used for the source so the whole array is not formatted
            // through %s as a raw array reference.
            LOGGER.log('e', "wrong inputs, collection=%s, offset=%d, length=%d, source=%s", collection, offset, length, LOGGER.toString(source));

            return false;
        }

        // Each entry is searched on its own, so the first match wins and an empty entry never
        // matches, because indexOf returns -1 for an empty pattern.
        for (final byte[] entry : collection) {
            if (contains(source, entry, offset, length))
                return true;
        }
        return false;
    }


    /**
     * Returns the position of the first occurrence of {@code pattern} in
     * {@code source}, starting at some point greater than or equal to {@code offset}
     * and less than {@code end}, or -1 if there is none.
     */
    public static int indexOf(byte[] source, byte[] pattern, int offset, int end) {
        // An empty source or pattern is always reported as "not found", even though an empty
        // pattern would otherwise match anywhere.
        if (source.length == 0 || pattern.length == 0)
            return -1;

        // Since we are searching for an exact match, if pattern is longer than source,
        // a match is impossible
        if (pattern.length > source.length)
            return -1;

        // Only the start position is bounded by end; a match may run past end as long as it stays
        // inside source. For example, with offset 0 and end 2, pattern {3,4} is found at 1 in
        // {1,3,4}. Neither offset nor end is checked here, so end must not exceed source.length.
        for (int i = offset; i < end; i++) {
            if (source[i] == pattern[0]) {
                int j = 0;
                while (j < pattern.length) {
                    // This bound check stops a pattern that starts near the tail from reading past
                    // the end of source; the comparison then ends with j < pattern.length.
                    if ((source.length > i + j) && (pattern[j] == source[i + j])) {
                        j++;
                    } else {
                        break;
                    }
                }
                if (j == pattern.length)
                    return i;
            }
        }
        return -1;
    }

    /**
     * The search window is offset to offset + length. This method does not validate it, so callers
     * must keep offset + length within source.length.
     */
    public static boolean contains(byte[] source, byte[] pattern, int offset, int length) {

        int index = indexOf(source, pattern, offset, offset + length);
        return index >= 0;
    }

    /**
     * Returns the position of the first occurrence of {@code pattern} in
     * {@code source}, starting at the beginning, or -1 if {@code pattern}
     * is not in {@code source}.
     */
    public static int indexOf(byte[] source, byte[] pattern) {
        // This throws NullPointerException if source is null, because source.length is read before
        // any null check.
        return indexOf(source, pattern, 0, source.length);
    }

    /**
     * Returns the position of the first occurence of {@code pattern} in
     * {@code source}, starting at some point greater than or equal to
     * {@code offset}, and less than source.length, or -1 if
     * {@code pattern} is not in {@code source}.
     */
    public static int indexOf(byte[] source, byte[] pattern, int offset) {
        return indexOf(source, pattern, offset, source.length);
    }

    /**
     * Returns the first element in the collection or null if there is no such element.
     *
     * @param collection The target collection to take the first element from. Must not be null.
     * @param <T>        The type of the elements in the collection.
     * @return The first element in the target or null if there is no such element.
     */
    public static <T> T first(final Collection<T> collection) {
        // A List is read by index; any other collection returns whatever its iterator yields
        // first, which depends on that collection's ordering.
        if (collection.isEmpty())
            return null;
        return collection instanceof List ?
                ((List<T>) collection).get(0) :
                collection.iterator().next();
    }

    /**
     * Checks if the {@code array} is empty.
     *
     * @param array The array to check.
     * @return {@code true} if {@code array} is {@code null} or of zero length, {@code false} o/w.
     */

    public static boolean isEmpty(final byte[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Checks if the {@code array} is empty.
     *
     * @param array The array to check.
     * @return {@code true} if {@code array} is {@code null} or of zero length, {@code false} o/w.
     */
    public static boolean isEmpty(final char[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Checks if the {@code array} is empty.
     *
     * @param array The array to check.
     * @return {@code true} if {@code array} is {@code null} or of zero length, {@code false} o/w.
     */
    public static boolean isEmpty(final double[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Checks if the {@code array} is empty.
     *
     * @param array The array to check.
     * @return {@code true} if {@code array} is {@code null} or of zero length, {@code false} o/w.
     */
    public static boolean isEmpty(final float[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Checks if the {@code array} is empty.
     *
     * @param array The array to check.
     * @return {@code true} if {@code array} is {@code null} or of zero length, {@code false} o/w.
     */
    public static boolean isEmpty(final int[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Checks if the {@code array} is empty.
     *
     * @param array The array to check.
     * @return {@code true} if {@code array} is {@code null} or of zero length, {@code false} o/w.
     */
    public static boolean isEmpty(final long[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Checks if the {@code array} is empty.
     *
     * @param array The array to check.
     * @return {@code true} if {@code array} is {@code null} or of zero length, {@code false} o/w.
     */
    public static <T> boolean isEmpty(final T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Checks if the {@code array} is empty.
     *
     * @param array The array to check.
     * @return {@code true} if {@code array} is {@code null} or of zero length, {@code false} o/w.
     */
    public static boolean isEmpty(final short[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Checks if the {@code array} is empty.
     *
     * @param array The array to check.
     * @return {@code true} if {@code array} is {@code null} or of zero length, {@code false} o/w.
     */
    public static boolean isEmpty(final boolean[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Returns true if the elements in {@code collection} match the contents of {@code content}.
     * <p>
     * More specifically, for each {@code byte[] b} in the {@code collection}, and for each
     * {@code i} from {@code 0} to {@code size - 1}, we check if the subsequence
     * of {@code content} starting at position {@code indexStart[i]}, and continuing
     * for the next {@code indexLength[i]} {@code byte}s matches {@code b}.
     * <p>
     * If the parameters are wrong, or the match fails, in the iteration we return false.
     *
     * @param collection  The list of {@code byte[]} to check. It's assumed to contain non-null elements.
     * @param content     The {@code byte[]} to check.
     * @param indexStarts The list of {@code int}, ordered the same as {@code collection},
     *                    indicating at which position to start the match. Must contain sub-sequences
     *                    starting within the {@code content}. Must contain at least
     *                    {@code size} entries.
     * @param indexLengths The list of {@code int}, ordered the same as {@code collection},
     *                     indicating the length of the numbers to check. Must contain sub-sequences
     *                     ending within the {@code content}. Must contain at least
     *                     {@code size} entries.
     * @param size The size of the {@code collection}.
     * @return {@code true} if the all the elements in {@code collection} match {@code content} at
     * their respective {@code indexStart}s and {@code indexLength}s.
     * Return {@code false} if the parameters are wrong or if matching one of the elements means
     * that it reads outside of the bounds of {@code content}.
     */
    public static boolean matchesAt(Collection<byte[]> collection, final byte[] content, final int[] indexStarts, final int[] indexLengths, final int size) {

        // Arrays shorter than size are rejected here, so the loop below can index indexStarts[i]
        // and indexLengths[i] without going out of bounds.
        if (collection == null || collection.size() == 0 ||
                content == null ||
                indexStarts.length < size ||
                indexLengths.length < size) {
            LOGGER.log('e', "wrong inputs, collection=%s, indexStart=%s, indexLength=%s, content=%s", collection, indexStarts, indexLengths, LOGGER.toString(content));
            return false;
        }
        // A size that does not match is rejected without logging, unlike the other bad inputs
        // above.
        if (collection.size() != size)
            return false;

        int i = 0;
        for (final byte[] element : collection) {
            final int startOffset = indexStarts[i];
            // Only the end of the range is checked against content. A negative start is not caught
            // here, and each element must be at least indexLengths[i] long, or element[j] throws.
            if (content.length < startOffset + indexLengths[i]) {
                LOGGER.log('e', "wrong input i=%d, content.length=%d, indexStart=%d, indexLength=%d", i, content.length, startOffset, indexLengths[i]);

                return false;
            }
            // Only the first indexLengths[i] bytes of each element are compared, so a longer
            // element still matches on its prefix.
            for (int j = 0; j < indexLengths[i]; ++j) {
                if (element[j] != content[startOffset + j]) {
                    return false;
                }
            }
            ++i;
        }
        return true;
    }



}
