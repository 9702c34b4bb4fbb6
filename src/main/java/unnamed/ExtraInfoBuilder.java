/*
 * Collects an ad report's extras in one Bundle through chained setters, each writing one fixed key
 * and returning the builder.
 */
package unnamed;

import android.os.Bundle;

/**
 * Builds the extras that go with a meteor ad's event or click report.
 */
public class ExtraInfoBuilder {
    /**
     * build hands back this same Bundle, not a copy, so setters called after build still change
     * it, and a key set twice keeps its last value.
     */
    private final Bundle bundle = new Bundle();

    /**
     * Durations are stored as longs in ms and counts and types as ints, so a reader must use the
     * matching getLong or getInt for each key.
     */
    public ExtraInfoBuilder haltDuration(long ms) {
        bundle.putLong("halt_duration", ms);
        return this;
    }

    public ExtraInfoBuilder haltCount(int count) {
        bundle.putInt("halt_count", count);
        return this;
    }

    public ExtraInfoBuilder landType(int landType) {
        bundle.putInt("land_type", landType);
        return this;
    }

    /**
     * The argument is a click id but is stored under the key position.
     */
    public ExtraInfoBuilder position(int clickId) {
        bundle.putInt("position", clickId);
        return this;
    }

    public ExtraInfoBuilder videoDuration(long ms) {
        bundle.putLong("video_duration", ms);
        return this;
    }

    public ExtraInfoBuilder playedDuration(long ms) {
        bundle.putLong("played_duration", ms);
        return this;
    }

    public ExtraInfoBuilder animDuration(long ms) {
        bundle.putLong("anim_duration", ms);
        return this;
    }

    public ExtraInfoBuilder animPlayed(long ms) {
        bundle.putLong("anim_played", ms);
        return this;
    }

    public ExtraInfoBuilder actionType(int actionType) {
        bundle.putInt("action_type", actionType);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
