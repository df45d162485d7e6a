/*
 * Foreground service that shows a full-screen overlay over other apps and the lock screen when a
 * call comes in. It receives IncomingPhoneEvent on the main thread. A ringing event looks up the
 * current show of type 1 on the IO dispatcher and, if one exists, inflates the overlay with that
 * show's video, the number, the contact name and answer and hang-up controls. Any non-ringing
 * event removes the overlay. The floatViewShowing flag stops a second overlay being added and
 * stops removal when nothing is shown. Coroutines run in the service's own MainScope, which
 * onDestroy cancels.
 */
package com.jallenia.callshow.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.cssf.luckcallshow.R
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils
import com.jallenia.callshow.ui.func.dao.ShowRepository
import com.jallenia.callshow.ui.main.MainActivity
import com.jallenia.callshow.util.CallUtil
import com.jallenia.callshow.util.ContactsUtil
import com.jallenia.callshow.util.NotificationUtils

import org.greenrobot.eventbus.ThreadMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import unnamed.IncomingPhoneEvent
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

/**
 * 来电服务
 */
class IncomingPhoneService :Service(), CoroutineScope by MainScope(){

    /**
     * Created lazily on the first call to showForegroundNotification.
     */
    private lateinit var notificationUtils: NotificationUtils
    /**
     * Built by showForegroundNotification and then handed to startForeground, so onStartCommand
     * must call the two in that order.
     */
    private var notification: Notification? = null

    private var floatView: View? = null
    /**
     * Holds the player of the overlay currently shown. It is released and cleared whenever the
     * overlay is removed or fails to attach.
     */
    private var videoView: VideoView? = null
    /**
     * Fetched from the application context on the first overlay and kept for every later one.
     */
    private var windowManager: WindowManager? = null
    /**
     * Set to true before the overlay is built. It goes back to false only when the overlay is
     * removed or addView fails.
     */
    private var floatViewShowing = false

    companion object {
        /**
         * 启动来电服务：保存来电秀后、应用启动时调用（开机由 BootReceiver 启动）
         */
        fun start(context: Context) {
            // Android 12+ refuses a foreground-service start while the app is in the background
            // (for example when the process was started for a broadcast); the service is then
            // started on the next start from the foreground.
            runCatching {
                ContextCompat.startForegroundService(context, Intent(context, IncomingPhoneService::class.java))
            }.onFailure { LogUtil.e(it) }
        }
    }

