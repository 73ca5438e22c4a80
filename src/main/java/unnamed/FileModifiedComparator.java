/*
 * Orders File objects by last-modified time, oldest first; ThumbnailManager sorts with it so that
 * the oldest thumbnails come first for deletion. Both arguments must be File instances.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        return compareByModified((File) obj, (File) obj2);
    }

    public int compareByModified(File first, File second) {
        long firstModified = first.lastModified();
        long secondModified = second.lastModified();
        return firstModified == secondModified ? 0
                : firstModified > secondModified ? 1 : -1;
    }
}
