// Stand-in for net.zetetic:android-database-sqlcipher (net.sqlcipher.database.SupportFactory).
// The served package holds only Android .so files, which cannot load under Robolectric, so this
// factory opens a plain framework SQLite database and ignores the passphrase.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory plain = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return plain.create(configuration);
    }
}
