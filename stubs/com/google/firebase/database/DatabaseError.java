// Small working replacement for the Firebase Realtime Database client, which no registry serves:
// the database tree is read from the JSON file that the system property "firebase.database.file"
// names (pom.xml sets it to stubs/firebase-database.json).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
