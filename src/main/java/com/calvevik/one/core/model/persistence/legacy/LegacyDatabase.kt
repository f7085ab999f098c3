/*
 * Opens a Room database for the legacy result data as one shared instance per process, built
 * lazily on first request.
 */
package com.calvevik.one.core.model.persistence.legacy

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.calvevik.one.core.model.persistence.legacy.dao.LegacyResultDao

abstract class LegacyDatabase : RoomDatabase() {
    abstract fun resultDao(): LegacyResultDao

    companion object {
        @Volatile
        private var INSTANCE: LegacyDatabase? = null

        /**
         * Double-checked locking: the fast path reads the volatile field without locking, and the
         * second check inside synchronized stops two threads from each building a database.
         */
        fun getInstance(context: Context): LegacyDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: build(context).also { INSTANCE = it }
            }
        }

        private fun build(context: Context): LegacyDatabase {
            // Uses the application context so the singleton does not hold the caller's context,
            // and names sk.db in the database directory as the prepackaged source file.
            return Room.databaseBuilder(context.applicationContext, LegacyDatabase::class.java, "sk.db")
                .createFromFile(context.getDatabasePath("sk.db"))
                .build()
        }
    }
}
