/*
 * Keeps up to capacity elements in a fixed array behind the List interface. writeIndex counts
 * appends, and add writes to writeIndex modulo capacity, so once the array is full each append
 * overwrites the oldest slot. Unused slots hold emptyMarker, and size, toArray and the remove
 * methods find occupied slots by reference comparison against it. Index-based access wraps any
 * index modulo capacity instead of rejecting it. Iteration uses RingBufferIterator over a snapshot
 * copy of the array.
 */
package com.soltefen.mobile.capture2;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A fixed-capacity circular buffer; once the capacity is reached, new entries
 * overwrite the oldest ones.
 *
 * @param <E> the type of entries in the buffer.
 */
public class RingBuffer<E> implements List<E> {

    public final int capacity;
    public final E[] elements;
    /**
     * Fills unused slots; it is null when no marker is given. size compares with !=, so a value
     * that equals the marker but is a different object counts as an element.
     */
    public final E emptyMarker;

    /**
     * Grows by one on each append and is not wrapped; only clear resets it to 0.
     */
    public int writeIndex = 0;

    @SuppressWarnings("unchecked")
    public RingBuffer(int capacity, Class<E> elementClass) {
        this(capacity, elementClass, null);
    }

    @SuppressWarnings("unchecked")
    public RingBuffer(int capacity, Class<E> elementClass, E emptyMarker) {
        if (capacity <= 0)
            throw new IllegalArgumentException("Expecting capacity larger then 0");

        this.capacity = capacity;
        this.emptyMarker = emptyMarker;
        // Array.newInstance gives an array whose runtime type matches elementClass; clear then
        // fills every slot with the marker.
        this.elements = (E[]) Array.newInstance(elementClass, capacity);
        clear();
    }


    @Override
    public boolean add(E at) {
        // With capacity 3, appending a, b, c and d fills slots 0, 1 and 2, then d overwrites slot
        // 0 (3 % 3), leaving writeIndex at 4.
        elements[writeIndex++ % capacity] = at;
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        for (E e : collection)
            add(e);
        return true;
    }

    @Override
    public void add(int idx, E at) {
        // Replaces the wrapped slot instead of shifting elements, and does not move writeIndex.
        elements[idx % capacity] = at;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        throw new UnsupportedOperationException("addAll(int index, Collection<? extends E> c)");
    }

    @Override
    public void clear() {
        for (int i = 0; i < capacity; i++) {
            elements[i] = emptyMarker;
        }
        writeIndex = 0;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) > -1;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        // Implement contains all using contains
        Iterator<?> iterator = collection.iterator();
        boolean res = true;
        while (res && iterator.hasNext()) {
            res &= contains(iterator.next());
        }
        return res;
    }

    @Override
    public E get(int idx) {
        // Indices are physical slots, not positions counted from the oldest entry; on a capacity-3
        // buffer get(5) reads slot 2.
        return elements[idx % capacity];
    }

    @Override
    public int indexOf(Object o) {
        for (int i = 0; i < capacity; i++) {
            // equals is called on the argument, so a null argument throws NullPointerException.
            if (o.equals(elements[i]))
                return i;
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        for (int i = capacity - 1; i >= 0; i--) {
            if (o.equals(elements[i]))
                return i;
        }
        return -1;
    }

    @Override
    public ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        // The iterator gets a copy of the array, so add, set or remove through it change only the
        // copy; index becomes its starting cursor.
        return new RingBufferIterator<>(index, Arrays.copyOfRange(elements, 0, capacity), capacity, writeIndex);
    }

    @Override
    public boolean remove(Object o) {
        int idx = indexOf(o);
        if (idx > -1) {
            // Only the first matching slot is cleared, and writeIndex is unchanged, so that slot
            // is reused only when appends wrap around to it.
            elements[idx] = emptyMarker;
            return true;
        }
        return false;
    }

    @Override
    public E remove(int idx) {
        E at = get(idx);
        elements[idx % capacity] = emptyMarker;
        return at;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        Iterator<?> iterator = collection.iterator();
        boolean res = false;
        while (iterator.hasNext()) {
            Object o = iterator.next();
            // Repeats until no slot matches, so every copy of o is cleared.
            while (remove(o))
                res = true;
        }
        return res;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean anyUpdated = false;
        for (int i = 0; i < capacity; i++) {
            // Marker slots are tested too, and they are rewritten with the marker if the
            // collection does not contain it.
            final boolean isPresent = collection.contains(elements[i]);
            anyUpdated = !isPresent;

            if (!isPresent)
                elements[i] = emptyMarker;
        }
        return anyUpdated;
    }


    @Override
    public E set(int idx, E at) {

        // Returns the old value of the wrapped slot and replaces it through add(int, E).
        E phisical = get(idx);
        add(idx, at);

        return phisical;
    }

    @Override
    public int size() {
        int size = 0;
        for (E at : elements) {
            if (at != emptyMarker)
                size++;
        }
        return size;
    }

    @Override
    public List<E> subList(int beginIdx, int endIdx) {
        // The result is a fixed-size list built from a copy of the raw slots, detached from the
        // buffer.
        return Arrays.asList(Arrays.copyOfRange(elements, beginIdx % capacity, endIdx % (capacity + 1)));
    }

    @Override
    public Object[] toArray() {
        Object[] arr = new Object[size()];
        int index = 0;
        for (E p : elements) {
            if (p != emptyMarker)
                arr[index++] = p;
        }
        return arr;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] a) {
        Object[] arr = toArray();
        // Following the List.toArray contract, a too-small array is replaced by a new one of the
        // same component type, and a larger one gets null just after the last element.
        if (a.length < arr.length)
            return (T[]) Arrays.copyOf(arr, arr.length, a.getClass());
        System.arraycopy(arr, 0, a, 0, arr.length);
        if (a.length > arr.length)
            a[arr.length] = null;
        return a;
    }

    /**
     * Reads slot (start + cursor) modulo capacity; with start set to the buffer's writeIndex,
     * cursor 0 is the slot the next append would fill, which is the oldest entry once the buffer
     * has wrapped.
     */
    public static class RingBufferIterator<T> implements ListIterator<T> {
        public final T[] elements;
        public int cursor;
        public int start;
        public final int capacity;

        public RingBufferIterator(int cursor, T[] elements, int capacity, int start) {
            this.cursor = cursor;
            this.elements = elements;
            this.capacity = capacity;
            this.start = start;
        }

        @Override
        public void add(T T) {
            // The cursor is incremented first, so the value lands one slot past the current
            // position.
            elements[(start + ++cursor) % capacity] = T;
        }

        @Override
        public boolean hasNext() {
            // Every one of the capacity slots is visited, so slots holding the empty marker are
            // returned too.
            return cursor < capacity;
        }

        @Override
        public boolean hasPrevious() {
            return cursor > 0;
        }

        @Override
        public T next() {
            return elements[(start + cursor++) % capacity];
        }

        @Override
        public int nextIndex() {
            return cursor + 1;
        }

        @Override
        public T previous() {
            return elements[(start + --cursor) % capacity];
        }

        @Override
        public int previousIndex() {
            return cursor - 1;
        }

        @Override
        public void remove() {
            elements[(start + cursor) % capacity] = null;
        }

        @Override
        public void set(T T) {
            elements[(start + cursor) % capacity] = T;
        }
    }

}
