/*
 * Stand-in for Android 16's WallpaperDescription: Robolectric 4.18.1's WallpaperManager shadow names it,
 * but the SDK 35 android-all jar that the app runs on here lacks it. No member is called.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
