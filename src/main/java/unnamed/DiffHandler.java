package unnamed;

import org.eclipse.jgit.diff.DiffEntry;

/**
 * Handles {@link org.eclipse.jgit.diff.DiffEntry} diffs.
 */
public abstract class DiffHandler {

    /**
     * @param entry diff entry to be handled
     */
    public abstract void handle(DiffEntry entry);
}
