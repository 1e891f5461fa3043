// Small working replacement for the Firebase Realtime Database client, which no registry serves:
// the database tree is read from the JSON file that the system property "firebase.database.file"
// names (pom.xml sets it to stubs/firebase-database.json).
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    /** A JSONObject for a node, the JSON value for a leaf, null where nothing is stored. */
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return new DataSnapshot(node);
    }

    public Object getValue() {
        return value;
    }
}
