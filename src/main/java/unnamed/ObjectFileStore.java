/*
 * Saves and loads single objects with Java serialization, one object per file path, and deletes
 * those files.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Serializable objects kept in files by path.
 */
public final class ObjectFileStore {

    private ObjectFileStore() {
    }

    public static boolean writeObject(String path, Object object) {
        File file = new File(path);
        // Creates missing parent folders first; a relative path with no parent is written in the
        // working directory.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        ObjectOutputStream out = null;
        try {
            // Overwrites any existing file. An object that is not serializable throws
            // NotSerializableException, which is an IOException, so it ends in false.
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(object);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.close(out);
        }
    }

    /** Throws when the file is missing or holds no object of that type. */
    @SuppressWarnings("unchecked")
    public static <T> T readObject(String path, Class<T> type) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
        try {
            // A stored object of another class makes type.cast throw ClassCastException, which is
            // unchecked.
            return (T) type.cast(in.readObject());
        } finally {
            IoUtils.close(in);
        }
    }

    public static boolean deleteFile(String path) {
        // Returns false when the file is missing or cannot be deleted.
        return new File(path).delete();
    }
}
