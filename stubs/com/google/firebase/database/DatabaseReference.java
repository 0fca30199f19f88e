// Stand-in for the Firebase Realtime Database client: a path into the tree of the local JSON file
// named by the system property firebase.database.file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class DatabaseReference {
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        // A slash here stays part of one key, unlike Firebase, where it separates nested children.
        childPath[path.length] = pathString;
        return new DatabaseReference(childPath);
    }

    /**
     * Reads the file once and delivers the node at this path on the main thread, as Firebase does;
     * a file that can't be read or parsed cancels the read.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        final Object node;
        try {
            String file = System.getProperty("firebase.database.file");
            Object value = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String key : path) {
                value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
            }
            node = value;
        } catch (Exception e) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(new DatabaseError());
                }
            });
            return;
        }
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(node));
            }
        });
    }
}
