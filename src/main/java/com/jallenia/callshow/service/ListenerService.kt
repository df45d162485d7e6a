package com.jallenia.callshow.service

import android.service.notification.NotificationListenerService

/**
 * 通知栏消息监听服务
 */
class ListenerService : NotificationListenerService()
