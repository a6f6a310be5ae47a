// Stand-in for Firebase Storage: a path under the local folder that FirebaseStorage names.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String childPath) {
        // Joins with a slash as given, whereas the real child normalizes slashes, so a leading or
        // doubled slash changes the path here.
        return new StorageReference(root, path.isEmpty() ? childPath : path + "/" + childPath);
    }

    /** The file's Uri when the object exists, else a failed task naming its path. */
    public Task<Uri> getDownloadUrl() {
        File file = new File(root, path);
        if (file.isFile()) {
            // The task completes at once with a file: Uri, whereas the real call answers later
            // with an https download URL.
            return Tasks.forResult(Uri.fromFile(file.getAbsoluteFile()));
        }
        // Fails with FileNotFoundException, whereas the real task fails with a StorageException.
        return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
    }
}
