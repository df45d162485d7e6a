package com.jallenia.base.base

/**
 * 数据访问基类，BaseRepository 通过反射以无参构造创建
 */
open class BaseDao
