// Stand-in for Firestore's collection reference: a view on one in-memory collection (the server can't be had here).
package com.google.firebase.firestore;

import java.util.Map;

public class CollectionReference extends Query {

    CollectionReference(Map<String, Object> documents) {
        super(documents, null, null);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(documents, id);
    }
}
