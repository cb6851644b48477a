// Stand-in for Firestore's document reference: writes into the in-memory collection (the server can't be had here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;

public class DocumentReference {
    private final Map<String, Object> documents;
    private final String id;

    DocumentReference(Map<String, Object> documents, String id) {
        this.documents = documents;
        this.id = id;
    }

    /**
     * Replaces the document with data, after filling its null @ServerTimestamp Date fields with
     * the current time.
     */
    public Task<Void> set(Object data) {
        try {
            for (Field field : data.getClass().getDeclaredFields()) {
                if (field.isAnnotationPresent(ServerTimestamp.class) && field.getType() == Date.class) {
                    field.setAccessible(true);
                    if (field.get(data) == null) {
                        // Stamps local time into data itself; Firestore stamps its stored copy.
                        field.set(data, new Date());
                    }
                }
            }
        } catch (IllegalAccessException e) {
            return Tasks.forException(e);
        }
        documents.put(id, data);
        return Tasks.forResult(null);
    }
}
