/*
 * A JGit three-way merge strategy whose factory methods each return a PublicResolveMerger. The
 * repository-only overload builds it with inCore false, and the inserter overload passes the
 * inserter and config straight through.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.merge.ThreeWayMergeStrategy;
import org.eclipse.jgit.merge.ThreeWayMerger;

public class ResolveMergeStrategy extends ThreeWayMergeStrategy{

    @Override
    public ThreeWayMerger newMerger(ObjectInserter inserter, Config config) {
        return new PublicResolveMerger(inserter, config);
    }

    @Override
    public ThreeWayMerger newMerger(Repository repository) {
        return new PublicResolveMerger(repository, false);
    }

    @Override
    public ThreeWayMerger newMerger(Repository repository, boolean inCore) {
        return new PublicResolveMerger(repository, inCore);
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
}
