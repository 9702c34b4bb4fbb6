/*
 * Builds the ordered list of resources that must be fetched to store an HLS stream for offline
 * use, for the SegmentDownloader base class to download through its cache. getSegments turns a
 * master playlist into its media playlists and loads each one. It then passes each media segment
 * to addSegment. addSegment lists the segment's encryption key, and getSegments lists its
 * initialization segment, ahead of the segment itself. One key set is shared across all media
 * playlists in a call, so a key URI is listed once however many playlists use it.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.UriUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A downloader for HLS streams.
 */
public final class HlsDownloader extends SegmentDownloader<HlsPlaylist> {

  public HlsDownloader(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory) {
    // Runnable::run as the executor runs any submitted work directly on the thread that submits
    // it.
    this(mediaItem, cacheDataSourceFactory, Runnable::run);
  }

  public HlsDownloader(
      MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
    // The standard HLS parser reads both master and media playlists, so getSegments may receive
    // either type.
    this(mediaItem, new HlsPlaylistParser(), cacheDataSourceFactory, executor);
  }

  /**
   * @see SegmentDownloader#SegmentDownloader(MediaItem, ParsingLoadable.Parser, CacheDataSource.Factory,
   *     java.util.concurrent.Executor)
   */
  public HlsDownloader(
      MediaItem mediaItem,
      ParsingLoadable.Parser<HlsPlaylist> manifestParser,
      CacheDataSource.Factory cacheDataSourceFactory,
      Executor executor) {
    super(mediaItem, manifestParser, cacheDataSourceFactory, executor);
  }

  @Override
  public List<Segment> getSegments(DataSource dataSource, HlsPlaylist playlist, boolean allowIncompleteList)
      throws IOException, InterruptedException {
    ArrayList<DataSpec> mediaPlaylistDataSpecs = new ArrayList<>();
    // A master playlist only points at media playlists; each listed URL becomes one playlist to
    // load below, in the listed order.
    if (playlist instanceof HlsMasterPlaylist) {
      HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist) playlist;
      addPlaylistSpecs(masterPlaylist.mediaPlaylistUrls, mediaPlaylistDataSpecs);
    } else {
      // A media playlist given directly is requested again from its baseUri, so it goes through
      // the same store-and-load path as the master case.
      mediaPlaylistDataSpecs.add(getCompressibleDataSpec(Uri.parse(playlist.baseUri)));
    }

    ArrayList<Segment> segments = new ArrayList<>();
    // Shared by all media playlists in this call, so a key used by several renditions is added
    // only once.
    HashSet<Uri> seenEncryptionKeyUris = new HashSet<>();

    for (DataSpec mediaPlaylistDataSpec : mediaPlaylistDataSpecs) {
      // The playlist file itself is listed first, at start time 0, so it is stored with its media
      // and stays in the list even if loading it below fails.
      segments.add(new Segment(/* startTimeUs= */ 0, mediaPlaylistDataSpec));

      HlsMediaPlaylist mediaPlaylist;
      try {
        mediaPlaylist = (HlsMediaPlaylist) getManifest(dataSource, mediaPlaylistDataSpec, allowIncompleteList);
      } catch (IOException e) {
        // With allowIncompleteList false, one failed load aborts the whole list; with true, the
        // playlist entry added above is kept but none of its segments are.
        if (!allowIncompleteList) {
          throw e;
        }
        // Generating an incomplete segment list is allowed. Advance to the next media playlist.
        continue;
      }

      HlsMediaPlaylist.Segment lastInitSegment = null;
      List<HlsMediaPlaylist.Segment> mediaSegments = mediaPlaylist.segments;

      for (int i = 0; i < mediaSegments.size(); i++) {
        HlsMediaPlaylist.Segment segment = mediaSegments.get(i);
        HlsMediaPlaylist.Segment initSegment = segment.initializationSegment;
        if (initSegment != null && initSegment != lastInitSegment) {
          lastInitSegment = initSegment;
          addSegment(mediaPlaylist, initSegment, seenEncryptionKeyUris, segments);
        }
        addSegment(mediaPlaylist, segment, seenEncryptionKeyUris, segments);
      }
    }

    return segments;
  }

  // Internal methods.

  private void addPlaylistSpecs(List<Uri> playlistUris, List<DataSpec> out) {
    // Keeps the master playlist's order, which sets the order media playlists are processed in.
    for (int i = 0; i < playlistUris.size(); i++) {
      out.add(getCompressibleDataSpec(playlistUris.get(i)));
    }
  }

  private void addSegment(
      HlsMediaPlaylist mediaPlaylist,
      HlsMediaPlaylist.Segment segment,
      HashSet<Uri> seenEncryptionKeyUris,
      ArrayList<Segment> out) {
    String playlistUrl = mediaPlaylist.baseUri;
    // Converts the playlist-relative offset to an absolute time, e.g. startTimeUs 10,000,000 plus
    // relativeStartTimeUs 4,000,000 gives 14,000,000 us.
    long segmentStartTimeUs = mediaPlaylist.startTimeUs + segment.relativeStartTimeUs;

    String keyUri = segment.fullSegmentEncryptionKeyUri;
    if (keyUri != null) {
      // Key URIs may be relative; resolving against the media playlist URL first lets the set
      // compare the same key written in different forms.
      Uri keyUrl = UriUtil.resolveToUri(playlistUrl, keyUri);
      // add returns false for a URI already in the set, so the key is listed only at its first
      // use, timed by the first segment that needs it.
      if (seenEncryptionKeyUris.add(keyUrl)) {
        out.add(new Segment(segmentStartTimeUs, getCompressibleDataSpec(keyUrl)));
      }
    }

    Uri url = UriUtil.resolveToUri(playlistUrl, segment.url);
    // Uses the segment's byte range, so segments sharing one file become separate ranged requests,
    // and unlike keys and playlists it is not built with getCompressibleDataSpec.
    DataSpec dataSpec = new DataSpec(url, segment.byteRangeOffset, segment.byteRangeLength);
    out.add(new Segment(segmentStartTimeUs, dataSpec));
  }
}
