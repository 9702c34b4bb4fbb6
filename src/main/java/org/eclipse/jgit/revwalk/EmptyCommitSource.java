/*
 * Shared empty generator for a revision walk: next always returns null, so iteration ends at once,
 * and outputType reports 0.
 */
package org.eclipse.jgit.revwalk;

public class EmptyCommitSource extends Generator {
    public static final EmptyCommitSource INSTANCE = new EmptyCommitSource();

    private EmptyCommitSource() {
        super(false);
    }

    @Override
    public int outputType() {
        return 0;
    }

    @Override
    public RevCommit next() {
        return null;
    }
}
