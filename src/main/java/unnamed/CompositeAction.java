/*
 * Merges a list of Actions into one Action that runs each entry in list order against the same
 * context. combine returns Action.NONE when no entries are left after filtering, the single
 * remaining Action itself when there is one, and a composite only when there are two or more.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 组合的事件点
 *
 */
public class CompositeAction implements Action {

    private final List<Action> filters;

    private CompositeAction(List<Action> filters) {
        this.filters = Collections.unmodifiableList(filters);
    }

    @Override
    public void execute(ActionContext context) {
        for (Action action : filters) {
            action.execute(context);
        }
    }

    public static Action combine(List<Action> original) {
        // The filter uses equals, so any Action equal to NONE is dropped, not only the NONE
        // instance itself.
        List<Action> validFilters = original.stream().filter(action -> !action.equals(Action.NONE)).collect(Collectors.toList());
        if (validFilters.isEmpty()) return Action.NONE;
        else if (validFilters.size() == 1) return validFilters.get(0);

        return new CompositeAction(validFilters);
    }
}
