/*
 * Builds one commit with an empty tree in an in-memory repository and marks it as the start of a
 * walk. It then replaces the walk's pending source with EmptyCommitSource.INSTANCE and expects
 * next() to return null at once.
 */
package org.eclipse.jgit.revwalk;

import static org.junit.Assert.assertNull;

import org.eclipse.jgit.internal.storage.dfs.DfsRepositoryDescription;
import org.eclipse.jgit.internal.storage.dfs.InMemoryRepository;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.PersonIdent;
import org.junit.Test;

public class EmptyCommitSourceTest {
    @Test
    public void walkFedByItYieldsNoCommits() throws Exception {
        InMemoryRepository repo = new InMemoryRepository(new DfsRepositoryDescription("walk"));
        ObjectId commit;
        try (ObjectInserter inserter = repo.newObjectInserter()) {
            CommitBuilder builder = new CommitBuilder();
            builder.setTreeId(inserter.insert(new org.eclipse.jgit.lib.TreeFormatter()));
            builder.setAuthor(new PersonIdent("a", "a@example.com"));
            builder.setCommitter(builder.getAuthor());
            commit = inserter.insert(builder);
            inserter.flush();
        }
        try (RevWalk walk = new RevWalk(repo)) {
            walk.markStart(walk.parseCommit(commit));
            // This assignment comes after markStart, so the marked commit stays in the earlier
            // source and the walk draws from the empty one instead.
            walk.pending = EmptyCommitSource.INSTANCE;
            assertNull(walk.next());
        }
    }
}
