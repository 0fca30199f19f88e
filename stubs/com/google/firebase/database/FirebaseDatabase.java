// Stand-in for the Firebase Realtime Database client (not served by any registry reached here):
// the tree is read from the local JSON file named by the system property firebase.database.file.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Works without a FirebaseApp; Firebase throws then.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
