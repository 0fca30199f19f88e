// Stand-in for the Firebase Realtime Database client: handed to onCancelled when a read fails.
package com.google.firebase.database;

public class DatabaseError {
    /**
     * Unlike Firebase's error, this one has no code or message.
     */
    DatabaseError() {
    }
}
