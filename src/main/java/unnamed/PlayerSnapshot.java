/*
 * Holds one picture of ExoPlayer playback state: timeline, current and loading period IDs,
 * playback state and error, track selection, playback flags and three position values. Every field
 * except the three positions is final, so changing any of them means building a new object; each
 * with* method passes every current field to the constructor and swaps in only its own arguments.
 * createDummy supplies the idle starting point with an empty timeline and the shared placeholder
 * period ID. The position fields are volatile so they can be rewritten in place and seen from
 * other threads without a copy.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** A snapshot of the playback state; the with* methods return changed copies. */
public final class PlayerSnapshot {

  /** Placeholder period ID used by the dummy snapshot. */
  private static final MediaSource.MediaPeriodId DUMMY_PERIOD_ID =
      new MediaSource.MediaPeriodId(new Object());

  /**
   * Passed on by reference; every with* call except withTimeline hands this same object to the new
   * snapshot.
   */
  public final Timeline timeline;
  /**
   * Replaced only through withPeriodPosition, together with the position fields and track data.
   */
  public final MediaSource.MediaPeriodId periodId;
  /**
   * C.TIME_UNSET in the dummy snapshot; among the with* methods only withPeriodPosition changes
   * it.
   */
  public final long requestedContentPositionUs;
  public final long discontinuityStartPositionUs;
  /**
   * Holds a Player.STATE_* value; the dummy starts at Player.STATE_IDLE.
   */
  public final int playbackState;
  /**
   * Null means no error; withPlaybackError(null) yields a copy with the error cleared.
   */
  @Nullable public final ExoPlaybackException playbackError;
  public final boolean isLoading;
  public final TrackGroupArray trackGroups;
  public final TrackSelectorResult trackSelectorResult;
  /**
   * The list reference is stored as given; the dummy uses an empty ImmutableList.
   */
  public final List<Metadata> staticMetadata;
  /**
   * Can differ from periodId; the dummy uses the same placeholder for both, and among the with*
   * methods only withLoadingMediaPeriodId changes it.
   */
  public final MediaSource.MediaPeriodId loadingMediaPeriodId;
  public final boolean playWhenReady;
  /**
   * A Player.PLAYBACK_SUPPRESSION_REASON_* value, changed only together with playWhenReady.
   */
  public final int playbackSuppressionReason;
  public final PlaybackParameters playbackParameters;
  /**
   * Independent of sleepingForOffload; each flag has its own with* method.
   */
  public final boolean offloadSchedulingEnabled;
  public final boolean sleepingForOffload;

  // Position values, volatile.

  public volatile long positionUs;
  /**
   * Each volatile field is read and written on its own, so a reader can see positionUs and this
   * value from different updates.
   */
  public volatile long bufferedPositionUs;
  public volatile long totalBufferedDurationUs;

  /**
   * Builds the starting snapshot: idle, not loading, no error, empty timeline, tracks and
   * metadata, positions 0 and requested content position unset. Only the track selector result
   * comes from the caller.
   */
  public static PlayerSnapshot createDummy(TrackSelectorResult dummyTrackSelectorResult) {
    // Arguments follow the constructor's order, where bufferedPositionUs, totalBufferedDurationUs
    // and positionUs come after playbackParameters; the inline labels guard against swapping the
    // three zero-valued longs.
    return new PlayerSnapshot(
        Timeline.EMPTY,
        DUMMY_PERIOD_ID,
        /* requestedContentPositionUs= */ C.TIME_UNSET,
        /* discontinuityStartPositionUs= */ 0,
        /* playbackState= */ Player.STATE_IDLE,
        /* playbackError= */ null,
        /* isLoading= */ false,
        TrackGroupArray.EMPTY,
        dummyTrackSelectorResult,
        ImmutableList.of(),
        DUMMY_PERIOD_ID,
        /* playWhenReady= */ false,
        /* playbackSuppressionReason= */ Player.PLAYBACK_SUPPRESSION_REASON_NONE,
        PlaybackParameters.DEFAULT,
        /* bufferedPositionUs= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* positionUs= */ 0,
        /* offloadSchedulingEnabled= */ false,
        /* sleepingForOffload= */ false);
  }

  /**
   * Returns the same instance every call, so a caller can compare a snapshot's period IDs against
   * it to tell whether they still hold the placeholder.
   */
  public static MediaSource.MediaPeriodId getDummyPeriodId() {
    return DUMMY_PERIOD_ID;
  }

