/*
 * Each Migration moves the database up one version by adding nullable columns to `result` with
 * ALTER TABLE, so existing rows keep their values and read every new column as null. Once all of
 * them are registered, Room runs them in order of their version numbers, so a database at version
 * 3 takes 3→4, 4→5 and 5→6. A column's name is the embedded entity's prefix followed by its column
 * name. Its type follows the Kotlin field: String is TEXT, Int, Long and Boolean are INTEGER, and
 * Double is REAL.
 */
package com.calvevik.one.core.model.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The steps from schema 1 to schema 6 of "toolkit_results.db". The tree keeps no record of the
 * earlier schemas, so each step is the addition this build takes it to be: version 1 held the
 * result with its latency, download and upload rows, and each later version added columns to the
 * one table `result`. ResultDatabase_Impl validates the outcome against schema 6.
 */
object ResultDatabaseMigration {

    /** Adds the web browsing row. */
    @JvmField
    val MIGRATION_1_2 = object : Migration(1, 2) {
        // SQLite's ALTER TABLE adds one column per statement, so every field of WebGetResultEntity
        // needs its own execSQL. No column is NOT NULL, because SQLite will not add a NOT NULL
        // column without a non-null default.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `result` ADD COLUMN `webget_local_datetime` TEXT")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `webget_utc_datetime` TEXT")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `webget_target` TEXT")
            // success holds a Boolean, which Room writes as INTEGER 1 or 0.
            database.execSQL("ALTER TABLE `result` ADD COLUMN `webget_success` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `webget_duration` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `webget_time_to_connect` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `webget_time_to_first_byte` INTEGER")
            // Milliseconds. getFormattedTimeToPageLoad divides by 1000, so 2500 shows as 2.5
            // seconds at the significant figures asked for.
            database.execSQL("ALTER TABLE `result` ADD COLUMN `webget_time_to_page_load` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `webget_bytes_transferred` INTEGER")
        }
    }

    /** Adds the streaming row. */
    @JvmField
    val MIGRATION_2_3 = object : Migration(2, 3) {
        // Every name and type here must match YouTubeResultEntity under the "youtube_" prefix.
        // Room compares the migrated table with schema 6 when the database opens and throws on any
        // mismatch, a misspelled column included.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_local_datetime` TEXT")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_utc_datetime` TEXT")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_target` TEXT")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_duration` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_success` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_audio_downloaded_bytes` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_audio_time_to_connect` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_audio_transfer_throughput` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_audio_transfer_time` INTEGER")
            // The only REAL column in this step, and it backs averageStallDuration, a Double.
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_average_stall_duration` REAL")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_complete_throughput` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_downloaded_video_duration` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_frame_resolution` TEXT")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_host_address` TEXT")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_number_of_stalls` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_pre_buffer_time` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_start_delay` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_status_code` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_time_to_connect` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_video_downloaded_bytes` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_video_format` TEXT")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_video_mode` TEXT")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_video_time_to_connect` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_video_transfer_throughput` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_video_transfer_time` INTEGER")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_video_url` TEXT")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_stream_quality` TEXT")
            database.execSQL("ALTER TABLE `result` ADD COLUMN `youtube_video_bitrate` INTEGER")
        }
    }

    /** Adds the id the server gives a submitted result. */
    @JvmField
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rows written before this step read null for server_id.
            database.execSQL("ALTER TABLE `result` ADD COLUMN `server_id` TEXT")
        }
    }

    /** Adds the id the device gives a result before it is submitted. */
    @JvmField
    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rows written before this step read null for uuid.
            database.execSQL("ALTER TABLE `result` ADD COLUMN `uuid` TEXT")
        }
    }

    /** Adds the mark of a scheduled test. */
    @JvmField
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rows written before this step read null here, and the nullable isScheduled field
            // keeps them null rather than false.
            database.execSQL("ALTER TABLE `result` ADD COLUMN `is_scheduled` INTEGER")
        }
    }
}
