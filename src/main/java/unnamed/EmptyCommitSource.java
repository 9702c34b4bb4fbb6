package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;

public class EmptyCommitSource extends CommitSource {
    public static final EmptyCommitSource INSTANCE = new EmptyCommitSource();

    private EmptyCommitSource() {
        super(false);
    }

    @Override
    public int getCommitCount() {
        return 0;
    }

    @Override
    public RevCommit getCommit() {
        return null;
    }
}
