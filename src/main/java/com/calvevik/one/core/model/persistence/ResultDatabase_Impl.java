/*
 * Supplies the Room plumbing for the result database: an open helper that creates, migrates and
 * validates the schema, an invalidation tracker that tells observers when result changed, and a
 * lazily built ResultDao. On open, RoomOpenHelper compares the stored identity hash and version
 * with those passed here. It creates the table on a fresh file, and on an older one it runs
 * migrations and then onValidateSchema. createAllTables and onValidateSchema describe the same
 * table and must stay in step column for column. resultDao hands every caller the same
 * ResultDao_Impl bound to this database.
 */
package com.calvevik.one.core.model.persistence;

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

import com.calvevik.one.core.model.persistence.dao.ResultDao;
import com.calvevik.one.core.model.persistence.dao.ResultDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database at schema version 6 over the one table result, each test's row embedded under its
 * own column prefix. Written by hand in the form of the generated LegacyDatabase_Impl.
 */
public final class ResultDatabase_Impl extends ResultDatabase {
    /**
     * Volatile so that the unlocked first check in resultDao() sees a DAO fully published by
     * another thread.
     */
    private volatile ResultDao _resultDao;

    /**
     * Clears every row of result, the only data table. room_master_table is left alone, so the
     * database keeps version 6 and its identity.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Rejects calls from the main thread, because the deletes and VACUUM below can block.
        super.assertNotMainThread();
        // The connection is fetched once so that the delete, the checkpoint and VACUUM all run on
        // it, and so that inTransaction below reports on that same connection.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through RoomDatabase's beginTransaction and endTransaction, rather than the
            // connection's own, lets the invalidation tracker sync its triggers before and refresh
            // after, so observed queries on result see the emptied table.
            super.beginTransaction();
            // The rows go, but with AUTOINCREMENT the sqlite_sequence entry is kept. Ids after a
            // clear therefore continue from the highest id ever used: once rows 1 to 40 are
            // cleared, the next insert gets 41.
            writableDatabase.execSQL("DELETE FROM `result`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after an exception; without setTransactionSuccessful the deletes are
            // rolled back.
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file so that VACUUM can
            // shrink it. The cursor is closed immediately.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                // VACUUM rewrites the file without the pages freed by the delete, returning that
                // space to the file system.
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * A table added to the schema must also be named here, or its observers are never notified of
     * changes.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views. The listed tables are
        // the ones observers can watch.
        HashMap hashMap = new HashMap(0);
        // The first map is for shadow tables and this one is for views.
        HashMap hashMap2 = new HashMap(0);
        // This must name the table exactly as createAllTables creates it.
        return new InvalidationTracker(this, hashMap, hashMap2, "result");
    }

    /**
     * The second hash is the legacy hash, which Room accepts when the stored hash does not match
     * the first. Both are equal here, so only one stored hash passes. The helper comes from the
     * configured factory, and its name, which is null for an in-memory database, comes from the
     * builder.
     */
    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate version 6 is the schema version. On open, the first hash is checked against the
        // one stored in room_master_table.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(6) {
            // Column order may differ from onValidateSchema, since validation compares columns by
            // name. However, each column's name, type and NOT NULL flag must agree between the
            // two. A change here needs the same change there, plus a higher version and a
            // migration for databases already installed.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase sQLiteDatabase) {
                // Runs on a fresh install. IF NOT EXISTS makes a repeated run harmless.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `local_datetime` TEXT, `utc_datetime` TEXT, `connection_type` TEXT, `connection_name` TEXT NOT NULL, `provider` TEXT, `server` TEXT, `server_id` TEXT, `uuid` TEXT, `is_scheduled` INTEGER, `latitude` REAL, `longitude` REAL, `latency_local_datetime` TEXT, `latency_utc_datetime` TEXT, `latency_target` TEXT, `latency_duration` INTEGER, `latency_success` INTEGER, `latency_stream_bits_per_sec` INTEGER, `latency_packets_sent` INTEGER, `latency_packets_received` INTEGER, `latency_jitter` INTEGER, `latency_round_trip_time` INTEGER, `latency_status_code` INTEGER, `latency_mean_opinion_score` REAL, `download_local_datetime` TEXT, `download_utc_datetime` TEXT, `download_target` TEXT, `download_duration` INTEGER, `download_success` INTEGER, `download_bytes_transferred` INTEGER, `download_throughput` INTEGER, `download_thread_count` INTEGER, `download_warmup_bytes` INTEGER, `download_warmup_duration` INTEGER, `upload_local_datetime` TEXT, `upload_utc_datetime` TEXT, `upload_target` TEXT, `upload_duration` INTEGER, `upload_success` INTEGER, `upload_bytes_transferred` INTEGER, `upload_throughput` INTEGER, `upload_thread_count` INTEGER, `upload_warmup_bytes` INTEGER, `upload_warmup_duration` INTEGER, `webget_local_datetime` TEXT, `webget_utc_datetime` TEXT, `webget_target` TEXT, `webget_success` INTEGER, `webget_duration` INTEGER, `webget_time_to_connect` INTEGER, `webget_time_to_first_byte` INTEGER, `webget_time_to_page_load` INTEGER, `webget_bytes_transferred` INTEGER, `youtube_local_datetime` TEXT, `youtube_utc_datetime` TEXT, `youtube_target` TEXT, `youtube_duration` INTEGER, `youtube_success` INTEGER, `youtube_audio_downloaded_bytes` INTEGER, `youtube_audio_time_to_connect` INTEGER, `youtube_audio_transfer_throughput` INTEGER, `youtube_audio_transfer_time` INTEGER, `youtube_average_stall_duration` REAL, `youtube_complete_throughput` INTEGER, `youtube_downloaded_video_duration` INTEGER, `youtube_frame_resolution` TEXT, `youtube_host_address` TEXT, `youtube_number_of_stalls` INTEGER, `youtube_pre_buffer_time` INTEGER, `youtube_start_delay` INTEGER, `youtube_status_code` INTEGER, `youtube_time_to_connect` INTEGER, `youtube_video_downloaded_bytes` INTEGER, `youtube_video_format` TEXT, `youtube_video_mode` TEXT, `youtube_video_time_to_connect` INTEGER, `youtube_video_transfer_throughput` INTEGER, `youtube_video_transfer_time` INTEGER, `youtube_video_url` TEXT, `youtube_stream_quality` TEXT, `youtube_video_bitrate` INTEGER)");
                // Created alongside result so that the identity hash has somewhere to be stored on
                // a fresh install.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row. Its hash must equal the first hash
                // passed to RoomOpenHelper, or opening reports a mismatch.
                sQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd863bda24fbbfda14763b86d294703e1')");
            }

            // Room calls this and then createAllTables when the stored version has no migration
            // path and the builder allows destructive fallback, so all results are lost.
            // room_master_table is left in place, and createAllTables rewrites its row.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase sQLiteDatabase) {
                // Used for a destructive migration: the data tables are dropped, then every
                // registered callback is notified.
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `result`");
                // mCallbacks is null when the builder was given no callbacks, hence the check.
                // Callbacks run in list order.
                if (ResultDatabase_Impl.this.mCallbacks != null) {
                    int size = ResultDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ResultDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(sQLiteDatabase);
                    }
                }
            }

            // Runs once, after createAllTables has built a fresh database, so the callbacks
            // already see the result table.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase sQLiteDatabase) {
                if (ResultDatabase_Impl.this.mCallbacks != null) {
                    int size = ResultDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ResultDatabase_Impl.this.mCallbacks.get(i)).onCreate(sQLiteDatabase);
                    }
                }
            }

            // Runs on every open, after any creation or migration, so each callback's onOpen sees
            // the final schema.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase sQLiteDatabase) {
                // The connection is stored first, because invalidation tracking and the callbacks
                // that follow rely on it.
                ResultDatabase_Impl.this.mDatabase = sQLiteDatabase;
                // Prepares the tracker on this connection, creating the temporary table it logs
                // changes in.
                ResultDatabase_Impl.this.internalInitInvalidationTracker(sQLiteDatabase);
                if (ResultDatabase_Impl.this.mCallbacks != null) {
                    int size = ResultDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ResultDatabase_Impl.this.mCallbacks.get(i)).onOpen(sQLiteDatabase);
                    }
                }
            }

            // Runs before any migration. This schema declares no FTS table, so dropFtsSyncTriggers
            // only matters for such sync triggers already present in the file.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase sQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(sQLiteDatabase);
            }

            // There is nothing to rebuild after migrations, because no FTS triggers or views need
            // restoring.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase sQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sQLiteDatabase) {
                // 81 is the column count: 12 shared columns, then 12 latency, 10 download, 10
                // upload, 9 webget and 28 youtube ones.
                HashMap hashMap = new HashMap(81);
                // Column arguments are the name, the declared type, notNull, the primary-key
                // position (1 for the only key column, 0 otherwise), the default value and an
                // origin flag. notNull is false for id because SQLite reports no NOT NULL for an
                // INTEGER PRIMARY KEY declared without it, and this must match what read() finds.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("local_datetime", new TableInfo.Column("local_datetime", "TEXT", false, 0, null, 1));
                hashMap.put("utc_datetime", new TableInfo.Column("utc_datetime", "TEXT", false, 0, null, 1));
                hashMap.put("connection_type", new TableInfo.Column("connection_type", "TEXT", false, 0, null, 1));
                // This is the only NOT NULL column, matching connection_name's NOT NULL in
                // createAllTables, so inserting a row without it fails.
                hashMap.put("connection_name", new TableInfo.Column("connection_name", "TEXT", true, 0, null, 1));
                hashMap.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, 1));
                hashMap.put("server", new TableInfo.Column("server", "TEXT", false, 0, null, 1));
                hashMap.put("server_id", new TableInfo.Column("server_id", "TEXT", false, 0, null, 1));
                hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
                hashMap.put("is_scheduled", new TableInfo.Column("is_scheduled", "INTEGER", false, 0, null, 1));
                // Declared REAL here and in the CREATE statement; changing only one side makes
                // validation fail.
                hashMap.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                hashMap.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                // From here on, each test's columns carry its prefix. latency_ takes the next 12
                // entries, all nullable, so a row can lack any test.
                hashMap.put("latency_local_datetime", new TableInfo.Column("latency_local_datetime", "TEXT", false, 0, null, 1));
                hashMap.put("latency_utc_datetime", new TableInfo.Column("latency_utc_datetime", "TEXT", false, 0, null, 1));
                hashMap.put("latency_target", new TableInfo.Column("latency_target", "TEXT", false, 0, null, 1));
                hashMap.put("latency_duration", new TableInfo.Column("latency_duration", "INTEGER", false, 0, null, 1));
                hashMap.put("latency_success", new TableInfo.Column("latency_success", "INTEGER", false, 0, null, 1));
                hashMap.put("latency_stream_bits_per_sec", new TableInfo.Column("latency_stream_bits_per_sec", "INTEGER", false, 0, null, 1));
                hashMap.put("latency_packets_sent", new TableInfo.Column("latency_packets_sent", "INTEGER", false, 0, null, 1));
                hashMap.put("latency_packets_received", new TableInfo.Column("latency_packets_received", "INTEGER", false, 0, null, 1));
                hashMap.put("latency_jitter", new TableInfo.Column("latency_jitter", "INTEGER", false, 0, null, 1));
                hashMap.put("latency_round_trip_time", new TableInfo.Column("latency_round_trip_time", "INTEGER", false, 0, null, 1));
                hashMap.put("latency_status_code", new TableInfo.Column("latency_status_code", "INTEGER", false, 0, null, 1));
                hashMap.put("latency_mean_opinion_score", new TableInfo.Column("latency_mean_opinion_score", "REAL", false, 0, null, 1));
                // download_ takes 10 entries, and upload_ below repeats the same 10 names under
                // its own prefix.
                hashMap.put("download_local_datetime", new TableInfo.Column("download_local_datetime", "TEXT", false, 0, null, 1));
                hashMap.put("download_utc_datetime", new TableInfo.Column("download_utc_datetime", "TEXT", false, 0, null, 1));
                hashMap.put("download_target", new TableInfo.Column("download_target", "TEXT", false, 0, null, 1));
                hashMap.put("download_duration", new TableInfo.Column("download_duration", "INTEGER", false, 0, null, 1));
                hashMap.put("download_success", new TableInfo.Column("download_success", "INTEGER", false, 0, null, 1));
                hashMap.put("download_bytes_transferred", new TableInfo.Column("download_bytes_transferred", "INTEGER", false, 0, null, 1));
                hashMap.put("download_throughput", new TableInfo.Column("download_throughput", "INTEGER", false, 0, null, 1));
                hashMap.put("download_thread_count", new TableInfo.Column("download_thread_count", "INTEGER", false, 0, null, 1));
                hashMap.put("download_warmup_bytes", new TableInfo.Column("download_warmup_bytes", "INTEGER", false, 0, null, 1));
                hashMap.put("download_warmup_duration", new TableInfo.Column("download_warmup_duration", "INTEGER", false, 0, null, 1));
                hashMap.put("upload_local_datetime", new TableInfo.Column("upload_local_datetime", "TEXT", false, 0, null, 1));
                hashMap.put("upload_utc_datetime", new TableInfo.Column("upload_utc_datetime", "TEXT", false, 0, null, 1));
                hashMap.put("upload_target", new TableInfo.Column("upload_target", "TEXT", false, 0, null, 1));
                hashMap.put("upload_duration", new TableInfo.Column("upload_duration", "INTEGER", false, 0, null, 1));
                hashMap.put("upload_success", new TableInfo.Column("upload_success", "INTEGER", false, 0, null, 1));
                hashMap.put("upload_bytes_transferred", new TableInfo.Column("upload_bytes_transferred", "INTEGER", false, 0, null, 1));
                hashMap.put("upload_throughput", new TableInfo.Column("upload_throughput", "INTEGER", false, 0, null, 1));
                hashMap.put("upload_thread_count", new TableInfo.Column("upload_thread_count", "INTEGER", false, 0, null, 1));
                hashMap.put("upload_warmup_bytes", new TableInfo.Column("upload_warmup_bytes", "INTEGER", false, 0, null, 1));
                hashMap.put("upload_warmup_duration", new TableInfo.Column("upload_warmup_duration", "INTEGER", false, 0, null, 1));
                // webget_ takes 9 entries and, unlike download and upload, has no thread or warmup
                // columns.
                hashMap.put("webget_local_datetime", new TableInfo.Column("webget_local_datetime", "TEXT", false, 0, null, 1));
                hashMap.put("webget_utc_datetime", new TableInfo.Column("webget_utc_datetime", "TEXT", false, 0, null, 1));
                hashMap.put("webget_target", new TableInfo.Column("webget_target", "TEXT", false, 0, null, 1));
                hashMap.put("webget_success", new TableInfo.Column("webget_success", "INTEGER", false, 0, null, 1));
                hashMap.put("webget_duration", new TableInfo.Column("webget_duration", "INTEGER", false, 0, null, 1));
                hashMap.put("webget_time_to_connect", new TableInfo.Column("webget_time_to_connect", "INTEGER", false, 0, null, 1));
                hashMap.put("webget_time_to_first_byte", new TableInfo.Column("webget_time_to_first_byte", "INTEGER", false, 0, null, 1));
                hashMap.put("webget_time_to_page_load", new TableInfo.Column("webget_time_to_page_load", "INTEGER", false, 0, null, 1));
                hashMap.put("webget_bytes_transferred", new TableInfo.Column("webget_bytes_transferred", "INTEGER", false, 0, null, 1));
                // youtube_ takes the remaining 28 entries, with separate audio_ and video_ groups
                // inside it.
                hashMap.put("youtube_local_datetime", new TableInfo.Column("youtube_local_datetime", "TEXT", false, 0, null, 1));
                hashMap.put("youtube_utc_datetime", new TableInfo.Column("youtube_utc_datetime", "TEXT", false, 0, null, 1));
                hashMap.put("youtube_target", new TableInfo.Column("youtube_target", "TEXT", false, 0, null, 1));
                hashMap.put("youtube_duration", new TableInfo.Column("youtube_duration", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_success", new TableInfo.Column("youtube_success", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_audio_downloaded_bytes", new TableInfo.Column("youtube_audio_downloaded_bytes", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_audio_time_to_connect", new TableInfo.Column("youtube_audio_time_to_connect", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_audio_transfer_throughput", new TableInfo.Column("youtube_audio_transfer_throughput", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_audio_transfer_time", new TableInfo.Column("youtube_audio_transfer_time", "INTEGER", false, 0, null, 1));
                // Of the youtube_ columns, only this one is REAL; the rest are INTEGER or TEXT.
                hashMap.put("youtube_average_stall_duration", new TableInfo.Column("youtube_average_stall_duration", "REAL", false, 0, null, 1));
                hashMap.put("youtube_complete_throughput", new TableInfo.Column("youtube_complete_throughput", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_downloaded_video_duration", new TableInfo.Column("youtube_downloaded_video_duration", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_frame_resolution", new TableInfo.Column("youtube_frame_resolution", "TEXT", false, 0, null, 1));
                hashMap.put("youtube_host_address", new TableInfo.Column("youtube_host_address", "TEXT", false, 0, null, 1));
                hashMap.put("youtube_number_of_stalls", new TableInfo.Column("youtube_number_of_stalls", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_pre_buffer_time", new TableInfo.Column("youtube_pre_buffer_time", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_start_delay", new TableInfo.Column("youtube_start_delay", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_status_code", new TableInfo.Column("youtube_status_code", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_time_to_connect", new TableInfo.Column("youtube_time_to_connect", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_video_downloaded_bytes", new TableInfo.Column("youtube_video_downloaded_bytes", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_video_format", new TableInfo.Column("youtube_video_format", "TEXT", false, 0, null, 1));
                hashMap.put("youtube_video_mode", new TableInfo.Column("youtube_video_mode", "TEXT", false, 0, null, 1));
                hashMap.put("youtube_video_time_to_connect", new TableInfo.Column("youtube_video_time_to_connect", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_video_transfer_throughput", new TableInfo.Column("youtube_video_transfer_throughput", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_video_transfer_time", new TableInfo.Column("youtube_video_transfer_time", "INTEGER", false, 0, null, 1));
                hashMap.put("youtube_video_url", new TableInfo.Column("youtube_video_url", "TEXT", false, 0, null, 1));
                hashMap.put("youtube_stream_quality", new TableInfo.Column("youtube_stream_quality", "TEXT", false, 0, null, 1));
                hashMap.put("youtube_video_bitrate", new TableInfo.Column("youtube_video_bitrate", "INTEGER", false, 0, null, 1));
                // The two empty sets say result has no foreign keys and no indices. Adding either
                // to the CREATE statement means listing it here too.
                TableInfo tableInfo = new TableInfo("result", hashMap, new HashSet(0), new HashSet(0));
                // Read from the open file, so this reflects the table as it stands after
                // migrations, not as declared.
                TableInfo read = TableInfo.read(sQLiteDatabase, "result");
                // Equality covers columns, foreign keys and indices, so one extra, missing or
                // altered column is enough to fail.
                if (!tableInfo.equals(read)) {
                    // The message names the table and the entity it maps, then prints both
                    // descriptions side by side.
                    return new RoomOpenHelper.ValidationResult(false, "result(com.calvevik.one.core.model.persistence.entity.ResultEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // The table matches the expected schema.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d863bda24fbbfda14763b86d294703e1", "d863bda24fbbfda14763b86d294703e1")).build());
    }

    /**
     * Room asks this for migrations declared by annotation; with an empty list, only migrations
     * added to the builder apply.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so no specs are required either.
        return Arrays.asList(new Migration[0]);
    }

    /**
     * An empty set means the builder need not supply any AutoMigrationSpec instance.
     */
    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Keyed by DAO class; each value lists the converter classes that DAO's queries use.
     */
    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Room checks these against the converters supplied when the database is built.
        hashMap.put(ResultDao.class, ResultDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Every caller gets the same ResultDao_Impl, bound to this database instance.
     */
    @Override // com.calvevik.one.core.model.persistence.ResultDatabase
    public ResultDao resultDao() {
        // Double-checked locking: once the DAO is set, the fast path skips the lock. Inside the
        // lock the null check is repeated so two threads never build two DAOs.
        ResultDao resultDao;
        // The volatile field is read twice on this path. The code only ever sets it from null to a
        // DAO and never back, so both reads agree.
        if (this._resultDao != null) {
            return this._resultDao;
        }
        synchronized (this) {
            if (this._resultDao == null) {
                this._resultDao = new ResultDao_Impl(this);
            }
            // Copied into a local while the lock is held, so the value returned is the one seen
            // inside the lock.
            resultDao = this._resultDao;
        }
        return resultDao;
    }
}
