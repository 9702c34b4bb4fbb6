package unnamed;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.merge.ResolveMerger;

/** JGit's resolve merger, opened to {@link ResolveMergeStrategy}: its constructors are protected. */
public class PublicResolveMerger extends ResolveMerger {

    public PublicResolveMerger(Repository repository, boolean inCore) {
        super(repository, inCore);
    }

    public PublicResolveMerger(ObjectInserter inserter, Config config) {
        super(inserter, config);
    }
}
