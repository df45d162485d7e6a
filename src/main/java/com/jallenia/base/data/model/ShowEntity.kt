/*
 * Room row for the "show" table, storing a video's data string, settings type and file path.
 */
package com.jallenia.base.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets Room assign the key on insert; isAlive is the only field that can
 * change afterwards.
 */
@Entity(tableName = "show")
data class ShowEntity(
    val videoId: String,
    val videoDataStr: String,
    val settingsType: Int,
    val filePath: String,
    var isAlive:Boolean,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
