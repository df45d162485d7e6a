// Stand-in for dkplayer's player-ijk IjkPlayerFactory (not served, and ijkplayer's native
// libraries can't load on a host JVM): it hands on to the served AndroidMediaPlayerFactory.
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public class IjkPlayerFactory {
    public static AndroidMediaPlayerFactory create() {
        return AndroidMediaPlayerFactory.create();
    }
}
