/*
 * Holds one period of a DASH manifest: an optional id, a start time in milliseconds, its
 * adaptation sets, its event streams and an optional asset identifier. The two shorter
 * constructors pass an empty event-stream list and a null asset identifier to the full
 * constructor. The full constructor wraps both lists with Collections.unmodifiableList.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.EventStream;

import java.util.Collections;
import java.util.List;

public class DashPeriod {
    @Nullable 
    public final String id;
    public final long startMs;
    public final List<EventStream> eventStreams;
    @Nullable 
    public final Descriptor assetIdentifier;
    public final List<AdaptationSet> adaptationSets;

    /**
     * Scans from the front and returns the position of the first adaptation set of the given type,
     * or -1 when none matches or the list is empty. For example, types [1, 2, 2] searched for 2
     * give 1.
     */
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

    public DashPeriod(@Nullable String id, long startMs, List<AdaptationSet> adaptationSets, List<EventStream> eventStreams, @Nullable Descriptor assetIdentifier) {
        this.id = id;
        this.startMs = startMs;
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
        this.eventStreams = Collections.unmodifiableList(eventStreams);
        this.assetIdentifier = assetIdentifier;
    }
}
