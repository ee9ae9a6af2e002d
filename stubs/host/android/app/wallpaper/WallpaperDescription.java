/* Host stand-in: an empty class of the API 36 name that Robolectric 4.18.1's WallpaperManager shadow refers to on SDK 35. Test and start class paths only. */
package android.app.wallpaper;

public class WallpaperDescription {
}
