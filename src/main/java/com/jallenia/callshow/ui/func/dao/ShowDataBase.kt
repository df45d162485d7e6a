package com.jallenia.callshow.ui.func.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jallenia.base.data.model.ShowEntity
import com.jallenia.base.util.Utils

/**
 * description：展示记录缓存数据
 */
@Database(
    entities = [ShowEntity::class], version = 1, exportSchema = false
)
internal abstract class ShowDataBase : RoomDatabase() {

    abstract fun showDao(): ShowDao

    companion object {
        /**
         * Holds the single process-wide database; built once on first getDatabase call. Volatile,
         * so another thread sees it only once fully built.
         */
        @Volatile
        private var instance: ShowDataBase? = null

        /**
         * 获取数据库实例
         */
        fun getDatabase(): ShowDataBase {
            // Double-checked locking: the outer check skips the lock once built; the inner check
            // stops two threads that both saw null from building two Room instances.
            if (instance == null) {
                synchronized(ShowDataBase::class.java) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            Utils.getApp(),
                            ShowDataBase::class.java,
                            "database_show"
                        ).build()
                    }
                }
            }
            // Non-null here because both branches above leave instance assigned.
            return instance!!
        }
    }
}
