package app.db.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

// Database schema migration class
public abstract class SchemaMigration {
    // Starting schema version
    public final int startVersion;
    
    // Ending schema version
    public final int endVersion;

    // Constructor
    public SchemaMigration(int start, int end) {
        // Both versions are stored exactly as given; the constructor does not check that start
        // precedes end.
        this.startVersion = start;
        this.endVersion = end;
    }

    // Method to perform migration logic
    public abstract void migrate(SupportSQLiteDatabase database);
}
