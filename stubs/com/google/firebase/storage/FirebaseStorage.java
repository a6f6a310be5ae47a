// Stand-in for Firebase Storage: the bucket is a local folder, named by the system property
// "firebase.storage.root" (default: the folder "storage" in the working directory).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    /**
     * Returns one shared instance without any FirebaseApp setup, whereas the real getInstance
     * throws unless the default app is initialized.
     */
    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("firebase.storage.root", "storage")), "");
    }
}
