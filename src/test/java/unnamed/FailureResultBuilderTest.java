/*
 * Checks that FailureResultBuilder turns a list of JUnit failures into a Result that reports them:
 * the failure count, the same failures in order, and a run that was not successful.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class FailureResultBuilderTest {
    @Test
    public void resultCarriesTheGivenFailures() {
        List<Failure> failures = List.of(
                new Failure(Description.createTestDescription("A", "one"), new AssertionError("1")),
                new Failure(Description.createTestDescription("A", "two"), new IllegalStateException("2")));

        Result result = new FailureResultBuilder(failures).build();

        assertEquals(2, result.getFailureCount());
        // assertEquals compares with List.equals, so the failures must come back in the same order
        // as given.
        assertEquals(failures, result.getFailures());
        assertFalse(result.wasSuccessful());
    }
}
