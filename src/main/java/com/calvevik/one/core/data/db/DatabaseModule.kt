/*
 * Creates the Room database file CalveVikOne; when no migration path exists between versions, Room
 * drops and rebuilds it, losing stored data.
 */
package com.calvevik.one.core.data.db

import android.content.Context

import androidx.room.Room

class DatabaseModule {

    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "CalveVikOne")
            .fallbackToDestructiveMigration()
            .build()
}
