/*
 * Single entry point for show-table access: each suspend function forwards to the Room dao, which
 * is built lazily on first use, so no database is opened until a call runs.
 */
package com.jallenia.callshow.ui.func.dao

import com.jallenia.base.data.model.ShowEntity

object ShowRepository {
    private val databaseLazy = lazy { ShowDataBase.getDatabase() }
    /**
     * The dao lazy reads the database lazy, so the first call of any method opens both in order.
     */
    private val daoLazy = lazy { getDatabase().showDao() }

    private fun getDao(): ShowDao = daoLazy.value
    private fun getDatabase(): ShowDataBase = databaseLazy.value

    /**
     * 通过id删除当前展示
     */
    suspend fun deleteShowByVideoId(videoId: String) {
        getDao().deleteShowByVideoId(videoId)
    }

    /**
     * 插入展示内容
     */
    suspend fun insertShow(show: ShowEntity): Long {
        return getDao().insertShow(show)
    }

    /**
     * 查询当前此类型的展示内容
     */
    suspend fun queryCurrentShowByType(settingsType: Int): List<ShowEntity> {
        return getDao().queryCurrentShowByType(settingsType)
    }

    /**
     * 查询历史展示内容
     */
    suspend fun queryHistorySettings(): List<ShowEntity> {
        return getDao().queryHistorySettings()
    }
}
