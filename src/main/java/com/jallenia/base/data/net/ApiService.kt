/*
 * Declares the server endpoints as Retrofit suspend functions whose implementation comes from
 * getApi. Each call POSTs its params map as a form-urlencoded body to a path relative to the base
 * URL. Gson then turns the JSON reply into a BaseResponse with a typed data field. A call suspends
 * until the reply arrives and throws on transport, HTTP-status or parsing failures, so callers
 * wrap it in execute to get a Result instead.
 */
package com.jallenia.base.data.net

import com.jallenia.base.data.bean.AppConfigBean
import com.jallenia.base.data.bean.LikeVideoBean
import com.jallenia.base.data.bean.OSSBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.bean.VideoHotWordBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 服务端接口，参数均以表单提交
 */
interface ApiService {
    @FormUrlEncoded @POST("api/getAppConfig")
    suspend fun getAppConfig(@FieldMap params: HashMap<String, String>): BaseResponse<AppConfigBean>

    @FormUrlEncoded @POST("api/doRegisterTourist")
    suspend fun doRegisterTourist(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * Like the other list endpoints, data is a List of VideoBean that Gson builds from a JSON
     * array. Because Gson bypasses Kotlin null checks, a JSON null data still arrives as null.
     */
    @FormUrlEncoded @POST("api/getRecommendVideos")
    suspend fun getRecommendVideos(@FieldMap params: HashMap<String, String>): BaseResponse<List<VideoBean>>

    @FormUrlEncoded @POST("api/getTodayVideoRanking")
    suspend fun getTodayVideoRanking(@FieldMap params: HashMap<String, String>): BaseResponse<List<VideoBean>>

    @FormUrlEncoded @POST("api/getVideoHotWords")
    suspend fun getVideoHotWords(@FieldMap params: HashMap<String, String>): BaseResponse<List<VideoHotWordBean>>

    @FormUrlEncoded @POST("api/getMyLikeVideo")
    suspend fun getMyLikeVideo(@FieldMap params: HashMap<String, String>): BaseResponse<List<VideoBean>>

    @FormUrlEncoded @POST("api/doMobileCodeLogin")
    suspend fun doMobileCodeLogin(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    @FormUrlEncoded @POST("api/getClassifyVideos")
    suspend fun getClassifyVideos(@FieldMap params: HashMap<String, String>): BaseResponse<List<VideoBean>>

    /**
     * data is the LikeVideoBean returned after the like request.
     */
    @FormUrlEncoded @POST("api/likeVideo")
    suspend fun likeVideo(@FieldMap params: HashMap<String, String>): BaseResponse<LikeVideoBean>

    @FormUrlEncoded @POST("api/searchVideo")
    suspend fun searchVideo(@FieldMap params: HashMap<String, String>): BaseResponse<List<VideoBean>>

    @FormUrlEncoded @POST("api/getOSSParam")
    suspend fun getOSSParam(@FieldMap params: HashMap<String, String>): BaseResponse<OSSBean>

    /**
     * logout and saveUserInfo reply with a UserBean, the same type the login endpoints return.
     */
    @FormUrlEncoded @POST("api/logout")
    suspend fun logout(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    @FormUrlEncoded @POST("api/saveUserInfo")
    suspend fun saveUserInfo(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * data is typed Any, so Gson leaves it as a generic map, list, string, number or boolean, or
     * null.
     */
    @FormUrlEncoded @POST("api/sendMobileCode")
    suspend fun sendMobileCode(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded @POST("api/doMobileLogin")
    suspend fun doMobileLogin(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    @FormUrlEncoded @POST("api/feedBack")
    suspend fun feedBack(@FieldMap params: HashMap<String, String>): BaseResponse<Any>
}
