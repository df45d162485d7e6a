/*
 * Keeps a seven-day sign-in reward calendar and a reward history as JSON strings in key-value
 * storage. getWeekSignList builds seven day entries starting at today's midnight and saveSignDate
 * stores them. getSignData returns them only while findTodaySign still finds today's midnight
 * among them. getAccumulatedValue totals the stored amounts, while randomFirstRedPacket picks the
 * next reward from a list's total, using calcRandomRedPacket after the first. Amounts are floored
 * to two decimals.
 */
package unnamed

import android.text.TextUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.didichuxing.doraemonkit.util.GsonUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar

object SignInRewardCalendar {
    fun clearRewardHistory() {
        MMKVUtil.delete("SAVE_SIGN_REWARD_HISTORY_KEY")
    }

    // 保存记录tab中的数据
    fun saveRewardHistory(historyList: ArrayList<RewardRecord>) {
        MMKVUtil.save("SAVE_SIGN_REWARD_HISTORY_KEY", GsonUtils.toJson(historyList))
    }

    // 获取记录tab中的数据
    fun getRewardHistory(): ArrayList<RewardRecord>? {
        val historyJson = MMKVUtil.get("SAVE_SIGN_REWARD_HISTORY_KEY", "null")
        // The default passed to get is the text "null", so that text and a null result both mean
        // there is no saved history.
        if (historyJson == null || historyJson == "null"){
            return null
        }

        return GsonUtils.fromJson<ArrayList<RewardRecord>>(
            historyJson.toString(),
            GsonUtils.getListType(RewardRecord::class.java)
        )
    }

