/*
 * Plain Serializable holder for task-center values; both nested classes are Serializable too,
 * because serializing this object fails if any field value isn't serializable.
 */
package com.jallenia.base.data.bean

import java.io.Serializable

class TaskCenterData : Serializable {
    var continuityDays: Int = 0
    var doubleSigned: Int = 0
    var doubleSignedSecret: String = ""
    var money: String? = null
    var point: Int = 0
    var signed: Int = 0


    class SignTask : Serializable {
        var days: Int = 0
        var point: Int = 0
    }

    /**
     * May stay null, unlike pointDailyTaskList, so readers must check it.
     */
    var signTaskList: ArrayList<SignTask>? = null

    class PointDailyTask : Serializable {
        var completeNumber: Int = 0
        var desc: String? = null
        var point: Int = 0
        var received: Boolean = false
        var title: String? = null
        var total: Int = 0
        var type: Int = 0
    }

    /**
     * Starts empty, so callers can iterate it without a null check.
     */
    var pointDailyTaskList: ArrayList<PointDailyTask> = ArrayList()

}
