package unnamed;

import java.util.List;

import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

/**
 * Construct a {@link Result} from a list of {@link Failure}.
 * <p>
 * <pre>{@code
 *     List<Failure> failures = ...
 *     Result result = new FailureResultBuilder(failures).build();
 * }</pre>
 */
public class FailureResultBuilder {
  private final List<Failure> failures;

  public FailureResultBuilder(List<Failure> failures) {
    this.failures = failures;
  }

  /**
   * @return a {@link Result} object storing the failures fed in constructor.
   */
  public Result build() {
    Result result = new Result();
    RunListener listener = result.createListener();
    for (Failure failure: failures) {
      try {
        listener.testFailure(failure);
      } catch (Exception e) {
        throw new RuntimeException(StringResolver.resolve(""));
      }
    }
    return result;
  }
}
