// Stand-in for Firestore: a small in-memory replacement (the server can't be had here).
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    // Collection path -> (document id -> stored object)
    private final Map<String, Map<String, Object>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String path) {
        // Unlike Firestore, accepts any path, even null.
        Map<String, Object> documents = collections.get(path);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(path, documents);
        }
        return new CollectionReference(documents);
    }
}