    fun findTodaySign(signDataList: ArrayList<SignInDay>): SignInDay? {
        val today = getTodayCalendar()
        val todayCalendar = Calendar.getInstance()
        // clear() also zeroes the milliseconds, so todayMillis equals the exact midnight value
        // getWeekSignList stores and the equality check below can match.
        todayCalendar.clear()
        todayCalendar.set(
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH),
            0, // 小时设置为0（0点）
            0, // 分钟设置为0
            0  // 秒设置为0
        )
        val time = todayCalendar.time
        val todayMillis = time.time
        for (signData in signDataList) {
            if (signData.date == todayMillis) {
                return signData
            }
        }
        return null
    }

    fun getTodayCalendar(): Calendar {
        return Calendar.getInstance()
    }


    /**
     * 获取缓存的签到数据
     * 数据中不包含今天时返回 null
     */
    fun getSignData(): ArrayList<SignInDay>? {
        val signDataJson = (MMKVUtil.get("SAVE_SIGN_DATA_KEY", "") as String)
        if (TextUtils.isEmpty(signDataJson)) {
            return null
        }
        val signDataList: ArrayList<SignInDay>? = GsonUtils.fromJson<ArrayList<SignInDay>>(
            signDataJson,
            GsonUtils.getListType(SignInDay::class.java)
        )

        if (signDataList == null || signDataList.size <= 0) {
            return null
        }

        // A cached list that no longer contains today's midnight is treated as expired, and the
        // caller gets null.
        if (findTodaySign(signDataList) != null) {
            return signDataList
        } else {
            LogUtil.e("已过七天签到时间")
        }
        return null
    }

    /**
     * Returns 0.0 when getSignData finds no current list; for example, amounts 1.5, 0 and 2.25
     * give 3.75.
     */
    fun getAccumulatedValue(): Double {
        val data = getSignData()
        LogUtil.e("获取到累加值$data")
        val dataFilter = data?.filter { !(it.amount == 0.0) }
        var sum = 0.0
        if (dataFilter != null) {
            for (dataBean in dataFilter) {
                sum += dataBean.amount
            }
        }
        LogUtil.e("获取到累加值$sum")
        return sum
    }

    /**
     * 随机生成红包并保留两位小数
     * 累加值为0时生成首个大红包：66 + 0.01*随机（int（0-100））
     */
    fun randomFirstRedPacket(signDataList: ArrayList<SignInDay>): Double {
        if (signDataList.size == 0) {
            return 0.0
        }

        var sum = 0.0
        for (dataBean in signDataList) {
            sum += dataBean.amount
        }

        if (sum == 0.0) {
            // Draws 0 to 100 hundredths, so the first reward falls between 66 and 67.
            val nextRandomInt = (0..100).random() * 0.01
            val amount = 66 + nextRandomInt
            LogUtil.e("生成随机" + nextRandomInt + "首个大红包为:" + amount)
            return BigDecimal(amount).setScale(2, RoundingMode.FLOOR).toDouble()
        }
        //红包与累加值之和不小于99.5时重新生成，最多尝试101次，都不满足时红包值为0
        var redPacket = 0.0
        // Up to 101 draws, and the first candidate that keeps sum plus candidate below 99.5 wins;
        // for example, sum 97 gives candidates of about 0.24 to 0.3, all of them accepted.
        for (po in 0..100) {
            val candidate = calcRandomRedPacket(sum)
            if (99.5 > candidate + sum) {
                redPacket = candidate
                break
            }
        }


        //红包值为0时设置为0.01
        if (redPacket == 0.0) {
            redPacket = 0.01
        }
        return BigDecimal(redPacket).setScale(2, RoundingMode.FLOOR).toDouble()
    }

    /*
    * 生成随机大红包:(100 - 累加值) * 0.08~0.10
    * */
    fun calcRandomRedPacket(sum: Double): Double {
        val nextRandomInt = (8..10).random() * 0.01
        // toInt truncates the sum, so 66.9 counts as 66, and (100 - 66) times 0.08 to 0.10 gives
        // about 2.72 to 3.4.
        val amount = (100 - sum.toInt()) * nextRandomInt
        LogUtil.e("累加值为：$sum" + "生成随机" + nextRandomInt + "大红包为:" + amount)
        return BigDecimal(amount).setScale(2, RoundingMode.FLOOR).toDouble()
    }

    /**
     * Entries are numbered 1 to 7 and dated from today's midnight forward, one calendar day apart;
     * Calendar.add rolls over month and year ends.
     */
    fun getWeekSignList(): ArrayList<SignInDay> {
        val weekSignDataList = ArrayList<SignInDay>()
        val today = getTodayCalendar()
        val todayCalendar = Calendar.getInstance()
        todayCalendar.clear()
        todayCalendar.set(
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH),
            0, // 小时设置为0（0点）
            0, // 分钟设置为0
            0  // 秒设置为0
        )

        var signDay = SignInDay(1, todayCalendar.time.time, false, 0)
        weekSignDataList.add(signDay)

        todayCalendar.add(Calendar.DAY_OF_MONTH, 1)
        signDay = SignInDay(2, todayCalendar.time.time, false, 0)
        weekSignDataList.add(signDay)

        todayCalendar.add(Calendar.DAY_OF_MONTH, 1)
        signDay = SignInDay(3, todayCalendar.time.time, false, 0)
        weekSignDataList.add(signDay)

        todayCalendar.add(Calendar.DAY_OF_MONTH, 1)
        signDay = SignInDay(4, todayCalendar.time.time, false, 0)
        weekSignDataList.add(signDay)

        todayCalendar.add(Calendar.DAY_OF_MONTH, 1)
        signDay = SignInDay(5, todayCalendar.time.time, false, 0)
        weekSignDataList.add(signDay)

        todayCalendar.add(Calendar.DAY_OF_MONTH, 1)
        signDay = SignInDay(6, todayCalendar.time.time, false, 0)
        weekSignDataList.add(signDay)

        todayCalendar.add(Calendar.DAY_OF_MONTH, 1)
        signDay = SignInDay(7, todayCalendar.time.time, false, 0)
        weekSignDataList.add(signDay)


        return weekSignDataList
    }

    fun saveSignDate(signDataList: ArrayList<SignInDay>) {
        val signDataJson = GsonUtils.toJson(signDataList)
        MMKVUtil.save("SAVE_SIGN_DATA_KEY", signDataJson)
    }

    /**
     *  小数向下取整保留2位小数
     */
    fun roundTo2Decimals(doubleValue: Double): Double {
        // FLOOR rounds toward negative infinity, so 2.349 becomes 2.34 and -2.341 becomes -2.35.
        return BigDecimal(doubleValue).setScale(2, RoundingMode.FLOOR).toDouble()
    }

    /**
     * double保留2位小数
     * 小数点后有2位小数就显示2位小数,有1位小数就显示1位小数,没有小数就不显示小数
     */
    fun formatNumber(num: Double): String {
        val df = DecimalFormat("#.##");
        // FLOOR replaces DecimalFormat's default half-even rounding, so 3.456 shows as "3.45", 3.5
        // as "3.5" and 3.0 as "3".
        df.roundingMode = RoundingMode.FLOOR
        return df.format(num);
    }
}
