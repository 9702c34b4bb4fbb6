package unnamed;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.merge.ThreeWayMergeStrategy;
import org.eclipse.jgit.merge.ThreeWayMerger;

public class DefaultExtractorFactory extends ThreeWayMergeStrategy{

    @Override
    public ThreeWayMerger newMerger(ObjectInserter context, Config options) {
        return new DefaultMediaExtractor(context, options);
    }

    @Override
    public ThreeWayMerger newMerger(Repository repository) {
        return new DefaultMediaExtractor(repository, false);
    }

    @Override
    public ThreeWayMerger newMerger(Repository repository, boolean shouldRealize) {
        return new DefaultMediaExtractor(repository, shouldRealize);
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
}
