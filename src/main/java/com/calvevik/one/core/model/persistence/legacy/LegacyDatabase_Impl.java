/*
 * Room database implementation for a version-2 schema of three tables: test_batch, test_result and
 * passive_metric. createOpenHelper wires a RoomOpenHelper whose delegate creates, drops and
 * validates those tables and forwards lifecycle events to registered callbacks, while onOpen
 * stores the live connection and starts invalidation tracking. clearAllTables empties all three
 * tables in one transaction, then checkpoints and compacts the file. resultDao lazily builds a
 * single DAO bound to this database, and getRequiredTypeConverters tells Room which converters
 * that DAO needs.
 */
package com.calvevik.one.core.model.persistence.legacy;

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

import com.calvevik.one.core.model.persistence.legacy.dao.LegacyResultDao;
import com.calvevik.one.core.model.persistence.legacy.dao.LegacyResultDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LegacyDatabase_Impl extends LegacyDatabase {
    /**
     * Volatile so that a DAO published inside the synchronized block in resultDao is seen fully
     * built by threads that read it without the lock.
     */
    private volatile LegacyResultDao _legacyResultDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread unless the database allows main-thread queries, since three
        // DELETEs plus a VACUUM can block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All three DELETEs run inside one transaction, so either every table is emptied or,
            // if a statement throws, none are.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `test_batch`");
            writableDatabase.execSQL("DELETE FROM `test_result`");
            writableDatabase.execSQL("DELETE FROM `passive_metric`");
            super.setTransactionSuccessful();
        } finally {
            // Sits in finally so the transaction is ended even when a DELETE throws; without
            // setTransactionSuccessful having run, ending it rolls the deletes back.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so compaction is skipped while an outer
            // transaction is still open, as when this call is nested in another beginTransaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning no shadow tables and no views; the tracker watches the
        // three listed tables by name so observers can be notified after writes.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "test_batch", "test_result", "passive_metric");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's argument 2 is the schema version. Of the two trailing hashes, the first
        // is the identity hash that createAllTables writes into room_master_table; the second is
        // the legacy hash.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase sQLiteDatabase) {
                // IF NOT EXISTS keeps creation repeatable; the columns declared here must match
                // what onValidateSchema expects, or validation reports a mismatch.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `test_batch` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `dtime` INTEGER NOT NULL, `manual` INTEGER)");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `test_result` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `dtime` INTEGER NOT NULL, `location` TEXT, `success` INTEGER, `result` REAL, `batch_id` INTEGER)");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `passive_metric` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `metric` TEXT NOT NULL, `dtime` INTEGER NOT NULL, `value` TEXT, `type` TEXT, `batch_id` INTEGER)");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the schema identity hash; INSERT OR REPLACE overwrites any
                // earlier value instead of adding a second row.
                sQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6804e06f068b09bcb0989bcd521921b1')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase sQLiteDatabase) {
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `test_batch`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `test_result`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `passive_metric`");
                // Callbacks hear of the destructive migration only after all three tables are
                // dropped; a null callback list skips notification.
                if (LegacyDatabase_Impl.this.mCallbacks != null) {
                    int size = LegacyDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LegacyDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(sQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase sQLiteDatabase) {
                if (LegacyDatabase_Impl.this.mCallbacks != null) {
                    int size = LegacyDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LegacyDatabase_Impl.this.mCallbacks.get(i)).onCreate(sQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase sQLiteDatabase) {
                // The connection is stored before the invalidation tracker is initialized on it,
                // and callbacks get onOpen last, once tracking is in place.
                LegacyDatabase_Impl.this.mDatabase = sQLiteDatabase;
                LegacyDatabase_Impl.this.internalInitInvalidationTracker(sQLiteDatabase);
                if (LegacyDatabase_Impl.this.mCallbacks != null) {
                    int size = LegacyDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LegacyDatabase_Impl.this.mCallbacks.get(i)).onOpen(sQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase sQLiteDatabase) {
                // Removes Room's FTS content-sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(sQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase sQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sQLiteDatabase) {
                // Each Column gives the name, declared type, NOT NULL flag and primary-key
                // position. _id is position 1 and counts as nullable because it is not declared
                // NOT NULL, and dtime is the only required column in test_batch.
                HashMap hashMap = new HashMap(3);
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap.put("dtime", new TableInfo.Column("dtime", "INTEGER", true, 0, null, 1));
                hashMap.put("manual", new TableInfo.Column("manual", "INTEGER", false, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected, so an extra
                // index on disk would make equals fail.
                TableInfo tableInfo = new TableInfo("test_batch", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(sQLiteDatabase, "test_batch");
                // Checking stops at the first mismatched table. For example, if test_batch.dtime
                // were nullable on disk, the result is false with both schemas in the message, and
                // the other two tables are never read.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "test_batch(com.calvevik.one.core.model.persistence.legacy.entity.LegacyTestBatchEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(7);
                hashMap2.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap2.put("dtime", new TableInfo.Column("dtime", "INTEGER", true, 0, null, 1));
                hashMap2.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                hashMap2.put("success", new TableInfo.Column("success", "INTEGER", false, 0, null, 1));
                hashMap2.put("result", new TableInfo.Column("result", "REAL", false, 0, null, 1));
                hashMap2.put("batch_id", new TableInfo.Column("batch_id", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("test_result", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(sQLiteDatabase, "test_result");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "test_result(com.calvevik.one.core.model.persistence.legacy.entity.LegacyTestResultEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(6);
                hashMap3.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap3.put("metric", new TableInfo.Column("metric", "TEXT", true, 0, null, 1));
                hashMap3.put("dtime", new TableInfo.Column("dtime", "INTEGER", true, 0, null, 1));
                hashMap3.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                hashMap3.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap3.put("batch_id", new TableInfo.Column("batch_id", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("passive_metric", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(sQLiteDatabase, "passive_metric");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "passive_metric(com.calvevik.one.core.model.persistence.legacy.entity.LegacyPassiveMetricEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6804e06f068b09bcb0989bcd521921b1", "134ed76831a8032ebf5d1581d79d5412")).build());
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared for this schema.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps the DAO class to the converters it requires, so Room can check during initialization
     * that each one was registered.
     */
    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(LegacyResultDao.class, LegacyResultDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // com.calvevik.one.core.model.persistence.legacy.LegacyDatabase
    public LegacyResultDao resultDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second null
        // check inside synchronized keeps two threads from each building a DAO.
        LegacyResultDao legacyResultDao;
        if (this._legacyResultDao != null) {
            return this._legacyResultDao;
        }
        synchronized (this) {
            if (this._legacyResultDao == null) {
                this._legacyResultDao = new LegacyResultDao_Impl(this);
            }
            legacyResultDao = this._legacyResultDao;
        }
        return legacyResultDao;
    }
}
