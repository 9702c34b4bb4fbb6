package unnamed;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.merge.ResolveMerger;

/** JGit's resolve merger, opened to {@link DefaultExtractorFactory}: its constructors are protected. */
public class DefaultMediaExtractor extends ResolveMerger {

    public DefaultMediaExtractor(Repository repository, boolean inCore) {
        super(repository, inCore);
    }

    public DefaultMediaExtractor(ObjectInserter inserter, Config config) {
        super(inserter, config);
    }
}
