package android.app.wallpaper;

/**
 * Stand-in for an Android 16 (SDK 36) class that Robolectric 4.18.1's ShadowWallpaperManager names in
 * its fields and methods. The tests run on SDK 35, whose android-all lacks it, so without this class
 * WallpaperManager cannot even be loaded under Robolectric.
 */
public final class WallpaperDescription {
}