  /**
   * Stores every argument as given with no checks, copying or defaults. The position longs arrive
   * in the order bufferedPositionUs, totalBufferedDurationUs, positionUs, which differs from the
   * field declaration order; passing them positionally in the wrong order compiles fine but mixes
   * the values.
   */
  public PlayerSnapshot(
      Timeline timeline,
      MediaSource.MediaPeriodId periodId,
      long requestedContentPositionUs,
      long discontinuityStartPositionUs,
      int playbackState,
      @Nullable ExoPlaybackException playbackError,
      boolean isLoading,
      TrackGroupArray trackGroups,
      TrackSelectorResult trackSelectorResult,
      List<Metadata> staticMetadata,
      MediaSource.MediaPeriodId loadingMediaPeriodId,
      boolean playWhenReady,
      int playbackSuppressionReason,
      PlaybackParameters playbackParameters,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      long positionUs,
      boolean offloadSchedulingEnabled,
      boolean sleepingForOffload) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.requestedContentPositionUs = requestedContentPositionUs;
    this.discontinuityStartPositionUs = discontinuityStartPositionUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.staticMetadata = staticMetadata;
    this.loadingMediaPeriodId = loadingMediaPeriodId;
    this.playWhenReady = playWhenReady;
    this.playbackSuppressionReason = playbackSuppressionReason;
    this.playbackParameters = playbackParameters;
    // Volatile writes in the constructor; later in-place updates replace these without a new
    // snapshot.
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.positionUs = positionUs;
    this.offloadSchedulingEnabled = offloadSchedulingEnabled;
    this.sleepingForOffload = sleepingForOffload;
  }

  /** Returns a copy with the given loading {@link MediaSource.MediaPeriodId}. */
  @CheckResult
  public PlayerSnapshot withLoadingMediaPeriodId(
      MediaSource.MediaPeriodId loadingMediaPeriodId) {
    // Each copy reads the volatile positions at the moment of the call, so position updates made
    // to this object afterwards do not reach the copy.
    return new PlayerSnapshot(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /** Returns a copy with the given isLoading. */
  @CheckResult
  public PlayerSnapshot withIsLoading(boolean isLoading) {
    // Only isLoading changes; loadingMediaPeriodId stays as is and is set separately through
    // withLoadingMediaPeriodId.
    return new PlayerSnapshot(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /** Returns a copy with the given offloadSchedulingEnabled. */
  @CheckResult
  public PlayerSnapshot withOffloadSchedulingEnabled(boolean offloadSchedulingEnabled) {
    // sleepingForOffload is carried over unchanged.
    return new PlayerSnapshot(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /** Returns a copy with the given sleepingForOffload. */
  @CheckResult
  public PlayerSnapshot withSleepingForOffload(boolean sleepingForOffload) {
    // offloadSchedulingEnabled is carried over unchanged.
    return new PlayerSnapshot(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /** Returns a copy with the given playbackParameters. */
  @CheckResult
  public PlayerSnapshot withPlaybackParameters(PlaybackParameters playbackParameters) {
    // Replaces the reference only; the playback state and positions are kept.
    return new PlayerSnapshot(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /** Returns a copy with the given playWhenReady. */
  @CheckResult
  public PlayerSnapshot withPlayWhenReady(
      boolean playWhenReady, int playbackSuppressionReason) {
    // Both arguments replace their fields in one copy, keeping the pair consistent; every other
    // field is carried over.
    return new PlayerSnapshot(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /**
   * Returns a copy with the given period {@link MediaSource.MediaPeriodId}, position fields,
   * {@link TrackGroupArray} and {@link TrackSelectorResult}.
   */
  @CheckResult
  public PlayerSnapshot withPeriodPosition(
      MediaSource.MediaPeriodId periodId,
      long positionUs,
      long requestedContentPositionUs,
      long discontinuityStartPositionUs,
      long totalBufferedDurationUs,
      TrackGroupArray trackGroups,
      TrackSelectorResult trackSelectorResult,
      List<Metadata> staticMetadata) {
    // Replaces periodId, positionUs, requestedContentPositionUs, discontinuityStartPositionUs,
    // totalBufferedDurationUs and the three track fields, but keeps bufferedPositionUs from this
    // snapshot, as it is not among the parameters; e.g. a call with positionUs 5000 leaves
    // bufferedPositionUs at its old value, such as 3000.
    return new PlayerSnapshot(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /** Returns a copy with the given playbackState. */
  @CheckResult
  public PlayerSnapshot withPlaybackState(int playbackState) {
    // Only playbackState changes; playbackError stays, so moving to a new state does not by itself
    // clear an earlier error.
    return new PlayerSnapshot(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /** Returns a copy with the given timeline. */
  @CheckResult
  public PlayerSnapshot withTimeline(Timeline timeline) {
    // Only the timeline reference changes; both period IDs and all positions are carried over
    // unchanged.
    return new PlayerSnapshot(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /** Returns a copy with the given {@link ExoPlaybackException} or null. */
  @CheckResult
  public PlayerSnapshot withPlaybackError(
      @Nullable ExoPlaybackException playbackError) {
    // playbackState is left as is, so setting an error does not by itself change the state.
    return new PlayerSnapshot(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        offloadSchedulingEnabled,
        sleepingForOffload);
  }

}
