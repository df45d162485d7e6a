package unnamed

/**
 * 动态壁纸设置结果，由 VideoWallpaperService 发出
 */
data class WallpaperSettingsEvent(val isSet: Boolean)
