/*
 * Room DAO for the contact table: an insert replaces any row with the same id, and a read yields
 * only the highest-id row, if any.
 */
package com.calvevik.one.core.data.contact.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface ContactDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(contactEntity: ContactEntity): Long

    @Query("SELECT * FROM contact ORDER BY id DESC LIMIT 1")
    fun select(): Maybe<ContactEntity>
}
