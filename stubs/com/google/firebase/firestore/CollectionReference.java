// Stand-in for Cloud Firestore's CollectionReference (not served here): a query over all the
// documents of a collection path.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path, null, -1);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path + "/" + documentPath);
    }
}
