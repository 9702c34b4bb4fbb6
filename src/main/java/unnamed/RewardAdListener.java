package unnamed;

/** The answer to a meteor reward video ad's load. */
public interface RewardAdListener extends AdLoadCallback<RewardAdLoader> {
}
