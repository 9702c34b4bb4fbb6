package unnamed;

/** What an Action is run with. */
public interface ActionContext {
}
