package unnamed

/**
 * 退出登录或注销账号后发出，我的页面据此刷新用户信息
 */
class LogoutEvent(val type: Int)
