package unnamed

/**
 * 来电状态事件：isRinging 为响铃（带来电号码），否则为接听或挂断
 */
class IncomingPhoneEvent(val isRinging: Boolean, val phoneNumber: String = "")
