package unnamed;

/** An action run at an event point; NONE does nothing. */
public interface Action {
    Action NONE = context -> {
    };

    void execute(ActionContext context);
}
