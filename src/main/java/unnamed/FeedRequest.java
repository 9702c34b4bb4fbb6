package unnamed;

/** A request for feed ads: the slot and how many. */
public class FeedRequest {
    private final String slotId;
    private final int count;

    public FeedRequest(String slotId, int count) {
        this.slotId = slotId;
        this.count = count;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getCount() {
        return count;
    }
}
