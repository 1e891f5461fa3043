// Small working replacement for the Firebase Realtime Database client, which no registry serves:
// the database tree is read from the JSON file that the system property "firebase.database.file"
// names (pom.xml sets it to stubs/firebase-database.json).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Reads the tree once and posts this node's snapshot, or the read's error, to the main thread. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Runnable result;
        try {
            String file = System.getProperty("firebase.database.file");
            DataSnapshot root = new DataSnapshot(new JSONObject(
                    new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            DataSnapshot snapshot = path.isEmpty() ? root : root.child(path);
            result = () -> listener.onDataChange(snapshot);
        } catch (Exception e) {
            result = () -> listener.onCancelled(new DatabaseError("Can't read the database: " + e));
        }
        new Handler(Looper.getMainLooper()).post(result);
        return listener;
    }
}
