/*
 * Declares the Room queries over the result table: an insert that replaces a row on conflict and
 * returns its row id, an update that sets server_id on the row with a given uuid, and reads by id,
 * by scheduled flag, by connection and by start time.
 */
package com.calvevik.one.core.model.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvevik.one.core.model.persistence.entity.ResultEntity

/** Results of "toolkit_results.db", newest first; ResultDao_Impl holds the SQL. */
@Dao
interface ResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ResultEntity): Long

    /**
     * Returns how many rows took the new server_id; a uuid that matches no row gives 0.
     */
    @Query("UPDATE result SET server_id = :serverId WHERE uuid = :uuid")
    fun updateServerId(serverId: String?, uuid: String?): Int

    @Query("SELECT * FROM result WHERE id = :id")
    fun selectById(id: Long): ResultEntity?

    @Query("SELECT * FROM result WHERE is_scheduled = 1 ORDER BY utc_datetime DESC LIMIT 1")
    fun selectLastScheduled(): ResultEntity?

    @Query("SELECT * FROM result ORDER BY utc_datetime DESC")
    fun selectAll(): List<ResultEntity>

    @Query("SELECT * FROM result WHERE connection_type = :connectionType ORDER BY utc_datetime DESC")
    fun selectByConnectionType(connectionType: String?): List<ResultEntity>

    /**
     * from is compared to utc_datetime as text, so it has to be written in the stored format for
     * the cut-off to fall where intended.
     */
    @Query("SELECT * FROM result WHERE utc_datetime >= :from ORDER BY utc_datetime DESC")
    fun selectSince(from: String?): List<ResultEntity>

    /** The aspect is a connection type (WIFI, MOBILE) or a connection's name. */
    @Query("SELECT * FROM result WHERE utc_datetime >= :from AND (connection_type = :aspect OR connection_name = :aspect) ORDER BY utc_datetime DESC")
    fun selectSinceByAspect(from: String?, aspect: String?): List<ResultEntity>
}
