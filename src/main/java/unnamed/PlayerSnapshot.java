package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** A snapshot of the playback state; the with* methods return changed copies. */
public final class PlayerSnapshot {

  /** Placeholder period ID used by the dummy snapshot. */
  private static final PeriodSource.PeriodId DUMMY_PERIOD_ID =
      new PeriodSource.PeriodId(new Object());

  public final PlaybackTimeline timeline;
  public final PeriodSource.PeriodId periodId;
  public final long requestedContentPositionUs;
  public final long discontinuityStartPositionUs;
  public final int playbackState;
  @Nullable public final ExoPlaybackException playbackError;
  public final boolean isLoading;
  public final TrackGroupArray trackGroups;
  public final TrackSelectionResult trackSelectorResult;
  public final List<Metadata> staticMetadata;
  public final PeriodSource.PeriodId loadingMediaPeriodId;
  public final boolean playWhenReady;
  public final int playbackSuppressionReason;
  public final PlaybackParams playbackParameters;
  public final boolean offloadSchedulingEnabled;
  public final boolean sleepingForOffload;

  // Position values, volatile.

  public volatile long positionUs;
  public volatile long bufferedPositionUs;
  public volatile long totalBufferedDurationUs;

  public static PlayerSnapshot createDummy(TrackSelectionResult dummyTrackSelectorResult) {
    return new PlayerSnapshot(
        PlaybackTimeline.EMPTY,
        DUMMY_PERIOD_ID,
        /* requestedContentPositionUs= */ -9223372036854775807L,
        /* discontinuityStartPositionUs= */ 0,
        /* playbackState= */ 1,
        /* playbackError= */ null,
        /* isLoading= */ false,
        TrackGroupArray.EMPTY,
        dummyTrackSelectorResult,
        ImmutableList.of(),
        DUMMY_PERIOD_ID,
        /* playWhenReady= */ false,
        /* playbackSuppressionReason= */ 0,
        PlaybackParams.DEFAULT,
        /* bufferedPositionUs= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* positionUs= */ 0,
        /* offloadSchedulingEnabled= */ false,
        /* sleepingForOffload= */ false);
  }

  public static PeriodSource.PeriodId getDummyPeriodId() {
    return DUMMY_PERIOD_ID;
  }

  public PlayerSnapshot(
      PlaybackTimeline timeline,
      PeriodSource.PeriodId periodId,
      long requestedContentPositionUs,
      long discontinuityStartPositionUs,
      int playbackState,
      @Nullable ExoPlaybackException playbackError,
      boolean isLoading,
      TrackGroupArray trackGroups,
      TrackSelectionResult trackSelectorResult,
      List<Metadata> staticMetadata,
      PeriodSource.PeriodId loadingMediaPeriodId,
      boolean playWhenReady,
      int playbackSuppressionReason,
      PlaybackParams playbackParameters,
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
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.positionUs = positionUs;
    this.offloadSchedulingEnabled = offloadSchedulingEnabled;
    this.sleepingForOffload = sleepingForOffload;
  }

  /** Returns a copy with the given loading {@link PeriodSource.PeriodId}. */
  @CheckResult
  public PlayerSnapshot withLoadingMediaPeriodId(
      PeriodSource.PeriodId loadingMediaPeriodId) {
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
  public PlayerSnapshot withPlaybackParameters(PlaybackParams playbackParameters) {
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
   * Returns a copy with the given period {@link PeriodSource.PeriodId}, position fields,
   * {@link TrackGroupArray} and {@link TrackSelectionResult}.
   */
  @CheckResult
  public PlayerSnapshot withPeriodPosition(
      PeriodSource.PeriodId periodId,
      long positionUs,
      long requestedContentPositionUs,
      long discontinuityStartPositionUs,
      long totalBufferedDurationUs,
      TrackGroupArray trackGroups,
      TrackSelectionResult trackSelectorResult,
      List<Metadata> staticMetadata) {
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
  public PlayerSnapshot withTimeline(PlaybackTimeline timeline) {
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
