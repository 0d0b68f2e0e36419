// Stand-in for Cloud Firestore (not served here). The database is the JSON file named by the
// system property "firestore.json": keys are collection paths such as
// "music_db_201905/genres/playlist_list", values arrays of documents. No file is an empty database;
// a file that can't be read or parsed fails every query.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
