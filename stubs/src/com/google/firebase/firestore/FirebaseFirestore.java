package com.google.firebase.firestore;

/**
 * Stand-in for Firebase Firestore (not served): LocationService only gets the instance and
 * writes nothing through it.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    /**
     * Never throws here, unlike Firebase, which throws IllegalStateException while no default
     * FirebaseApp is initialized.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }
}
