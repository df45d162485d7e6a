// Stand-in for the app's remote API server: the 16 calls of com.jallenia.base.data.net.ApiService (POST
// api/<name>, form fields, answered with the envelope {"code","msg","data"}) and the covers and short videos
// they list (GET media/<file>, answering Range requests), and the object storage the avatar goes to (PUT
// <bucket>/<key> signed with the credentials getOSSParam hands out, GET oss/<key>). It runs on loopback,
// serves the small data set in api-data.json and media/, and keeps users (by the "token" header), likes,
// verification codes and feedback in memory.
// Start it alone with: mvn -q exec:java -Dexec.mainClass=com.jallenia.stub.ApiServerKt [-Dexec.args=<port>]
package com.jallenia.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

class ApiServer(port: Int = 0) {
    class Video(val id: String, val nm: String, val labels: List<String>, val categoryId: String, val media: Int,
                val likeNum: Int, val heatValue: Int)
    class Data(val advertising: Int, val pageSize: Int, val hotWords: List<String>, val videos: List<Video>)
    class User(val token: String, var mobile: String = "", var nickname: String, val inviteCode: String,
               var headimgurl: String, var birthday: String = "", var gender: Int = 0, var descr: String = "",
               val model: String?, val realChannel: String?, val liked: MutableList<String> = CopyOnWriteArrayList())
    class Failure(val code: Int, message: String) : Exception(message)

