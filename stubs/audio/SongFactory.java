/*
 * Replacement for the JcPlayer library's song type (the library is served by no registry here):
 * a song to play, its title and its path in the app's assets.
 */
package audio;

public class SongFactory {

    public final String title;
    public final String path;

    private SongFactory(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public static SongFactory createFromAssets(String title, String assetPath) {
        return new SongFactory(title, assetPath);
    }
}
