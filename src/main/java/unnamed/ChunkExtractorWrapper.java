/*
 * Builds extractors for media chunks and adapts them to the chunk-loading interface. FACTORY picks
 * a Matroska, fragmented MP4 or raw closed-caption extractor from the format's container MIME
 * type. The wrapper then acts as that extractor's ExtractorOutput and hands out a
 * TrackOutputWrapper per track id. Each TrackOutputWrapper forwards data to an output from the
 * current TrackOutputProvider, or to a throwaway DummyTrackOutput. init must come before read, and
 * every track must be registered before endTracks fixes the format array; after that, track
 * rejects new ids.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.rawcc.RawCcExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class ChunkExtractorWrapper implements ExtractorOutput, ChunkExtractor {
  public static final ChunkExtractor.Factory FACTORY = (primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats, output) -> {
        String containerMimeType = format.containerMimeType;
        Extractor extractor;
        if (MimeTypes.isText(containerMimeType)) {
          // Text containers are accepted only when the MIME type equals this one decoded value;
          // any other text type yields null, meaning no extractor for this chunk.
          if (!StringDecoder.decode("").equals(containerMimeType)) {
            return null;
          }

          extractor = new RawCcExtractor(format);
        } else if (MimeTypes.isMatroska(containerMimeType)) {
          // Cue seeking is disabled because read treats a RESULT_SEEK as an illegal state, so the
          // extractor must only read forward.
          extractor = new MatroskaExtractor(MatroskaExtractor.FLAG_DISABLE_SEEK_FOR_CUES);
        } else {
          int flags = 0;
          if (enableEventMessageTrack) {
            flags |= FragmentedMp4Extractor.FLAG_ENABLE_EMSG_TRACK;
          }

          // The emsg track flag is set only when event message tracks are requested;
          // closed-caption formats and the caption output go straight to the MP4 extractor.
          extractor = new FragmentedMp4Extractor(flags, null, null, closedCaptionFormats, output);
        }

        return new ChunkExtractorWrapper(extractor, primaryTrackType, format);
      };
  /**
   * One holder shared by every instance is enough because read forbids seeks, so nothing ever
   * reads the position written into it.
   */
  private static final PositionHolder POSITION_HOLDER = new PositionHolder();
  private final Extractor extractor;
  private final int primaryTrackType;
  private final Format primaryTrackFormat;
  /**
   * Keyed by the extractor's track id; filled by track() and read in id order by init and
   * endTracks.
   */
  private final SparseArray<ChunkExtractorWrapper.TrackOutputWrapper> trackOutputs;
  private boolean initialized;
  @Nullable
  private ChunkExtractor.TrackOutputProvider trackOutputProvider;
  private long endTimeUs;
  private SeekMap seekMap;
  private Format[] formats;

  public ChunkExtractorWrapper(Extractor extractor, int primaryTrackType, Format primaryTrackManifestFormat) {
    this.extractor = extractor;
    this.primaryTrackType = primaryTrackType;
    this.primaryTrackFormat = primaryTrackManifestFormat;
    this.trackOutputs = new SparseArray<>();
  }

  @Override
  public void seekMap(SeekMap seekMap) {
    this.seekMap = seekMap;
  }

  @Override
  public void init(@Nullable ChunkExtractor.TrackOutputProvider trackOutputProvider, long startTimeUs, long endTimeUs) {
    this.trackOutputProvider = trackOutputProvider;
    this.endTimeUs = endTimeUs;
    if (!this.initialized) {
      this.extractor.init(this);
      if (startTimeUs != C.TIME_UNSET) {
        // On first use, a seek happens only for a real start time; an unset start leaves the
        // extractor at its fresh state.
        this.extractor.seek(0L, startTimeUs);
      }

      this.initialized = true;
    } else {
      // On reuse, the extractor is always reset, falling back to time zero when no start time is
      // given.
      this.extractor.seek(0L, startTimeUs == C.TIME_UNSET ? 0L : startTimeUs);

      for(int i = 0; i < this.trackOutputs.size(); ++i) {
        this.trackOutputs.valueAt(i).bindOutput(trackOutputProvider, endTimeUs);
      }
    }

  }

  @Override
  public boolean read(ExtractorInput input) throws IOException {
    int result = this.extractor.read(input, POSITION_HOLDER);
    Assertions.checkState(result != Extractor.RESULT_SEEK);
    // True means more input remains; any other result, such as end of input, ends the chunk.
    return result == Extractor.RESULT_CONTINUE;
  }

  @Override
  @Nullable
  public ChunkIndex getChunkIndex() {
    return this.seekMap instanceof ChunkIndex ? (ChunkIndex)this.seekMap : null;
  }

  @Override
  @Nullable
  public Format[] getSampleFormats() {
    return this.formats;
  }

  @Override
  public TrackOutput track(int id, int type) {
    ChunkExtractorWrapper.TrackOutputWrapper trackOutput = this.trackOutputs.get(id);
    if (trackOutput == null) {
      // New tracks are refused once endTracks has built the format array, so that array stays in
      // step with trackOutputs.
      Assertions.checkState(this.formats == null);
      // Only a track whose type matches the primary type gets the manifest format to merge later;
      // others keep the format the extractor reports.
      trackOutput = new ChunkExtractorWrapper.TrackOutputWrapper(id, type, type == this.primaryTrackType ? this.primaryTrackFormat : null);
      trackOutput.bindOutput(this.trackOutputProvider, this.endTimeUs);
      this.trackOutputs.put(id, trackOutput);
    }

    return trackOutput;
  }

  @Override
  public void release() {
    this.extractor.release();
  }

  @Override
  public void endTracks() {
    Format[] sampleFormats = new Format[this.trackOutputs.size()];

    for(int i = 0; i < this.trackOutputs.size(); ++i) {
      // Every track must already have reported a format, or this throws IllegalStateException.
      sampleFormats[i] = Assertions.checkStateNotNull(this.trackOutputs.valueAt(i).format);
    }

    this.formats = sampleFormats;
  }

  /**
   * Sits between the extractor and the real output, so the output can be swapped per chunk and
   * samples past the chunk end can be dropped.
   */
  public static final class TrackOutputWrapper implements TrackOutput {
    private final int id;
    private final int type;
    @Nullable
    private final Format manifestFormat;
    private final DummyTrackOutput fakeTrackOutput = new DummyTrackOutput();
    /**
     * Last format seen, already merged with manifest info. endTracks reads it, and it is replayed
     * when a new output is bound.
     */
    public Format format;
    private TrackOutput output;
    private long endTimeUs;

    public TrackOutputWrapper(int id, int type, @Nullable Format manifestFormat) {
      this.id = id;
      this.type = type;
      this.manifestFormat = manifestFormat;
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
      return Util.castNonNull(this.output).sampleData(input, length, allowEndOfInput);
    }

    @Override
    public void format(Format format) {
      // Sample fields come from the stream, and manifest fields fill in what the primary track's
      // manifest declares.
      this.format = this.manifestFormat != null ? format.withManifestFormatInfo(this.manifestFormat) : format;
      Util.castNonNull(this.output).format(this.format);
    }

    public void bindOutput(@Nullable ChunkExtractor.TrackOutputProvider trackOutputProvider, long endTimeUs) {
      if (trackOutputProvider == null) {
        // A null provider sends everything to the dummy output, and the old endTimeUs is kept.
        this.output = this.fakeTrackOutput;
      } else {
        this.endTimeUs = endTimeUs;
        this.output = trackOutputProvider.track(this.id, this.type);
        if (this.format != null) {
          // A newly bound output would otherwise never learn the format already seen on an earlier
          // chunk.
          this.output.format(this.format);
        }
      }

    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, @Nullable TrackOutput.CryptoData cryptoData) {
      // A sample starting at or past the end time, e.g. timeUs 10_000_000 with endTimeUs
      // 10_000_000, switches to the dummy output. Later samples stay discarded until bindOutput
      // runs again.
      if (this.endTimeUs != C.TIME_UNSET && timeUs >= this.endTimeUs) {
        this.output = this.fakeTrackOutput;
      }

      Util.castNonNull(this.output).sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }

    @Override
    public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
      Util.castNonNull(this.output).sampleData(data, length);
    }
  }
}
