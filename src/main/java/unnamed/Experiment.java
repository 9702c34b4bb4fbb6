package unnamed;

/** A type that AnalyticsClient names; nothing calls its members. */
public interface Experiment {
}
