package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

/**
 * Describes media data that is being loaded.
 */
public final class MediaLoadData {

  /**
   * One of the {@link C} DATA_TYPE_* constants indicating the type of data being loaded.
   */
  public final int dataType;

  /**
   * One of the {@link C} TRACK_TYPE_* constants for the track to which the data belongs.
   * {@link C#TRACK_TYPE_UNKNOWN} if the data does not belong to a specific track.
   */
  public final int trackType;

  /**
   * Optional {@link Format} for the media being loaded.
   */
  @Nullable
  public final Format trackFormat;

  /**
   * One of the {@link C} SELECTION_REASON_* constants for the track.
   */
  public final int trackSelectionReason;

  /**
   * Optional data associated with the track selection.
   */
  @Nullable
  public final Object trackSelectionData;

  /**
   * The start time of the media being loaded, or {@link C#TIME_UNSET} if the load does not
   * correspond to media data.
   */
  public final long mediaStartTimeMs;

  /**
   * The end time of the media being loaded, or {@link C#TIME_UNSET} if the load does not correspond
   * to media data.
   */
  public final long mediaEndTimeMs;

  public MediaLoadData(int dataType) {
    this(dataType, C.TRACK_TYPE_UNKNOWN, null, C.SELECTION_REASON_UNKNOWN, null,
        C.TIME_UNSET, C.TIME_UNSET);
  }

  /**
   * @param dataType One of the {@link C} DATA_TYPE_* constants indicating the type of data.
   * @param trackType See {@link #trackType}.
   * @param trackFormat See {@link #trackFormat}.
   * @param trackSelectionReason See {@link #trackSelectionReason}.
   * @param trackSelectionData See {@link #trackSelectionData}.
   * @param mediaStartTimeMs See {@link #mediaStartTimeMs}.
   * @param mediaEndTimeMs See {@link #mediaEndTimeMs}.
   */
  public MediaLoadData(int dataType, int trackType, @Nullable Format trackFormat,
      int trackSelectionReason, @Nullable Object trackSelectionData, long mediaStartTimeMs,
      long mediaEndTimeMs) {
    this.dataType = dataType;
    this.trackType = trackType;
    this.trackFormat = trackFormat;
    this.trackSelectionReason = trackSelectionReason;
    this.trackSelectionData = trackSelectionData;
    this.mediaStartTimeMs = mediaStartTimeMs;
    this.mediaEndTimeMs = mediaEndTimeMs;
  }
}