    /**
     * Binding is not supported; the service only runs through start commands.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Registered here and unregistered in onDestroy; EventBus finds onIncomingPhoneEvent
        // through its @Subscribe annotation.
        EventBus.getDefault().register(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIncomingPhoneEvent(event: IncomingPhoneEvent){
        // Off-hook and idle both arrive as isRinging false, so answering a call or hanging up
        // removes the overlay.
        if (!event.isRinging){
            removeFloatView()
            return
        }

        // The coroutine runs on the main thread. It suspends while the IO query runs and then
        // resumes on the main thread, so addFloatView always touches views on the main thread.
        launch {
            val shows = async(context = Dispatchers.IO){
                ShowRepository.queryCurrentShowByType(1)
            }.await()

            // With no current show, nothing is shown. Only the first result's file path is used.
            if (shows.isNotEmpty()){
                val url = shows[0].filePath
                addFloatView(event.phoneNumber, url)
            }
        }
    }


    private fun removeFloatView() {
        // The player is released before the view is detached, and clearing the flag lets the next
        // ringing event add a new overlay.
        if (floatViewShowing && floatView != null) {
            videoView?.release()
            videoView = null
            windowManager?.removeView(floatView)
            floatViewShowing = false
        }
    }

    private fun createFloatView(phoneNumber: String, videoUrl:String?): View {
        // Inflated with a null root, so the layout's own root parameters are ignored and the
        // window parameters set in addFloatView apply instead.
        val floatView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.incoming_phone_layout, null)
        videoView = floatView.findViewById(R.id.video_view)
        val closeImageView = floatView.findViewById<ImageView>(R.id.iv_close)
        val phoneNumberTextView = floatView.findViewById<TextView>(R.id.tv_phone_numer)
        val contactsNameTextView = floatView.findViewById<TextView>(R.id.tv_name)
        val hangUpImageView = floatView.findViewById<ImageView>(R.id.iv_hang_up)
        val hangOnLottieAnimationView = floatView.findViewById<View>(R.id.lav_hang_on)
        // The player is an IjkPlayer with a possibly null URL, loops the video and is muted.
        // Playback starts as soon as the view is built, before it is attached.
        videoView?.setPlayerFactory(IjkPlayerFactory.create())
        videoView?.setUrl(videoUrl)
        videoView?.setLooping(true)
        videoView?.isMute = true
        videoView?.start()

        // An empty number shows placeholder text. The contact name is still looked up with the raw
        // number, even when it is empty.
        phoneNumberTextView.text = if (phoneNumber.isEmpty()) "未知号码" else phoneNumber
        contactsNameTextView.text = ContactsUtil.getContactsNamebyNumer(phoneNumber)

        closeImageView.setOnClickListener {
            removeFloatView()
        }
        //接听
        hangOnLottieAnimationView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                CallUtil.answerCall()
            }
            true
        }
        //挂断
        hangUpImageView.setOnClickListener {
            // The overlay stays up after this call until a non-ringing event or the close button
            // removes it.
            CallUtil.endCall()
        }
        return floatView


    }

    private fun addFloatView(phoneNumber: String, videoUrl:String?) {
        // A second ringing event while the overlay is shown is ignored, so the first caller's
        // number stays on screen.
        if (floatViewShowing){
            return
        }else{
            if (windowManager == null) {
                val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE)
                // If the service is not a WindowManager, the method returns without setting the
                // flag, so a later event can try again.
                if (windowManager !is WindowManager) {
                    return
                }
                this.windowManager = windowManager
            }

            floatViewShowing = true
            floatView = createFloatView(phoneNumber,videoUrl)
            val params = WindowManager.LayoutParams()
            // An application overlay needs the draw-over-other-apps permission; without it,
            // addView throws, and the overlay is given up (video released, flag cleared) so the
            // next ringing event tries again.
            // Below Android 8 the overlay type is TYPE_PHONE (TYPE_APPLICATION_OVERLAY is unknown there).
            params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_PHONE
            // Not focusable, so key input goes to the windows below. The remaining flags keep the
            // screen on, turn it on, show the overlay above the lock screen and dismiss the
            // keyguard.
            params.flags = (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            // The overlay covers the whole screen, and the translucent format lets transparent
            // parts of the layout show what is underneath.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.format = PixelFormat.TRANSLUCENT
            runCatching {
                windowManager?.addView(floatView, params)
            }.onFailure {
                videoView?.release()
                videoView = null
                floatViewShowing = false
            }
        }
    }

    private fun showForegroundNotification() {
        if (!::notificationUtils.isInitialized) {
            notificationUtils = NotificationUtils(this)
        }
        val intent=Intent(this,MainActivity::class.java)
        // Tapping the notification opens MainActivity. FLAG_IMMUTABLE satisfies Android 12+, which
        // requires a mutability flag on every PendingIntent.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val title: String = this.getString(R.string.app_name)
        val content = "正在强力守护你的来电秀"

        notification = notificationUtils.getNotification(title, content, pendingIntent)
        // Uses id 101, the same id passed to startForeground, so both calls refer to one
        // notification.
        notificationUtils.mManager.notify(101, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showForegroundNotification()
        // Runs on every start command, so repeated calls to start() only repost the same
        // notification.
        startForeground(101, notification)
        // START_STICKY asks the system to recreate the service after it is killed. The recreated
        // service gets a null intent, which this method does not read.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending overlay queries before unregistering, so no coroutine adds a view after
        // the service is gone; an overlay still shown is removed with its video.
        cancel()
        removeFloatView()
        EventBus.getDefault().unregister(this)
        // Passing true also removes the foreground notification.
        stopForeground(true)
    }
}
