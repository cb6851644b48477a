// Stand-in for Firestore's query: ordered reads of the in-memory collection (the server can't be had here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    /**
     * Firestore's Direction also has ASCENDING; this stub has only DESCENDING.
     */
    public enum Direction {
        DESCENDING
    }

    final Map<String, Object> documents;
    private final String orderField;
    private final Direction direction;

    Query(Map<String, Object> documents, String orderField, Direction direction) {
        this.documents = documents;
        this.orderField = orderField;
        this.direction = direction;
    }

    /**
     * Replaces any earlier ordering, where Firestore adds one.
     */
    public Query orderBy(String field, Direction direction) {
        return new Query(documents, field, direction);
    }

    /**
     * Reads the documents, ordered by the named property (read through its getter, e.g. getScore()
     * for "score"), highest first for DESCENDING.
     */
    public Task<QuerySnapshot> get() {
        List<Object> results = new ArrayList<>(documents.values());
        if (orderField != null) {
            final Map<Object, Comparable> keys = new IdentityHashMap<>();
            String getter = "get" + Character.toUpperCase(orderField.charAt(0)) + orderField.substring(1);
            try {
                for (Object document : results) {
                    // A document lacking the getter fails the whole read; Firestore omits
                    // documents missing the ordered field.
                    Method method = document.getClass().getMethod(getter);
                    keys.put(document, (Comparable) method.invoke(document));
                }
            } catch (ReflectiveOperationException e) {
                return Tasks.forException(e);
            }
            Comparator<Object> order = new Comparator<Object>() {
                @Override
                public int compare(Object a, Object b) {
                    return keys.get(a).compareTo(keys.get(b));
                }
            };
            if (direction == Direction.DESCENDING) {
                order = Collections.reverseOrder(order);
            }
            Collections.sort(results, order);
        }
        return Tasks.forResult(new QuerySnapshot(results));
    }
}
