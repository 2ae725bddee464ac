package app.cache.disk;

import com.bumptech.glide.h_2;

import java.io.File;

/**
 * Disk LRU Cache entry representation
 */
public final class CacheEntry {
    public final String key;

    /**
     * Lengths of this entry's files.
     */
    public final long[] lengths;

    public boolean readable;

    public h_2 currentEditor;

    public long sequenceNumber;

    /**
     * Files named {@code key.index} in the cache directory.
     */
    public final File[] cleanFiles;

    /**
     * Temporary files named {@code key.index.tmp} in the cache directory.
     */
    public final File[] dirtyFiles;

    public final DiskLruCache diskLru;

    public CacheEntry(DiskLruCache diskLru, String key) {
        this.diskLru = diskLru;
        this.key = key;

        // All three arrays are sized by the cache's value count, giving one slot per value index.
        this.lengths = new long[diskLru.valueCount];
        this.cleanFiles = new File[diskLru.valueCount];
        this.dirtyFiles = new File[diskLru.valueCount];

        // One builder is reused for every file name.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        // Length of "key.", so each loop pass cuts the builder back before appending the next
        // index. For key "a" and two values this gives a.0, a.0.tmp, a.1, a.1.tmp.
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < diskLru.valueCount; i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(diskLru.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(diskLru.directory, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    /**
     * Returns the lengths, each prefixed with a space.
     */
    public final String getLengths() {
        // For lengths {3, 10} this yields " 3 10", with a leading space before every value.
        StringBuilder result = new StringBuilder();
        for (long length : lengths) {
            result.append(' ');
            result.append(length);
        }
        return result.toString();
    }
}
