package unnamed;

public class DefaultExtractorFactory extends ExtractorFactory{

    @Override
    public MediaExtractor createForContext(ExtractorContext context, ExtractorOptions options) {
        return new DefaultMediaExtractor(context, options);
    }

    @Override
    public MediaExtractor createDefaultForRepository(Repository repository) {
        return new DefaultMediaExtractor(repository, false);
    }

    @Override
    public MediaExtractor createForRepository(Repository repository, boolean shouldRealize) {
        return new DefaultMediaExtractor(repository, shouldRealize);
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
}
