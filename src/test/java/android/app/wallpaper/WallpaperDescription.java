package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which android-all 15
 * lacks; this empty stand-in lets that shadow load under the project's host.
 */
public final class WallpaperDescription
{
}
