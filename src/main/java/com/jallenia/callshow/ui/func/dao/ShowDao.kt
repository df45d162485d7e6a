/*
 * Room data-access declarations for the show table: one insert that overwrites on key conflict,
 * one delete by video id, and two reads split by the isAlive flag.
 */
package com.jallenia.callshow.ui.func.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.jallenia.base.data.model.ShowEntity

/**
 * description：历史设置查询语句
 */
@Dao
interface ShowDao {
    @Transaction
    @Insert(
        entity = ShowEntity::class, onConflict = OnConflictStrategy.REPLACE
    )
    /**
     * Returns the row id Room assigns; with REPLACE, an existing row with the same key is removed
     * first.
     */
    suspend fun insertShow(show: ShowEntity) : Long

    @Transaction
    @Query("SELECT * FROM show WHERE isAlive LIKE :isAlive")
    suspend fun queryHistorySettings(isAlive: Boolean = false): List<ShowEntity>

    @Transaction
    @Query("DELETE FROM show WHERE videoId LIKE :videoId")
    suspend fun deleteShowByVideoId(videoId: String)

    @Transaction
    @Query("SELECT * FROM show WHERE settingsType LIKE :settingsType and isAlive LIKE :isAlive")
    suspend fun queryCurrentShowByType(settingsType: Int,isAlive: Boolean = true): List<ShowEntity>
}
