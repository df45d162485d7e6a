/*
 * Shows the signed-in user's profile and sends each single-field change (avatar URL, gender,
 * birthday) to the view model as a small map through saveUserInfo. Changing the avatar runs as a
 * chain. Tapping the avatar asks the view model for upload credentials, and their arrival builds
 * the OSS client and requests storage permission. A granted request opens the gallery, and the
 * picked image is resolved to a file path and uploaded. A successful upload posts the resulting
 * URL into messageLiveData, whose observer shows the image and saves it, while profile fields are
 * redrawn from LoginManager on every resume and after a login success.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.Manifest
import android.annotation.TargetApi
import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.ext.getStringColor
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CommonUtil
import com.jallenia.callshow.util.DateUtil
import com.jallenia.callshow.util.DialogHelper
import com.jallenia.callshow.util.PackageUtil
import com.gyf.immersionbar.ImmersionBar
import java.util.Date
import java.util.UUID
import unnamed.ActivityUserInfoBinding
import com.alibaba.sdk.android.oss.ClientException
import org.greenrobot.eventbus.EventBus
import unnamed.LogoutEvent
import unnamed.OptionsPickerBuilder
import com.alibaba.sdk.android.oss.ClientConfiguration as OssClientConfig
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider as OssCredentials
import com.alibaba.sdk.android.oss.common.OSSLog as OssLog
import com.alibaba.sdk.android.oss.OSSClient as OssUploader
import com.permissionx.guolindev.PermissionX as PermissionRequester
import com.alibaba.sdk.android.oss.ServiceException
import unnamed.TimePickerBuilder
import unnamed.TimePickerView
import unnamed.ToastUtil
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback as UploadCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest as UploadRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult as UploadResult
import unnamed.UserInfoViewModel

class UserInfoActivity : AdBaseActivity<UserInfoViewModel, ActivityUserInfoBinding>() {

    /**
     * Host prefix taken from the upload config in initOss; it stays empty until credentials
     * arrive, and uploaded image URLs are built as this prefix plus the object key.
     */
    var cname = ""
        private set
    /**
     * Tags the gallery request so onActivityResult reacts only to that result.
     */
    private val requestCodeGallery = 10001
    /**
     * Held as a field so the confirm view in the picker's custom layout, wired while the picker is
     * still being built, can reach the finished picker when clicked.
     */
    private lateinit var picker: TimePickerView
    /**
     * Dash-separated parts of the stored birthday, e.g. "1990-05-03" gives ["1990","05","03"];
     * empty until a birthday is shown.
     */
    private var birthdayList = listOf<String>()
    /**
     * Order matters: the picker reports an index into this list, so index 0 is the female label
     * and 1 the male label.
     */
    private val mGenderOptions = listOf<String>("女", "男")
    /**
     * Current gender label, used to preselect the picker row and to choose the code sent on save.
     */
    private var gender: String = "女"
    /**
     * Built only in initOss, so an upload can only follow a config emission.
     */
    private lateinit var ossUploader: OssUploader

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun initDataObserver() {
        // Each config emission rebuilds the client before asking for permission, so the gallery
        // opens only once credentials exist.
        mViewModel.ossConfigLiveData.observe(this) {
            initOss()
            checkStoragePermission()
        }

        mViewModel.messageLiveData.observe(this) {
            // Null or empty values are ignored so the avatar is never replaced by a blank URL.
            if(it.isNullOrEmpty()){
                return@observe
            }

            Glide.with(this).load(it).into(mDataBinding.ivAvatar)
            // Only the changed key is sent; the other profile fields are left out of the map.
            val map = HashMap<String, String>()
            map["headimgurl"] = it
            mViewModel.saveUserInfo(map)
        }

        mViewModel.loginSuccessLiveData.observe(this){
            showUserInfo()
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarView(mDataBinding.topView)
            .init()

        // The title view comes from a shared layout in another module, hence the other R class.
        val tvTitle = findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        tvTitle.text="编辑个人资料"

        initListener()
    }

    private fun initOss(){
        // Reads the latest config value; a missing config or cname leaves the prefix empty.
        cname = mViewModel.ossConfigLiveData.value?.cname ?: ""
        val credentials = OssCredentials(
            mViewModel.ossConfigLiveData.value?.accessKeyId,
            mViewModel.ossConfigLiveData.value?.accessKeySecret,
            mViewModel.ossConfigLiveData.value?.securityToken)
        val conf = OssClientConfig()
        conf.connectionTimeout = 15 * 1000 // 连接超时
        conf.socketTimeout = 15 * 1000 // socket超时
        conf.maxErrorRetry = 5 // 错误重试次数
        conf.maxConcurrentRequest = 2 // 最大并发请求数
        // The client uses cname as its endpoint with the temporary key, secret and token above.
        ossUploader = OssUploader(this, cname, credentials)

        OssLog.enableLog()
    }

    private fun showUserInfo() {
        // Users without a bound mobile number get no fields filled in, so the layout's defaults
        // stay.
        if(!LoginManager.isBindMobile()){
            return
        }

        val userInfo = LoginManager.getUserInfo()

        userInfo?.let {
            // Empty avatar, nickname, birthday and description values keep what the view already
            // shows, while mobile and invite code are always overwritten.
            if(it.headimgurl.isNotEmpty()){
                Glide.with(this).load(it.headimgurl).into(mDataBinding.ivAvatar)
            }
            if (it.nickname.isNotEmpty()){
                mDataBinding.tvNickname.text = it.nickname
            }
            mDataBinding.tvMobile.text = CommonUtil.mobileDesensitization(it.mobile)
            mDataBinding.tvInvitationCode.text = it.inviteCode

            if (it.birthday.isNotEmpty()){
                mDataBinding.tvBirthday.text = it.birthday
                // Split here so the birthday picker can open at the stored date.
                birthdayList = it.birthday.split("-")
            }

            mDataBinding.tvGender.text = "未知"
            // Code 1 shows male; any other value, including the 2 that showGenderPicker saves for
            // the female label, shows female.
            if (it.gender == 1){
                mDataBinding.tvGender.text = "男"
                gender = "男"
            } else {
                mDataBinding.tvGender.text = "女"
                gender = "女"
            }

            if (it.descr.isNotEmpty()){
                mDataBinding.tvDesc.text = it.descr
            }
        }
    }

    /**
     * 检测存储权限
     */
    private fun checkStoragePermission(){
        // Captured so the permission callback can pass this activity to the rationale check.
        val activity = this
        PermissionRequester.init(activity)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, grantedList, deniedList ->
                if(allGranted){
                    openGallery()
                }

                // When denied and the system will not show a rationale, a toast says no image can
                // be picked; otherwise a denial does nothing.
                if(!allGranted){
                    val shouldShowRequestPermissionRationale: Boolean = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (!shouldShowRequestPermissionRationale) {
                        ToastUtil.show("未开启该应用存储权限，无法获取图片")
                    }
                }
            }
    }

    private fun openGallery(){
        // GET_CONTENT with an image type lets the user choose from any image provider; the chosen
        // Uri comes back in onActivityResult.
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.type = "image/*"
        startActivityForResult(intent, requestCodeGallery)
    }

    private fun showGenderPicker(options: List<String>) {
        val builder = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            gender = options.getOrElse(options1) { "" }
            val map = HashMap<String, String>()
            map["gender"] = if(gender == "女") "2" else "1"
            mViewModel.saveUserInfo(map)
        }

        builder.setTitleText("选择性别")
            .setSubmitColor(getStringColor("#FFFFFF"))
            .setCancelColor(getStringColor("#000000"))
        val pickerView = builder
            .setTextColorOut(if(PackageUtil.isFortunecallshow()) Color.BLACK else Color.WHITE)
            .setLabelText("")    //设置中间文字
            .setLabelUnit("") //设置中间单位
            .setTextColorCenter(if(PackageUtil.isFortunecallshow()) Color.BLACK else Color.WHITE)
            .setContentTextSize(14) //设置中间文字大小
            .setTitleSize(14) //设置标题大小
            .setTextPadding(16) //文字间距
            .setDividerColor(getStringColor("#000000"))
            .setItemVisibleCount(5) //显示数量
            .setLineSpacingMultiplier(3f)
            .build<String>()
        // The picker's top bar is restyled after build, so this view id must exist in the picker's
        // layout.
        val container = pickerView.findViewById<View>(R.id.rv_topbar)
        container.setBackgroundResource(R.drawable.shape_picker_top_bg)
        pickerView.setPicker(options)
        // Preselects the row whose label equals the current gender.
        pickerView.setSelectOptions(options.indexOf(gender))
        pickerView.show()
    }

    private fun showBirthdayPicker(){
        picker = TimePickerBuilder(this) { date: Date, v: View? ->
            val year = CommonUtil.getYearByDate(date)
            val month = CommonUtil.getMonthByDate(date)
            val day = CommonUtil.getDayByDate(date)

            val map = HashMap<String, String>()
            // Joined with dashes, the same separator showUserInfo splits on when filling
            // birthdayList.
            map["birthday"] = "$year-$month-$day"
            mViewModel.saveUserInfo(map)
        }.setTextColorCenter(resources.getColor(R.color.picker_center_text_color))
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setSubmitColor(Color.parseColor("#333333"))
            .setCancelColor(Color.parseColor("#999999"))
            .setLineSpacingMultiplier(3f)
            .setTitleSize(16) //设置标题大小
            .setItemVisibleCount(5) //显示数量
            .setLayoutRes(R.layout.dialog_select_date) { v: View ->
                val iconOK: TextView = v.findViewById(R.id.tv_confirm)
                // Confirming in the custom layout calls returnData and then dismiss on the picker
                // built in this same statement.
                iconOK.setOnClickListener {
                    picker.returnData()
                    picker.dismiss()
                }
            }
            .setDecorView(window.decorView.findViewById(android.R.id.content))
            .build()

        // With no stored birthday the list is empty, so indexing throws and the catch lets the
        // picker open at its default date; a malformed stored date is skipped the same way.
        try{
            picker.setDate(
                DateUtil.getSelectedCalendar(
                    birthdayList[0],
                    birthdayList[1],
                    birthdayList[2]
                )
            )
        }catch (t:Throwable){
        }
        picker.show()
        picker.setOnDismissListener { }
    }

    private fun initListener(){
        val back = findViewById<ImageView>(R.id.iv_back)
        back.setOnClickListener {
            finish()
        }

        // When PackageUtil.isHappinsscallshow() is true, the nickname, description and avatar rows
        // get no click listener, so those fields cannot be edited here.
        if (!PackageUtil.isHappinsscallshow()) {
            mDataBinding.rlNickname.setOnClickListener {
                val intent = Intent(this, EditNicknameActivity::class.java)
                startActivity(intent)
            }
        }

        if (!PackageUtil.isHappinsscallshow()) {
            mDataBinding.rlDesc.setOnClickListener {
                val intent = Intent(this, EditDescActivity::class.java)
                startActivity(intent)
            }
        }

        mDataBinding.rlGender.setOnClickListener {
            showGenderPicker(mGenderOptions)
        }

        mDataBinding.rlBirthday.setOnClickListener {
            showBirthdayPicker()
        }

        if (!PackageUtil.isHappinsscallshow()) {
            mDataBinding.ivAvatar.setOnClickListener {
                // Starts the avatar chain; the config reply reaches initOss and the permission
                // request through the observer.
                mViewModel.getOssConfig()
            }
        }

        mDataBinding.btnLogout.setOnClickListener {
            // Both sign-out and account deletion close this screen and post LogoutEvent(-1) on
            // EventBus for other subscribers.
            mViewModel.signOut {
                finish()
                EventBus.getDefault().post(LogoutEvent(-1))
            }
        }
        mDataBinding.btnWithdraw.setOnClickListener {
            // Account deletion runs only after the user confirms the dialog, which warns that all
            // account data will be cleared.
            DialogHelper.showCommonDialog(
                this,
                "注销账号将清除所有账户数据，确认注销吗？",
            ) {
                mViewModel.logout {
                    finish()
                    EventBus.getDefault().post(LogoutEvent(-1))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and results without an Intent are ignored.
        if(requestCode == requestCodeGallery && resultCode == RESULT_OK){
            data?.let {
                handleImageOnKitKat(it)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun handleImageOnKitKat(data: Intent) {
        var imagePath: String? = null
        // Without a data Uri nothing is resolved or uploaded.
        val uri = data.data ?: return
        if (DocumentsContract.isDocumentUri(this, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // Media document ids look like "image:42"; the part after the colon is the row _ID,
            // giving the selection "_id=42".
            if ("com.android.providers.media.documents" == uri.authority) {
                val id = docId.split(":").toTypedArray()[1]
                val selection = MediaStore.Images.Media._ID + "=" + id
                imagePath = getDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // Recent versions give "raw:" and the file path, or "msf:" and the row _ID in the
                // external files table, in place of a plain number.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substringAfter(':')
                } else if (docId.startsWith("msf:")) {
                    val selection = MediaStore.Files.FileColumns._ID + "=" + docId.substringAfter(':')
                    imagePath = getDataColumn(MediaStore.Files.getContentUri("external"), selection)
                } else {
                    val contentUri =
                        ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            java.lang.Long.valueOf(docId)
                        )
                    imagePath = getDataColumn(contentUri, null)
                }
            }
        } else if ("content" == uri.scheme) {
            imagePath = getDataColumn(uri, null)
        } else if ("file" == uri.scheme) {
            imagePath = uri.path
        }
        // Nothing is uploaded when no branch resolved a path.
        if (imagePath != null) uploadImage(imagePath)
    }

    private fun getDataColumn(uri: Uri?, selection: String?): String? {
        var path: String? = null
        val cursor = if (uri != null) contentResolver.query(uri, null, selection, null, null) else null
        if (cursor != null) {
            // Only the first row is read, and only when the provider has a DATA column
            // (getColumnIndex returns -1 otherwise); else the path stays null.
            if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            }
            cursor.close()
        }
        return path
    }

    private fun uploadImage(imagePath: String?){
        // A random UUID followed by the current milliseconds keeps keys from colliding, in the
        // form callShow/<uuid><millis>.jpg.
        val objectKey = "callShow/${UUID.randomUUID()}${System.currentTimeMillis()}.jpg"
        // The bucket name is fixed, and the local file at imagePath is the upload body.
        val request = UploadRequest(
            "demo-bucket",
            objectKey,
            imagePath)
        request.setProgressCallback { request, currentSize, totalSize ->
            val log =
                "currentSize: $currentSize totalSize: $totalSize"
        }
        // The upload runs asynchronously, and its result is handed back to the main thread below
        // through runOnUiThread.
        val task = ossUploader
            .asyncPutObject(request, object : UploadCallback<UploadRequest, UploadResult> {
                override fun onSuccess(request: UploadRequest, result: UploadResult) {
                    val statusCode = result.statusCode // 响应码
                    val requestId = result.requestId // 请求id
                    // The stored URL is the cname prefix plus the key, so an empty cname yields a
                    // URL starting with "/callShow/".
                    val url = "$cname/$objectKey"
                    runOnUiThread {
                        // LiveData's value setter must run on the main thread; this feeds the
                        // observer that shows and saves the avatar.
                        mViewModel.messageLiveData.value = url
                    }
                }

                override fun onFailure(
                    request: UploadRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // A failure only prints the client exception's stack trace; the avatar and
                    // saved profile stay unchanged and the user sees nothing.
                    clientException?.printStackTrace()
                    val errorCode = serviceException?.errorCode // 错误码
                    val requestId = serviceException?.requestId // 请求id
                    val hostId = serviceException?.hostId // host id
                    val rawMessage = serviceException?.rawMessage // 服务错误信息
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Refreshes after returning from the nickname and description editors, which are started
        // without waiting for a result.
        showUserInfo()
    }
}
