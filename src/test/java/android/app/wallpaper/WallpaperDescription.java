package android.app.wallpaper;

/**
 * Empty on purpose: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which
 * SDK 35 lacks, so WallpaperManager fails to load in a test until a class of this name exists.
 */
public class WallpaperDescription {
}
