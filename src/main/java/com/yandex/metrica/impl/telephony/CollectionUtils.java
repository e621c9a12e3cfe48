/*
 * Shared helper: capacity returns a Collection's size, or the default for any other Iterable, and
 * emptyList returns a fresh zero-capacity ArrayList on each call.
 */
package com.yandex.metrica.impl.telephony;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class CollectionUtils {

    static final CollectionUtils instance = new CollectionUtils();

    private CollectionUtils() {
    }

    /** The size of a collection, else the given default. */
    int capacity(Iterable<?> items, int defaultCapacity) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultCapacity;
    }

    <T> List<T> emptyList() {
        return new ArrayList<>(0);
    }
}
