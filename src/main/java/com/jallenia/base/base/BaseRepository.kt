/*
 * Base repository that creates mDao on first access, by reflection, through a no-argument
 * constructor of the class getClazz returns.
 */
package com.jallenia.base.base

import com.jallenia.base.ext.getClazz

open class BaseRepository< D : BaseDao> {
    protected val mDao: D by lazy { getClazz<D>(this).getDeclaredConstructor().newInstance() }
}
