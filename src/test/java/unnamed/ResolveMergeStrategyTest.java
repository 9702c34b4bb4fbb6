/*
 * Builds a base commit and two children in an in-memory JGit repository, each holding a single
 * file f with one line changed, then checks that the merger from ResolveMergeStrategy merges them
 * without conflict and that f in the result tree holds both edits. The commit helper writes the
 * blob, tree and commit through one inserter and flushes it before returning, so the merge can
 * read them.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.eclipse.jgit.internal.storage.dfs.DfsRepositoryDescription;
import org.eclipse.jgit.internal.storage.dfs.InMemoryRepository;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.merge.ThreeWayMerger;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.junit.Test;

/** The resolve strategy's merger joins two changes to one file. */
public class ResolveMergeStrategyTest {
    @Test
    public void mergerJoinsBothSidesInMemory() throws IOException {
        Repository repository = new InMemoryRepository(new DfsRepositoryDescription("test"));
        ObjectId base = commit(repository, "a\nb\nc\n");
        // Ours changes the first line and theirs the last, with the unchanged b between them, so
        // the edits do not overlap and a clean merge gives A, b, C.
        ObjectId ours = commit(repository, "A\nb\nc\n", base);
        ObjectId theirs = commit(repository, "a\nb\nC\n", base);
        ThreeWayMerger merger = new ResolveMergeStrategy().newMerger(repository, true);
        // merge returns true only when the merge succeeded without conflicts.
        assertTrue(merger.merge(ours, theirs));
        // getResultTreeId names the tree the merge wrote; forPath finds f in it, and
        // getObjectId(0) is f's blob in that single tree.
        try (TreeWalk walk = TreeWalk.forPath(repository, "f", merger.getResultTreeId())) {
            assertEquals("A\nb\nC\n", new String(repository.open(walk.getObjectId(0)).getBytes(), UTF_8));
        }
    }

    private static ObjectId commit(Repository repository, String text, ObjectId... parents) throws IOException {
        try (ObjectInserter inserter = repository.newObjectInserter()) {
            TreeFormatter tree = new TreeFormatter();
            tree.append("f", FileMode.REGULAR_FILE, inserter.insert(Constants.OBJ_BLOB, text.getBytes(UTF_8)));
            CommitBuilder commit = new CommitBuilder();
            commit.setTreeId(inserter.insert(tree));
            // The varargs parents may be empty, which makes the base a root commit.
            commit.setParentIds(parents);
            PersonIdent person = new PersonIdent("test", "test@localhost");
            commit.setAuthor(person);
            commit.setCommitter(person);
            ObjectId id = inserter.insert(commit);
            // Flushing makes the inserted objects readable through the repository before the id is
            // handed out for later commits and the merge.
            inserter.flush();
            return id;
        }
    }
}