    private val gson = Gson()
    private val data = gson.fromJson(javaClass.getResource("api-data.json")!!.readText(), Data::class.java)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val touristNo = AtomicInteger(1000)
    private val calls = ConcurrentHashMap<String, AtomicInteger>()
    val users = ConcurrentHashMap<String, User>() // token -> 用户
    val codes = ConcurrentHashMap<String, String>() // 手机号 -> 未用过的验证码
    val feedbacks = CopyOnWriteArrayList<Map<String, String>>()
    private val ossKeys = ConcurrentHashMap<String, Pair<String, String>>() // 发出的 accessKeyId -> (secret, securityToken)
    val objects = ConcurrentHashMap<String, ByteArray>() // 上传的对象 key -> 内容
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): ApiServer {
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.createContext("/api/") { ex -> reply(ex) { api(ex) } }
        server.createContext("/media/") { ex -> media(ex) }
        server.createContext("/") { ex -> oss(ex) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** 某个接口被调用的次数 */
    fun calls(name: String) = calls[name]?.get() ?: 0

    private fun reply(ex: HttpExchange, work: () -> Any) {
        val envelope = try {
            mapOf("code" to 200, "msg" to "ok", "data" to work())
        } catch (e: Failure) {
            mapOf("code" to e.code, "msg" to e.message)
        }
        val body = gson.toJson(envelope).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun media(ex: HttpExchange) {
        val name = ex.requestURI.path.removePrefix("/media/")
        val bytes = javaClass.getResource("media/$name")?.readBytes().takeIf { name.matches(Regex("[a-z0-9]+\\.(mp4|jpg)")) }
        // 像文件服务器一样回答 Range（bytes=a- 或 a-b）：206 带 Content-Range（Aria 只在 206 时记下文件长度）
        val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(ex.requestHeaders.getFirst("Range").orEmpty())?.groupValues
        val from = range?.get(1)?.toInt() ?: 0
        val to = minOf(range?.get(2)?.toIntOrNull() ?: Int.MAX_VALUE, (bytes?.size ?: 0) - 1)
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1)
        } else if (from > to) {
            ex.responseHeaders.add("Content-Range", "bytes */${bytes.size}")
            ex.sendResponseHeaders(416, -1)
        } else {
            ex.responseHeaders.add("Content-Type", if (name.endsWith("mp4")) "video/mp4" else "image/jpeg")
            ex.responseHeaders.add("Accept-Ranges", "bytes")
            if (range != null) ex.responseHeaders.add("Content-Range", "bytes $from-$to/${bytes.size}")
            ex.sendResponseHeaders(if (range != null) 206 else 200, (to - from + 1).toLong())
            ex.responseBody.use { it.write(bytes, from, to - from + 1) }
        }
        ex.close()
    }

    /** 对象存储：PUT /<bucket>/<key>（路径式，签名须合发出的凭证）存下文件，GET /oss/<key> 取回 */
    private fun oss(ex: HttpExchange) {
        val path = ex.requestURI.path
        val key = path.removePrefix("/oss/").takeIf { ex.requestMethod == "GET" && it != path }?.trimStart('/')
        val stored = key?.let { objects[it] }
        val status = when {
            stored != null -> 200
            ex.requestMethod != "PUT" -> 404
            !signed(ex) -> 403
            else -> {
                objects[path.removePrefix("/").substringAfter('/')] = ex.requestBody.readBytes()
                // This ETag is a random UUID. For a simple upload, the object storage service
                // returns the MD5 of the uploaded content instead.
                ex.responseHeaders.add("ETag", "\"" + UUID.randomUUID() + "\"")
                ex.responseHeaders.add("x-oss-request-id", UUID.randomUUID().toString())
                200
            }
        }
        // Failures (404, 403) go out with a status and an empty body. The object storage service
        // sends an XML error document with a code such as NoSuchKey or SignatureDoesNotMatch.
        ex.sendResponseHeaders(status, stored?.size?.toLong() ?: -1)
        stored?.let { bytes -> ex.responseBody.use { it.write(bytes) } }
        ex.close()
    }

    /** OSS 签名：Authorization 为 "OSS keyId:" + HmacSHA1(secret, 方法、MD5、类型、日期、x-oss- 头与资源)，且带发出的 token */
    private fun signed(ex: HttpExchange): Boolean {
        val h = ex.requestHeaders
        // Only the Authorization header is read. A URL signed in its query string, which the
        // object storage service also accepts, gets 403 here.
        val auth = h.getFirst("Authorization").orEmpty().removePrefix("OSS ").split(":")
        val (secret, token) = ossKeys[auth.first()]?.takeIf { auth.size == 2 } ?: return false
        val ossHeaders = h.entries.map { it.key.lowercase() to it.value.first().trim() }.filter { it.first.startsWith("x-oss-") }.sortedBy { it.first }
        if (ossHeaders.toMap()["x-oss-security-token"] != token) return false
        val text = listOf(ex.requestMethod, h.getFirst("Content-MD5"), h.getFirst("Content-Type"), h.getFirst("Date")).joinToString("") { it.orEmpty() + "\n" } +
            ossHeaders.joinToString("") { "${it.first}:${it.second}\n" } + ex.requestURI.path
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA1")) }
        return Base64.getEncoder().encodeToString(mac.doFinal(text.toByteArray())) == auth[1]
    }

    private fun api(ex: HttpExchange): Any {
        val name = ex.requestURI.path.removePrefix("/api/")
        calls.getOrPut(name) { AtomicInteger() }.incrementAndGet()
        val p = ex.requestBody.readBytes().toString(Charsets.UTF_8).split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=").decode() to it.substringAfter("=").decode() }
        val current = users[ex.requestHeaders.getFirst("token").orEmpty()]
        val user by lazy { current ?: throw Failure(401, "请先登录") }
        return when (name) {
            "getAppConfig" -> mapOf("advertising" to data.advertising)
            "doRegisterTourist" -> userJson(newUser(p["model"], p["realChannel"]))
            "getRecommendVideos" -> page(data.videos, p, current)
            "getTodayVideoRanking" -> ranking().map { videoJson(it, current) }
            "getVideoHotWords" -> data.hotWords.map { mapOf("w" to it) }
            "getMyLikeVideo" -> page(user.liked.reversed().map { id -> data.videos.first { it.id == id } }, p, user)
            "getClassifyVideos" -> page(data.videos.filter { it.categoryId == p.need("categoryId") }, p, current)
            "searchVideo" -> p.need("searchWord").let { w ->
                page(data.videos.filter { v -> v.nm.contains(w, true) || v.labels.any { it.contains(w, true) } }, p, current)
            }
            "likeVideo" -> {
                val id = p.need("id")
                val video = data.videos.firstOrNull { it.id == id } ?: throw Failure(404, "视频不存在")
                if (!user.liked.remove(id)) user.liked.add(id)
                mapOf("isLike" to (id in user.liked), "likeNum" to likeNum(video))
            }
            "sendMobileCode" -> {
                val mobile = p.need("mobile").also { if (!it.matches(MOBILE)) throw Failure(400, "手机号格式错误") }
                codes[mobile] = Random.nextInt(100000, 1000000).toString()
                println("[ApiServer] 短信验证码 $mobile: ${codes[mobile]}")
                true
            }
            "doMobileLogin" -> {
                val mobile = p.need("mobile")
                if (!codes.remove(mobile, p["verifyCode"] ?: "")) throw Failure(400, "验证码错误")
                userJson(loginMobile(mobile, current, p))
            }
            "doMobileCodeLogin" -> {
                val accessToken = p.need("accessToken")
                // 一键登录的 accessToken 换手机号：本身是手机号时即是，否则由它散列出一个 199 号段的号码
                val mobile = if (accessToken.matches(MOBILE)) accessToken else "199%08d".format(accessToken.hashCode().toLong().and(0x7FFFFFFF) % 100000000)
                userJson(loginMobile(mobile, current, p))
            }
            "getOSSParam" -> user.let {
                val keyId = "STS." + UUID.randomUUID().toString().take(12)
                val credentials = UUID.randomUUID().toString() to UUID.randomUUID().toString()
                ossKeys[keyId] = credentials
                mapOf("cname" to baseUrl + "oss/", "accessKeyId" to keyId,
                    "accessKeySecret" to credentials.first, "securityToken" to credentials.second)
            }
            "logout" -> {
                users.remove(user.token)
                userJson(newUser(user.model, user.realChannel))
            }
            "saveUserInfo" -> {
                val u = user
                p["nickname"]?.let { u.nickname = it.trim().ifEmpty { throw Failure(400, "昵称不能为空") } }
                p["descr"]?.let { u.descr = it }
                p["headimgurl"]?.let { u.headimgurl = it }
                p["gender"]?.let { u.gender = it.toIntOrNull()?.takeIf { g -> g == 1 || g == 2 } ?: throw Failure(400, "性别错误") }
                p["birthday"]?.let {
                    runCatching { SimpleDateFormat("yyyy-M-d").apply { isLenient = false }.parse(it) }.getOrNull() ?: throw Failure(400, "生日格式错误")
                    u.birthday = it
                }
                userJson(u)
            }
            "feedBack" -> {
                feedbacks.add(mapOf("content" to p.need("content"), "contact" to p.need("contact"), "token" to (current?.token ?: "")))
                true
            }
            else -> throw Failure(404, "未知接口 $name")
        }
    }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

    private fun Map<String, String>.need(key: String) = this[key]?.takeIf { it.isNotBlank() } ?: throw Failure(400, "缺少参数 $key")

    private fun newUser(model: String?, realChannel: String?): User {
        val no = touristNo.incrementAndGet()
        val user = User(UUID.randomUUID().toString(), nickname = "游客$no", inviteCode = "LC$no",
            headimgurl = baseUrl + "media/c1.jpg", model = model, realChannel = realChannel)
        users[user.token] = user
        return user
    }

    /** 手机号已有账号时登录该账号；否则绑定到当前游客，或新建账号 */
    private fun loginMobile(mobile: String, current: User?, p: Map<String, String>): User {
        users.values.firstOrNull { it.mobile == mobile }?.let { return it }
        val user = current?.takeIf { it.mobile.isEmpty() } ?: newUser(p["model"], p["realChannel"])
        user.mobile = mobile
        return user
    }

    private fun ranking() = data.videos.filter { it.heatValue > 0 }.sortedByDescending { it.heatValue }

    private fun likeNum(v: Video) = v.likeNum + users.values.count { v.id in it.liked }

    /** 按 page（从 1 起）分页，每页 pageSize 条 */
    private fun page(list: List<Video>, p: Map<String, String>, user: User?): List<JsonObject> {
        val page = p.need("page").toIntOrNull()?.takeIf { it >= 1 } ?: throw Failure(400, "page 错误")
        return list.drop((page - 1) * data.pageSize).take(data.pageSize).map { videoJson(it, user) }
    }

    private fun videoJson(v: Video, user: User?) = JsonObject().apply {
        addProperty("id", v.id)
        add("labels", gson.toJsonTree(v.labels))
        addProperty("nm", v.nm)
        addProperty("pvurl", baseUrl + "media/c${v.media}.jpg")
        addProperty("url", baseUrl + "media/v${v.media}.mp4")
        addProperty("likeNum", likeNum(v))
        addProperty("isLike", user != null && v.id in user.liked)
        addProperty("heatValue", v.heatValue)
        addProperty("heatValueRanking", ranking().indexOf(v) + 1)
    }

    private fun userJson(u: User) = mapOf("token" to u.token, "mobile" to u.mobile, "nickname" to u.nickname,
        "inviteCode" to u.inviteCode, "headimgurl" to u.headimgurl, "birthday" to u.birthday, "gender" to u.gender,
        "descr" to u.descr)

    companion object {
        private val MOBILE = Regex("1\\d{10}")
    }
}

/** 单独启动：端口取第一个参数，默认 8866（与资源 api_base_url 一致） */
fun main(args: Array<String>) {
    val server = ApiServer(args.firstOrNull()?.toInt() ?: 8866).start()
    println("ApiServer on ${server.baseUrl}")
    Thread.currentThread().join()
}
