package com.jallenia.callshow

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaFormat
import android.os.SystemClock
import android.view.MotionEvent
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.contrarywind.view.WheelView
import androidx.viewpager2.widget.ViewPager2
import com.cssf.luckcallshow.R
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.net.apiBaseUrl
import com.jallenia.base.manager.LoginManager
import com.jallenia.callshow.service.IncomingPhoneService
import com.jallenia.callshow.ui.func.ui.CallShowSetActivity
import com.jallenia.callshow.ui.func.ui.CheckPermissionActivity
import com.jallenia.callshow.ui.func.ui.ContactsSetActivity
import com.jallenia.callshow.ui.func.ui.FakeContactsProvider
import com.jallenia.callshow.util.cache.PreloadManager
import com.jallenia.stub.ApiServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.util.DataSource
import unnamed.VideoAdapter
import java.io.File
import java.net.BindException
import java.net.URI

/**
 * The app started as a phone would: the API stand-in on loopback, App from the manifest, the launcher
 * activity and on through the screens a user reaches. Each screen's texts are printed and a PNG of it is
 * saved to target/walk/. Run: mvn -q test -Dtest=Walk
 * Later screens are added as steps at the end of walk(), using open/shot/tap and waitFor/idle (TestHost.kt).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Walk {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * The folder is cleared and recreated for each test instance, so the PNGs always match the
     * latest run.
     */
    private val out = File("target/walk").apply { deleteRecursively(); mkdirs() }
    /**
     * Numbers the PNGs in the order they are taken.
     */
    private var shots = 0
    private lateinit var server: ApiServer
    /**
     * Controllers are kept per activity so enter(), back() and mineSteps() can drive their
     * lifecycles as the system would.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    @Test
    fun walk() {
        // Started before the launcher activity, so the app's first requests find it listening.
        startApiServer()
        // 本机播放器可播放给它的任何视频
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        // 启动页与隐私协议
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The first shot has no dialog. The second one adds the agreement dialog.
        shot("splash", splash, withDialog = false)
        shot("agreement", splash)
        tap(R.id.buAgree) // 同意并继续
        // 首页
        val main = open(waitFor { shadowOf(splash).nextStartedActivity })
        println("tourist login stored: ${LoginManager.getUserInfo()}")
        shot("main", main)
        tap(R.id.tv_tab_mine)
        shot("main-mine", main)
        callShow()
        walkFeed(main)
        mineSteps(main)
    }

    /** 来电秀：权限向导，设置页（如视频流所传：videoBean、videoCachePath），联系人，保存，来电时的视频 */
    private fun callShow() {
        // the phone's side: its contacts, granted permissions, playable media, a ringing line
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        // This is the only runtime permission granted for this part. The full call-show set is
        // granted later, in walkFeed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // MediaInfo(duration ms, preparation delay ms): every video from here on lasts 15 s and is
        // prepared at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(15000, 0) }
        val wizard = open(Intent(app, CheckPermissionActivity::class.java))
        shot("permission-intro", wizard)
        // The dialog is dismissed before finish() so it does not stay the latest showing dialog
        // for later taps.
        ShadowDialog.getLatestDialog().dismiss()
        wizard.finish()
        // The set screen is given a local file, so the video is fetched from the server first and
        // written to the cache dir.
        val cache = File(app.cacheDir, "v1.mp4").apply { writeBytes(URI(server.baseUrl + "media/v1.mp4").toURL().readBytes()) }
        val video = VideoBean("1", listOf("风景"), "v1", server.baseUrl + "media/c1.jpg", server.baseUrl + "media/v1.mp4", 0, false, 0, 0)
        val set = open(Intent(app, CallShowSetActivity::class.java).putExtra("videoBean", video).putExtra("videoCachePath", cache.path))
        shot("callshow-set", set)
        set.findViewById<View>(R.id.contacts_view).performClick()
        // This opens what the contacts view started for a result.
        val contacts = open(shadowOf(set).nextStartedActivityForResult.intent)
        // Position 1 is the second row of the contacts list.
        contacts.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shot("callshow-contacts", contacts)
        contacts.findViewById<View>(R.id.tv_confirm).performClick()
        // Robolectric finds the request code by an intent equal to the one that was started. The
        // contacts screen's own result code and data are handed back.
        shadowOf(set).receiveResult(Intent(app, ContactsSetActivity::class.java), shadowOf(contacts).resultCode, shadowOf(contacts).resultIntent)
        set.findViewById<View>(R.id.tv_set).performClick()
        // The tv_tip check tells the save-result dialog apart from older dialogs.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_tip) != null } }
        shot("callshow-saved", set)
        // The service intent is the one the save started. startCommand(0, 1) delivers it as start
        // id 1.
        val service = Robolectric.buildService(IncomingPhoneService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val tm = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // Both the call state and the broadcast extra carry the ringing number.
        tm.setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000")
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800138000"))
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
        val overlay = waitFor { windows.views.firstOrNull { it.findViewById<View>(R.id.tv_phone_numer) != null } }
        // Half a second for the overlay's video to start before the shot.
        idle(500)
        // the video surface is a hole on the host, so the PNG shows it transparent; the texts are white
        shot("incoming-call", set, root = overlay)
        // Idle state with no number ends the call.
        tm.setCallState(TelephonyManager.CALL_STATE_IDLE, null)
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        idle()
        println("call ended, overlay shown: ${overlay in windows.views}")
        service.destroy()
    }

    /** 首页视频流、点赞、视频的各个操作，搜索与今日最热 */
    private fun walkFeed(main: Activity) {
        ShadowDialog.getLatestDialog()?.dismiss()
        // Each nextStartedActivity call takes one intent off the queue. Draining it means later
        // waits see only activities started by this method.
        while (shadowOf(main).nextStartedActivity != null) Unit // 之前步骤留下的
        main.findViewById<View>(R.id.tv_tab_home).performClick()
        // At least 4 videos are needed, because paging to index 2 below must then load more than
        // 4.
        val feed = waitFor { main.findViewById<ViewPager2>(R.id.view_pager)?.takeIf { (it.adapter as VideoAdapter).data.size >= 4 } }
        waitFor { feed.page(0).findViewById<View>(R.id.iv_thumbnail).takeIf { !it.isShown } } // 开始播放
        shot("home-feed", main)
        // The text is read before the click, so the wait below ends on any change.
        val likes = feed.page(0).findViewById<TextView>(R.id.tv_like_num)
        val before = likes.text.toString()
        feed.page(0).findViewById<View>(R.id.btn_like).performClick()
        waitFor { likes.takeIf { it.text.toString() != before } }
        shot("home-liked", main)
        // 用户在系统弹窗中允许了权限（来电秀向导要求的各项）
        grantCallShowPermissions()
        feed.page(0).findViewById<View>(R.id.fl_callshow).performClick()
        shot("call-show-set", open(waitFor { shadowOf(main).nextStartedActivity }))
        feed.page(0).findViewById<View>(R.id.fl_wallpaper).performClick()
        println("wallpaper: ${waitFor { shadowOf(main).nextStartedActivity }}")
        // 视频的音轨（本机的媒体解析器只认登记过的文件）
        val video = (feed.adapter as VideoAdapter).data[0].videoBean!!
        val media = DataSource.toDataSource(PreloadManager.getInstance(app).getPreloadedFile(video.videoUrl))
        // AAC, 44100 Hz, 2 channels, with 20 bytes of sample data, all 1.
        ShadowMediaExtractor.addTrack(media, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), ByteArray(20) { 1 })
        feed.page(0).findViewById<View>(R.id.tv_ringtone).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_tip) != null } }
        shot("ringtone-result", main)
        idle(1500) // 结果弹窗自行关闭
        feed.page(0).findViewById<View>(R.id.tv_color_ringtone).performClick()
        // Lets the color-ringtone page's posted work run before the shot.
        idle(400)
        shot("color-ringtone", main)
        // 关闭彩铃页后，当前视频重新设为铃声
        tap(R.id.but_close)
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_tip) != null } }
        shot("color-ringtone-closed", main)
        idle(1500)
        feed.page(0).findViewById<View>(R.id.tv_similar_video).performClick()
        shot("similar-videos", openFeed(waitFor { shadowOf(main).nextStartedActivity }))
        // 标题中的 #标签
        val title = feed.page(0).findViewById<TextView>(R.id.tv_title)
        (title.text as Spanned).getSpans(0, title.text.length, ClickableSpan::class.java)[0].onClick(title)
        shot("topic", openFeed(waitFor { shadowOf(main).nextStartedActivity }))
        // 搜索：热词预填，搜索结果
        feed.page(0).rootView.findViewById<View>(R.id.tv_search).performClick()
        val search = open(waitFor { shadowOf(main).nextStartedActivity })
        // An empty input counts as null, so this waits until the hot word is filled in.
        waitFor { search.findViewById<TextView>(R.id.search_input).text.ifEmpty { null } }
        shot("search", search)
        tap(R.id.search_button)
        // The results feed is started by the search screen, not by main.
        shot("search-result", openFeed(waitFor { shadowOf(search).nextStartedActivity }))
        // 今日最热，点开第三条
        feed.page(0).findViewById<View>(R.id.ll_Hottest).performClick()
        val hottest = open(waitFor { shadowOf(main).nextStartedActivity })
        val list = hottest.findViewById<RecyclerView>(R.id.recycler_view)
        // Position 2 is the third row.
        waitFor { list.findViewHolderForAdapterPosition(2) }!!.itemView.performClick()
        shot("hottest", hottest)
        shot("hottest-play", openFeed(waitFor { shadowOf(hottest).nextStartedActivity }))
        // 推荐流翻到第三条时加载下一页
        feed.setCurrentItem(2, false)
        // More than 4 means the next page was appended.
        waitFor { (feed.adapter as VideoAdapter).data.takeIf { it.size > 4 } }
        shot("home-feed-page3", main)
    }

    /** Opens a TikTokActivity and waits until its videos are in. */
    private fun openFeed(intent: Intent): Activity {
        val activity = open(intent)
        pagerOf(activity)
        idle(300)
        return activity
    }

    /** The stand-in listens on the port of api_base_url; if that port is taken, on a free one. */
    private fun startApiServer() {
        val port = URI(app.getString(R.string.api_base_url)).port
        // The port comes from the app's api_base_url resource, so no base URL override is needed
        // when binding succeeds.
        server = try {
            ApiServer(port).start()
        } catch (e: BindException) {
            // Only this fallback redirects the app. In the other branch apiBaseUrl stays null.
            ApiServer().start().also { apiBaseUrl = it.baseUrl }
        }
        println("API stand-in on ${server.baseUrl}")
    }

    @After
    fun stop() {
        server.stop()
        apiBaseUrl = null
    }

    /** Starts the activity an intent names, as the system would, and lets it draw. */
    fun open(intent: Intent): Activity {
        // The intent must name a component. Implicit intents fail on !!.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start, resume and visible. Its controller is
        // kept for later lifecycle steps.
        val activity = Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get()
        idle()
        return activity
    }

    /** Clicks the view with this id in the top dialog, or else in the top activity's window. */
    fun tap(id: Int) {
        // Only a showing dialog is searched. A dismissed latest dialog falls back to the top
        // activity.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val view = dialog?.findViewById(id) ?: topActivity().findViewById<View>(id)
        view.performClick()
        // 400 ms for the click's posted work, such as page changes and dialogs.
        idle(400)
    }

    /** The Mine tab: likes, current settings, history and its delete, login, profile, feedback. */
    private fun mineSteps(main: Activity) {
        // 关掉前面留下的页面，回到首页的“我的”
        ShadowDialog.getLatestDialog()?.dismiss()
        // filter() copies the keys, so removing from controllers inside forEach does not touch the
        // list being walked.
        controllers.keys.filter { it !== main }.forEach { it.finish(); controllers.remove(it)!!.pause().stop().destroy() }
        while (shadowOf(main).nextStartedActivity != null) Unit
        tap(R.id.tv_tab_mine)
        val like = waitFor { main.findViewById<RecyclerView>(R.id.rv_like)?.findViewHolderForAdapterPosition(0) }
        waitFor { like.itemView.findViewById<ImageView>(R.id.iv_cover).drawable } // 封面
        shot("mine-likes", main)
        // 点开喜欢的视频（视频页的喜欢模式），取消点赞后列表随之刷新
        like.itemView.performClick()
        // Main is paused and stopped once the liked feed's intent is taken, as it would be behind
        // a new screen.
        val liked = openFeed(waitFor { shadowOf(main).nextStartedActivity }.also { controllers[main]!!.pause().stop() })
        shot("mine-likes-play", liked)
        val count = liked.findViewById<ViewPager2>(R.id.view_pager).page(0).findViewById<TextView>(R.id.tv_like_num)
        val before = count.text.toString()
        liked.findViewById<ViewPager2>(R.id.view_pager).page(0).findViewById<View>(R.id.btn_like).performClick()
        waitFor { count.takeIf { it.text.toString() != before } }
        liked.finish()
        back(liked, main)
        // The empty view shows once the unliked video has left the likes list.
        waitFor { main.findViewById<View>(R.id.tv_empty).takeIf { it.isShown } }
        shot("mine-likes-unliked", main)
        // 当前设置：关闭刚设的来电秀，它进入历史
        tap(R.id.tv_tab_setting)
        val current = waitFor { main.findViewById<RecyclerView>(R.id.rv_current_setting)?.findViewHolderForAdapterPosition(0) }
        shot("mine-current-settings", main)
        current.itemView.findViewById<View>(R.id.tv_remove).performClick()
        shot("mine-close-call-show", main)
        tap(R.id.tv_confirm)
        waitFor { main.findViewById<View>(R.id.tv_empty).takeIf { it.isShown } }
        shot("mine-call-show-closed", main)
        // 权限修复
        tap(R.id.tv_permission)
        val wizard = enter(main)
        shot("mine-permission-wizard", wizard)
        ShadowDialog.getLatestDialog()?.dismiss()
        wizard.finish()
        back(wizard, main)
        // 历史设置与删除：勾选第一条删除
        tap(R.id.tv_history)
        val history = enter(main)
        shot("history", history)
        tap(R.id.tv_right)
        val remove = enter(history)
        val rows = remove.findViewById<RecyclerView>(R.id.rv_remove)
        // There may be no rows. In that case nothing is checked and back is tapped instead of
        // delete.
        rows.getChildAt(0)?.performClick()
        idle(400)
        shot("history-remove", remove)
        tap(if (rows.childCount > 0) R.id.tv_delete else R.id.iv_back)
        back(remove, history)
        waitFor { history.findViewById<View>(R.id.tv_empty).takeIf { it.isShown } }
        shot("history-after-delete", history)
        tap(R.id.iv_back)
        back(history, main)
        // 游客登录：一键登录页转手机号登录，先错后对的验证码
        tap(R.id.ll_user)
        val oneKey = enter(main)
        shot("login-one-key", oneKey)
        tap(R.id.tv_other)
        val login = enter(oneKey)
        val mobile = "13800138000"
        type(R.id.et_mobile, mobile)
        tap(R.id.tv_send_code)
        // This is the code the server issued for this number.
        val code = waitFor { server.codes[mobile] }
        // The chosen code always differs from the issued one, so the first login attempt fails.
        type(R.id.et_code, if (code == "000000") "111111" else "000000")
        tap(R.id.tv_login)
        // Waits for the wrong-code toast before the correct code is entered.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "验证码错误" } }
        shot("login-mobile-wrong-code", login)
        type(R.id.et_code, code)
        tap(R.id.tv_login)
        back(login, oneKey)
        back(oneKey, main)
        shot("mine-logged-in", main)
        // 个人资料：昵称、性别、生日、头像
        tap(R.id.ll_user)
        val info = enter(main)
        shot("user-info", info)
        tap(R.id.rl_nickname)
        val nickname = enter(info)
        type(R.id.et_nickname, "星空旅人")
        shot("edit-nickname", nickname)
        tap(R.id.tv_right)
        back(nickname, info)
        tap(R.id.rl_gender)
        drag(R.id.options1, 1)
        shot("gender-picker", info)
        tap(R.id.btnSubmit)
        tap(R.id.rl_birthday)
        // Negative rows drag down, towards earlier items: 30 rows back on the year wheel.
        drag(R.id.year, -30)
        drag(R.id.month, -5)
        drag(R.id.day, 3)
        shot("birthday-picker", info)
        tap(R.id.tv_confirm)
        // 存储权限已允许，从相册选一张图上传
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The image is read from media/c2.jpg next to ApiServer's class.
        val image = File(app.cacheDir, "avatar.jpg").apply { writeBytes(ApiServer::class.java.getResource("media/c2.jpg")!!.readBytes()) }
        tap(R.id.iv_avatar)
        // The wait polls until a pick request is found, and keeps only a GET_CONTENT one.
        val gallery = waitFor { shadowOf(info).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT } }
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The upload counts as done once the stored avatar URL contains /oss/.
        waitFor { LoginManager.getUserInfo()!!.headimgurl.takeIf { "/oss/" in it } }
        shot("user-info-saved", info)
        tap(R.id.iv_back)
        back(info, main)
        // 意见反馈：空内容被拒，填全后提交
        tap(R.id.tv_feedback)
        val feedback = enter(main)
        // Submitted empty first. The printed toast shows how the empty form was answered.
        tap(R.id.tv_submit)
        println("   toast: ${ShadowToast.getTextOfLatestToast()}")
        type(R.id.et_desc, "来电秀很好看，希望多一些风景视频")
        type(R.id.et_contact, mobile)
        shot("feedback", feedback)
        tap(R.id.tv_submit)
        back(feedback, main)
        println("feedback kept: ${server.feedbacks}")
        // 签到红包
        tap(R.id.tv_red_packet)
        val redPacket = enter(main)
        shot("red-packet", redPacket)
        // 看视频再领一份：活动奖励记入历史，再进来时与首次的 App 奖励分色显示
        tap(R.id.btn_action)
        redPacket.finish()
        back(redPacket, main)
        tap(R.id.tv_red_packet)
        val rewards = enter(main)
        shot("red-packet-history", rewards)
        rewards.finish()
        back(rewards, main)
        shot("mine-end", main)
    }

    /** Drags the wheel [id] by [rows] rows (up for later items), as a finger would, and lets it come to rest. */
    private fun drag(id: Int, rows: Int) {
        val wheel = topActivity().findViewById<WheelView>(id)
        // All four events share this down time, so the wheel reads them as one gesture.
        val t = SystemClock.uptimeMillis()
        val y = wheel.height / 2f
        // For example, height 200 and itemHeight 40 give y = 100. Then rows 1 → to = 60, and rows
        // -30 → to = 1300.
        val to = y - rows * wheel.itemHeight
        // 拖到位后停住再松手，不甩动
        listOf(Triple(MotionEvent.ACTION_DOWN, 0L, y), Triple(MotionEvent.ACTION_MOVE, 500L, to),
            Triple(MotionEvent.ACTION_MOVE, 900L, to), Triple(MotionEvent.ACTION_UP, 1000L, to)).forEach { (action, dt, at) ->
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, wheel.width / 2f, at, 0))
        }
        // About half a second of wall time, with the looper run between sleeps, for the wheel to
        // settle.
        repeat(50) { idle(); Thread.sleep(10) }
    }

    /** Opens the screen [from] started, with [from] stopped behind it, as the system does. */
    private fun enter(from: Activity): Activity {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        // The safe calls leave an activity that was not opened through open() untouched.
        controllers[from]?.pause()?.stop()
        return open(intent)
    }

    /** Once [screen] has finished, destroys it and brings [to] back to the front. */
    private fun back(screen: Activity, to: Activity) {
        // Waits until the screen has called finish(), whether from a tap or by itself.
        waitFor { screen.isFinishing.takeIf { it } }
        controllers.remove(screen)?.pause()?.stop()?.destroy()
        // The screen behind comes back through restart and resume, not a fresh create.
        controllers[to]?.restart()?.resume()
        idle(400)
    }

    private fun type(id: Int, text: String) = topActivity().findViewById<EditText>(id).setText(text)

    private fun topActivity(): Activity = unnamed.AppManager.instance.currentActivity()!!

    /** Prints the texts on screen and saves the activity (with its showing dialog) as target/walk/NN-name.png. */
    fun shot(name: String, activity: Activity, withDialog: Boolean = true, root: View = activity.window.decorView) {
        // Dialogs are drawn only over the activity's own window. With another root, such as an
        // overlay, none are added.
        val dialogs = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { withDialog && it.isShowing && root == activity.window.decorView })
        // createBitmap throws if the root has not been laid out, since its width or height is 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 本机没有 GPU，视频画面（TextureView）画不出来，截图时略去
        val textures = mutableListOf<View>()
        // The search stops at a TextureView and does not enter it.
        fun collect(v: View) { if (v is TextureView && v.isShown) textures += v else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(root)
        // INVISIBLE keeps the layout unchanged for the shot, and visibility is restored right
        // after drawing.
        textures.forEach { it.visibility = View.INVISIBLE }
        root.draw(canvas)
        textures.forEach { it.visibility = View.VISIBLE }
        dialogs.forEach { d: Dialog ->
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            val v = d.window!!.decorView
            canvas.save()
            // Centres the dialog. A root 720 px wide and a dialog 600 px wide give an x offset of
            // 60.
            canvas.translate((root.width - v.width) / 2f, (root.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        // %02d makes the first shot 01-splash.png. Past 99 the number takes three digits.
        val file = File(out, "%02d-%s.png".format(++shots, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${activity.javaClass.simpleName}${dialogs.joinToString("") { " + dialog" }}: $file")
        (listOf(root) + dialogs.map { it.window!!.decorView }).forEach { printTexts(it) }
    }

    private fun printTexts(v: View) {
        // Hidden views and everything under them are skipped.
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) println("   " + v.text)
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }
}
