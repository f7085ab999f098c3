/*
 * Provides one shared Room database for stored results, built on first request from the
 * application context and reused afterwards. Opening goes through an SQLCipher open-helper factory
 * keyed with a fixed passphrase. Upgrades run through a chain of migrations, each stepping one
 * version, and Room falls back to dropping and recreating the tables when no chain fits.
 */
package com.calvevik.one.core.model.persistence

import android.content.Context

import androidx.room.RoomDatabase
import androidx.room.Room

import com.calvevik.one.core.model.persistence.dao.ResultDao
import com.calvevik.one.core.model.persistence.migration.ResultDatabaseMigration

import net.sqlcipher.database.SupportFactory

abstract class ResultDatabase : RoomDatabase() {

    abstract fun resultDao(): ResultDao

    companion object {

        /**
         * Volatile makes an instance written by one thread visible to the unlocked read on other
         * threads.
         */
        @Volatile
        private var INSTANCE: ResultDatabase? = null

        /**
         * The second null check inside the lock stops two threads that both missed the fast path
         * from each building a database.
         */
        fun getInstance(context: Context): ResultDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: build(context).also { INSTANCE = it }
        }

        /**
         * For example, a version-3 file runs the 3→4, 4→5 and 5→6 steps in order, while any gap
         * causes a destructive rebuild that loses stored results.
         */
        private fun build(context:Context): ResultDatabase =
            Room.databaseBuilder(context.applicationContext, ResultDatabase::class.java, "toolkit_results.db")
                .addMigrations(ResultDatabaseMigration.MIGRATION_1_2)
                .addMigrations(ResultDatabaseMigration.MIGRATION_2_3)
                .addMigrations(ResultDatabaseMigration.MIGRATION_3_4)
                .addMigrations(ResultDatabaseMigration.MIGRATION_4_5)
                .addMigrations(ResultDatabaseMigration.MIGRATION_5_6)
                .fallbackToDestructiveMigration()
                .openHelperFactory(SupportFactory("DB_PASSPHRASE_PLACEHOLDER".toByteArray()))
                .build()
    }
}
