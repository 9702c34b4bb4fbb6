package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class DashPeriod {
    @Nullable 
    public final String id;
    public final long startMs;
    public final List<EventStream> eventStreams;
    @Nullable 
    public final AssetIdentifier assetIdentifier;
    public final List<AdaptationSet> adaptationSets;

    public int indexOfType(int type) {
        int adaptationSetCount = this.adaptationSets.size();

        for (int i = 0; i < adaptationSetCount; ++i) {
            if (this.adaptationSets.get(i).type == type) { return i; }
        }

        return -1;
    }

    public DashPeriod(@Nullable String id, long startMs, List<AdaptationSet> adaptationSets) {
        this(id, startMs, adaptationSets, Collections.emptyList(), null);
    }

    public DashPeriod(@Nullable String id, long startMs, List<AdaptationSet> adaptationSets, List<EventStream> eventStreams) {
        this(id, startMs, adaptationSets, eventStreams, null);
    }

    public DashPeriod(@Nullable String id, long startMs, List<AdaptationSet> adaptationSets, List<EventStream> eventStreams, @Nullable AssetIdentifier assetIdentifier) {
        this.id = id;
        this.startMs = startMs;
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
        this.eventStreams = Collections.unmodifiableList(eventStreams);
        this.assetIdentifier = assetIdentifier;
    }
}
