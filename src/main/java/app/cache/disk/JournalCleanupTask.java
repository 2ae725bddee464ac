package app.cache.disk;

import java.io.IOException;
import java.util.concurrent.Callable;

// Disk LRU cache task that trims the cache and rebuilds the journal when needed
public final class JournalCleanupTask implements Callable<Object> {
    public final DiskLruCache cache;

    public JournalCleanupTask(DiskLruCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object call() throws IOException {
        // Locks the cache object itself, so trimming and journal rebuilding never interleave with
        // other code that synchronizes on the same cache.
        synchronized (cache) {
            // A null writer means the cache is closed, so there is nothing to trim or rewrite.
            if (cache.journalWriter == null) {
                return null; // Cache has been closed.
            }
            cache.trimToSize();
            if (cache.journalRebuildRequired()) {
                cache.rebuildJournal();
                cache.redundantOpCount = 0;
            }
        }
        return null;
    }
}
