/*
 * Turns each endpoint call into a Result. execute returns Success with the body's data when code
 * is 200. Otherwise it returns Failure carrying the server's code and msg, or Failure(-1, message)
 * when the call throws.
 */
package com.jallenia.base.data.net

/**
 * 接口调用结果：成功带数据，失败带错误码与信息（网络异常时 code 为 -1）
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val code: Int, val msg: String?) : Result<Nothing>()
}

/**
 * 接口统一返回体：code 为 200 时成功
 */
class BaseResponse<T>(val code: Int, val msg: String?, val data: T)

/**
 * 执行一次接口调用，把返回体或异常转成 Result
 */
suspend fun <T> execute(call: suspend () -> BaseResponse<T>): Result<T> {
    return try {
        val response = call()
        // Example: a body with code 500 and msg "busy" becomes Failure(500, "busy").
        if (response.code == 200) Result.Success(response.data) else Result.Failure(response.code, response.msg)
    } catch (e: Exception) {
        Result.Failure(-1, e.message)
    }
}
