/*
 * Implements the Room database. createOpenHelper wires a delegate that creates the four tables,
 * drops them for a destructive migration, and checks each table's columns and indexes against what
 * SQLite reports. onOpen stores the open database and starts the invalidation tracker, which
 * watches the same four table names so observers of any of them learn of writes. DAOs are built on
 * first request with double-checked locking on volatile fields, and each one shares this database.
 * clearAllTables empties every table in one transaction, then checkpoints the write-ahead log and
 * vacuums the file.
 */
package com.calvevik.one.core.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.AutoMigrationSpec;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.calvevik.one.core.data.contact.cache.ContactDao;
import com.calvevik.one.core.data.contact.cache.ContactDao_Impl;
import com.calvevik.one.core.data.result.cache.result.ResultDao;
import com.calvevik.one.core.data.result.cache.result.ResultDao_Impl;
import com.calvevik.one.core.data.result.cache.summary.ResultSummaryDao;
import com.calvevik.one.core.data.result.cache.summary.ResultSummaryDao_Impl;
import com.calvevik.one.core.data.testCondition.cache.TestConditionDao;
import com.calvevik.one.core.data.testCondition.cache.TestConditionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database "CalveVikOne" at schema version 1 over the tables ResultSummaryEntity,
 * ResultEntity, TestConditionEntity and contact, whose names and columns follow the SQL of the
 * DAO implementations. Each DAO is created lazily on first request.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so a thread that skips the lock in contactDao still sees a fully built DAO that
     * another thread wrote.
     */
    private volatile ContactDao _contactDao;

    /**
     * Each DAO field follows the same rule as _contactDao: it stays null until its getter first
     * runs.
     */
    private volatile ResultDao _resultDao;

    private volatile ResultSummaryDao _resultSummaryDao;

    private volatile TestConditionDao _testConditionDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed in the
        // builder.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together or not at all; an exception leaves every table as
            // it was.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `ResultSummaryEntity`");
            writableDatabase.execSQL("DELETE FROM `ResultEntity`");
            writableDatabase.execSQL("DELETE FROM `TestConditionEntity`");
            // Deleting rows does not reset SQLite's AUTOINCREMENT counter for contact, so new
            // contacts continue above the old highest id.
            writableDatabase.execSQL("DELETE FROM `contact`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends so the checkpoint can copy the write-ahead log into
            // the main file; the cursor is closed at once because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so when this clear ran nested in a
            // caller's open transaction the file is not compacted.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are tracked, so both maps stay empty; the names after them are
        // the tables whose writes notify observers.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "ResultSummaryEntity", "ResultEntity", "TestConditionEntity", "contact");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(1) pins schema version 1 for the open helper, which builds tables through
        // createAllTables, checks them through onValidateSchema, and compares the identity hash in
        // room_master_table with the two hash arguments at the end.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase sQLiteDatabase) {
                // Every statement uses IF NOT EXISTS, so running it against a file that already
                // has these tables leaves them and their rows intact.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ResultSummaryEntity` (`id` TEXT NOT NULL, `test_id` TEXT, `timestamp` TEXT, `intended_submission_category` TEXT, `actual_submission_category` TEXT, `device_id` TEXT, PRIMARY KEY(`id`))");
                // The indexed columns are ones that ResultSummaryDao filters or sorts by:
                // timestamp, the submission categories and device_id.
                sQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_ResultSummaryEntity_timestamp` ON `ResultSummaryEntity` (`timestamp`)");
                sQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_ResultSummaryEntity_intended_submission_category` ON `ResultSummaryEntity` (`intended_submission_category`)");
                sQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_ResultSummaryEntity_actual_submission_category` ON `ResultSummaryEntity` (`actual_submission_category`)");
                sQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_ResultSummaryEntity_device_id` ON `ResultSummaryEntity` (`device_id`)");
                // result_summary_id is the primary key, so each summary id holds at most one
                // result row and a REPLACE insert overwrites it.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ResultEntity` (`result_summary_id` TEXT NOT NULL, `download` TEXT, `upload` TEXT, `latency` TEXT, `packet_loss` TEXT, `jitter` TEXT, `latitude` REAL, `longitude` REAL, `in_vehicle` INTEGER, `tester_name` TEXT, `server_name` TEXT, `connection_type` TEXT, `download_successful` INTEGER, `upload_successful` INTEGER, `latency_successful` INTEGER, PRIMARY KEY(`result_summary_id`))");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TestConditionEntity` (`id` INTEGER NOT NULL, `in_vehicle` INTEGER, PRIMARY KEY(`id`))");
                // AUTOINCREMENT keeps generated contact ids from reusing the values of deleted
                // rows, so a row inserted with id 0 gets an id above every earlier one.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `phone` TEXT)");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that later opens compare against; if the schema here
                // changes while the stored hash stays the same, Room refuses the open.
                sQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26b356931485c4e2dc5f5264d72ef58e')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase sQLiteDatabase) {
                // Runs when a destructive migration is allowed: all four tables are dropped, and
                // each registered callback hears of it only after the drops.
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ResultSummaryEntity`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ResultEntity`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TestConditionEntity`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `contact`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(sQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase sQLiteDatabase) {
                // mCallbacks may be null, so each callback loop checks it first.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(sQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase sQLiteDatabase) {
                // The database is stored and the invalidation tracker started before user
                // callbacks run, so a callback that queries or observes here works on a tracked
                // connection.
                AppDatabase_Impl.this.mDatabase = sQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(sQLiteDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(sQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase sQLiteDatabase) {
                // Drops Room's FTS content-sync triggers before any migration runs; the four
                // CREATE statements above declare no such triggers.
                DBUtil.dropFtsSyncTriggers(sQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase sQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sQLiteDatabase) {
                // Tables are checked in turn, and the first mismatch returns at once with the
                // expected and found layouts; Room turns an invalid result into an exception.
                HashMap hashMap = new HashMap(6);
                // Column arguments are name, SQL type, NOT NULL and primary-key position, then
                // default; here id is a NOT NULL TEXT key in position 1 with no default.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("test_id", new TableInfo.Column("test_id", "TEXT", false, 0, null, 1));
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
                hashMap.put("intended_submission_category", new TableInfo.Column("intended_submission_category", "TEXT", false, 0, null, 1));
                hashMap.put("actual_submission_category", new TableInfo.Column("actual_submission_category", "TEXT", false, 0, null, 1));
                hashMap.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(4);
                // Four non-unique, single-column ascending indexes matching the CREATE INDEX
                // statements; a differing index set makes this table fail the check.
                hashSet.add(new TableInfo.Index("index_ResultSummaryEntity_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
                hashSet.add(new TableInfo.Index("index_ResultSummaryEntity_intended_submission_category", false, Arrays.asList("intended_submission_category"), Arrays.asList("ASC")));
                hashSet.add(new TableInfo.Index("index_ResultSummaryEntity_actual_submission_category", false, Arrays.asList("actual_submission_category"), Arrays.asList("ASC")));
                hashSet.add(new TableInfo.Index("index_ResultSummaryEntity_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
                // The empty set means no foreign keys are expected on this table.
                TableInfo tableInfo = new TableInfo("ResultSummaryEntity", hashMap, new HashSet(0), hashSet);
                // Reads the live column, key and index layout from SQLite for the comparison.
                TableInfo read = TableInfo.read(sQLiteDatabase, "ResultSummaryEntity");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "ResultSummaryEntity(com.calvevik.one.core.data.result.cache.summary.ResultSummaryEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(15);
                // result_summary_id is the only NOT NULL column; every other ResultEntity column
                // accepts NULL.
                hashMap2.put("result_summary_id", new TableInfo.Column("result_summary_id", "TEXT", true, 1, null, 1));
                hashMap2.put("download", new TableInfo.Column("download", "TEXT", false, 0, null, 1));
                hashMap2.put("upload", new TableInfo.Column("upload", "TEXT", false, 0, null, 1));
                hashMap2.put("latency", new TableInfo.Column("latency", "TEXT", false, 0, null, 1));
                hashMap2.put("packet_loss", new TableInfo.Column("packet_loss", "TEXT", false, 0, null, 1));
                hashMap2.put("jitter", new TableInfo.Column("jitter", "TEXT", false, 0, null, 1));
                hashMap2.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                hashMap2.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                hashMap2.put("in_vehicle", new TableInfo.Column("in_vehicle", "INTEGER", false, 0, null, 1));
                hashMap2.put("tester_name", new TableInfo.Column("tester_name", "TEXT", false, 0, null, 1));
                hashMap2.put("server_name", new TableInfo.Column("server_name", "TEXT", false, 0, null, 1));
                hashMap2.put("connection_type", new TableInfo.Column("connection_type", "TEXT", false, 0, null, 1));
                hashMap2.put("download_successful", new TableInfo.Column("download_successful", "INTEGER", false, 0, null, 1));
                hashMap2.put("upload_successful", new TableInfo.Column("upload_successful", "INTEGER", false, 0, null, 1));
                hashMap2.put("latency_successful", new TableInfo.Column("latency_successful", "INTEGER", false, 0, null, 1));
                // No foreign key ties result_summary_id to ResultSummaryEntity, so the database
                // itself does not reject a result without a summary.
                TableInfo tableInfo2 = new TableInfo("ResultEntity", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(sQLiteDatabase, "ResultEntity");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "ResultEntity(com.calvevik.one.core.data.result.cache.result.ResultEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("in_vehicle", new TableInfo.Column("in_vehicle", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("TestConditionEntity", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(sQLiteDatabase, "TestConditionEntity");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "TestConditionEntity(com.calvevik.one.core.data.testCondition.cache.TestConditionEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(5);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                hashMap4.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                hashMap4.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                hashMap4.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                TableInfo tableInfo4 = new TableInfo("contact", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo read4 = TableInfo.read(sQLiteDatabase, "contact");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "contact(com.calvevik.one.core.data.contact.cache.ContactEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // Reached only when all four tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "26b356931485c4e2dc5f5264d72ef58e", "26b356931485c4e2dc5f5264d72ef58e")).build());
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // The empty list means Room runs no auto-migrations for this database.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, in line with the empty list above.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO to the converter classes it needs; Room checks that each listed class was
        // supplied to the builder.
        HashMap hashMap = new HashMap();
        hashMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
        hashMap.put(ResultDao.class, ResultDao_Impl.getRequiredConverters());
        hashMap.put(ResultSummaryDao.class, ResultSummaryDao_Impl.getRequiredConverters());
        hashMap.put(TestConditionDao.class, TestConditionDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second check under
     * the lock stops two threads that both saw null from building two DAOs.
     */
    @Override // com.calvevik.one.core.data.db.AppDatabase
    public ContactDao contactDao() {
        if (this._contactDao != null) {
            return this._contactDao;
        }
        synchronized (this) {
            // If thread A builds the DAO while thread B waits on the lock, B finds the field set
            // here and returns A's instance.
            if (this._contactDao == null) {
                this._contactDao = new ContactDao_Impl(this);
            }
            return this._contactDao;
        }
    }

    @Override // com.calvevik.one.core.data.db.AppDatabase
    public ResultDao resultDao() {
        if (this._resultDao != null) {
            return this._resultDao;
        }
        synchronized (this) {
            if (this._resultDao == null) {
                this._resultDao = new ResultDao_Impl(this);
            }
            return this._resultDao;
        }
    }

    @Override // com.calvevik.one.core.data.db.AppDatabase
    public ResultSummaryDao resultSummaryDao() {
        if (this._resultSummaryDao != null) {
            return this._resultSummaryDao;
        }
        synchronized (this) {
            if (this._resultSummaryDao == null) {
                this._resultSummaryDao = new ResultSummaryDao_Impl(this);
            }
            return this._resultSummaryDao;
        }
    }

    @Override // com.calvevik.one.core.data.db.AppDatabase
    public TestConditionDao testConditionsDao() {
        if (this._testConditionDao != null) {
            return this._testConditionDao;
        }
        synchronized (this) {
            if (this._testConditionDao == null) {
                this._testConditionDao = new TestConditionDao_Impl(this);
            }
            return this._testConditionDao;
        }
    }
}
