package unnamed

/**
 * 壁纸视频已更换：VideoWallpaperService 收到后重新加载壁纸文件
 */
class WallpaperChangeEvent
