package com.jallenia.sign_utils.bean

/**
 * 离开签到红包页时在 EventBus 上发出的事件
 */
class SignBack
