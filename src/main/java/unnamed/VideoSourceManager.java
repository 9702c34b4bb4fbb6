/*
 * Builds ExoPlayer MediaSources from URLs through one lazily created factory shared by every
 * caller. Synchronized methods guard the factory, and only the first init call builds it.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * 为视频地址创建 ExoPlayer 媒体源（本地文件、http、HLS、DASH）
 */
public final class VideoSourceManager {
    private static final VideoSourceManager INSTANCE = new VideoSourceManager();

    private DefaultMediaSourceFactory factory;

    public static VideoSourceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (factory == null) {
            // The application context is used so that the shared factory never holds on to an
            // activity.
            factory = new DefaultMediaSourceFactory(new DefaultDataSourceFactory(context.getApplicationContext()));
        }
    }

    public synchronized MediaSource createMediaSource(String url) {
        // Until init has run, factory is null and this call throws NullPointerException.
        return factory.createMediaSource(MediaItem.fromUri(url));
    }
}
