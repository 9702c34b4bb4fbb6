/*
 * Checks pieces built on ExoPlayer against the library's own types. It covers the chunk extractor
 * factory's choice between Matroska and fragmented MP4, a DASH period's lookup of adaptation sets
 * by track type, the segments an HLS downloader lists for a master playlist, and PlayerSnapshot's
 * copy methods. HLS files are written into a temporary folder that JUnit clears after each test,
 * and the cache built there is released in a finally block. Track formats and snapshot fields are
 * compared as strings or through reflection, so a failure names what differed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The renamed ExoPlayer pieces, run on ExoPlayer 2.14.2. */
@RunWith(RobolectricTestRunner.class)
public class ExoPlayerPiecesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Records "trackType:sampleMimeType:id" for each format a track receives. */
    private static final class Tracks implements ChunkExtractor.TrackOutputProvider {
        final List<String> formats = new ArrayList<>();

        @Override
        public TrackOutput track(int id, int type) {
            // Any sample call fails the test, because only headers are fed to the extractors.
            return new TrackOutput() {
                @Override
                public void format(Format format) {
                    // type is the track type the extractor asked for; with ExoPlayer's C
                    // constants, 3 is text and 2 is video.
                    formats.add(type + ":" + format.sampleMimeType + ":" + format.id);
                }

                @Override
                public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) {
                    throw new AssertionError("no samples expected");
                }

                @Override
                public void sampleData(ParsableByteArray data, int length, int part) {
                    throw new AssertionError("no samples expected");
                }

                @Override
                public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
                    throw new AssertionError("no samples expected");
                }
            };
        }
    }

    @Test
    public void chunkExtractorPicksMatroskaForWebmAndFragmentedMp4Otherwise() throws IOException {
        List<Format> captions = Collections.singletonList(
            new Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_CEA608).build());
        // The fragmented MP4 extractor opens a track for each closed-caption format as it starts.
        Tracks mp4 = new Tracks();
        ChunkExtractorWrapper.FACTORY.createProgressiveMediaExtractor(C.TRACK_TYPE_VIDEO,
                new Format.Builder().setContainerMimeType(MimeTypes.VIDEO_MP4).build(), false, captions, null)
            .init(mp4, C.TIME_UNSET, C.TIME_UNSET);
        // One entry: text track type 3 with the CEA-608 MIME type and no id, opened during init
        // before any data is read.
        assertEquals(Collections.singletonList("3:application/cea-608:null"), mp4.formats);

        // Matroska opens none, and reads a WebM header's VP9 track, taking the manifest's id.
        Tracks webm = new Tracks();
        ChunkExtractor extractor = ChunkExtractorWrapper.FACTORY.createProgressiveMediaExtractor(C.TRACK_TYPE_VIDEO,
            new Format.Builder().setId("v1").setContainerMimeType(MimeTypes.VIDEO_WEBM).build(), false, captions, null);
        extractor.init(webm, C.TIME_UNSET, C.TIME_UNSET);
        assertEquals(Collections.emptyList(), webm.formats);
        byte[] header = Util.getBytesFromHexString("1A45DFA3874282847765626D" + "1853806799" + "1654AE6B94"
            + "AE92" + "D78101" + "8685565F565039" + "E086B08110BA8110");
        InputStream in = new ByteArrayInputStream(header);
        // read returns false once the input runs out after the header, and the track format is
        // reported during that read rather than at init.
        assertFalse(extractor.read(new DefaultExtractorInput(in::read, 0, header.length)));
        assertEquals(Collections.singletonList("2:video/x-vnd.on2.vp9:v1"), webm.formats);
        // The sample formats array reports the same track, so its id also comes from the manifest
        // format.
        assertEquals("v1", extractor.getSampleFormats()[0].id);
    }

    @Test
    public void periodFindsTheFirstAdaptationSetOfAType() {
        List<AdaptationSet> sets = new ArrayList<>();
        // The types audio, video, video sit at indices 0, 1 and 2, so the lookup must return the
        // first video set, index 1, not the last.
        for (int type : new int[] {C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_VIDEO}) {
            sets.add(new AdaptationSet(sets.size(), type, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList()));
        }
        DashPeriod period = new DashPeriod("p", 0, sets);
        assertEquals(1, period.indexOfType(C.TRACK_TYPE_VIDEO));
        assertEquals(-1, period.indexOfType(C.TRACK_TYPE_TEXT));
    }

    @Test
    public void hlsDownloaderListsPlaylistInitKeyAndMediaSegments() throws Exception {
        // The master lists two variants, but only media.m3u8 is written, so missing.m3u8 cannot be
        // read.
        write("master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1000\nmedia.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=2000\nmissing.m3u8\n");
        // The media playlist has an init map, an AES-128 key and two 10-second segments, the
        // second limited to 100 bytes starting at offset 200.
        write("media.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-MAP:URI=\"init.mp4\"\n"
            + "#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\"\n#EXTINF:10.0,\nseg0.ts\n"
            + "#EXTINF:10.0,\n#EXT-X-BYTERANGE:100@200\nseg1.ts\n#EXT-X-ENDLIST\n");
        File master = new File(folder.getRoot(), "master.m3u8");
        HlsPlaylist playlist;
        try (InputStream in = new FileInputStream(master)) {
            playlist = new HlsPlaylistParser().parse(Uri.fromFile(master), in);
        }
        // NoOpCacheEvictor evicts nothing, and the cache holds its folder until release is called.
        SimpleCache cache = new SimpleCache(folder.newFolder("cache"), new NoOpCacheEvictor());
        try {
            HlsDownloader downloader = new HlsDownloader(MediaItem.fromUri(Uri.fromFile(master)),
                new CacheDataSource.Factory().setCache(cache));
            List<String> segments = new ArrayList<>();
            // SegmentDownloader.Segment is a protected class: its public fields are read by reflection.
            for (Object segment : downloader.getSegments(new FileDataSource(), playlist, true)) {
                DataSpec spec = (DataSpec) segment.getClass().getField("dataSpec").get(segment);
                segments.add(segment.getClass().getField("startTimeUs").get(segment) + " "
                    + spec.uri.getLastPathSegment() + " " + spec.position + "+" + spec.length);
            }
            // An initialization segment has no start time of its own.
            assertEquals(Arrays.asList("0 media.m3u8 0+-1", C.TIME_UNSET + " init.mp4 0+-1", "0 key.bin 0+-1", "0 seg0.ts 0+-1",
                "10000000 seg1.ts 200+100", "0 missing.m3u8 0+-1"), segments);
            assertThrows(IOException.class, () -> downloader.getSegments(new FileDataSource(), playlist, false));
        } finally {
            cache.release();
        }
    }

    /**
     * Writes UTF-8 text into the temporary folder root, next to master.m3u8.
     */
    private void write(String name, String text) throws IOException {
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void snapshotCopiesChangeOnlyTheirField() throws IllegalAccessException {
        // A dummy snapshot built from an empty track selector result is the baseline that each
        // copy is compared with.
        PlayerSnapshot dummy = PlayerSnapshot.createDummy(
            new TrackSelectorResult(new RendererConfiguration[0], new ExoTrackSelection[0], null));
        assertOnlyChanged(dummy, dummy.withIsLoading(true), "isLoading");
        assertOnlyChanged(dummy, dummy.withPlaybackState(3), "playbackState");
        // withPlayWhenReady sets two fields at once, so both are listed as changed.
        assertOnlyChanged(dummy, dummy.withPlayWhenReady(true, 1), "playWhenReady", "playbackSuppressionReason");
        assertOnlyChanged(dummy, dummy.withPlaybackParameters(new PlaybackParameters(2f)), "playbackParameters");
        assertOnlyChanged(dummy, dummy.withOffloadSchedulingEnabled(true), "offloadSchedulingEnabled");
        assertOnlyChanged(dummy, dummy.withSleepingForOffload(true), "sleepingForOffload");
        assertOnlyChanged(dummy, dummy.withLoadingMediaPeriodId(new MediaSource.MediaPeriodId(new Object())),
            "loadingMediaPeriodId");
        assertOnlyChanged(dummy, dummy.withPlaybackError(ExoPlaybackException.createForUnexpected(
            new RuntimeException())), "playbackError");
    }

    /**
     * Compares every public instance field of the two snapshots: the listed fields must differ and
     * all others must be equal. A copy method that touches an extra field, or misses its own,
     * fails with that field's name.
     */
    private static void assertOnlyChanged(PlayerSnapshot before, PlayerSnapshot after, String... changed)
            throws IllegalAccessException {
        List<String> names = Arrays.asList(changed);
        for (Field field : PlayerSnapshot.class.getFields()) {
            // Static constants are skipped because both snapshots share them.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            if (names.contains(field.getName())) {
                assertNotEquals(field.getName(), field.get(before), field.get(after));
            } else {
                assertEquals(field.getName(), field.get(before), field.get(after));
            }
        }
    }
}
