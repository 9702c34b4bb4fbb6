/*
 * Reflectively runs the public methods of a fixed list of classes, each created through its
 * no-argument constructor, with System.out redirected into a fresh buffer for every call. Static
 * methods taking one String[] count as printers and must print exactly one empty line. Public
 * instance methods with no parameters must either return or throw a RuntimeException that wraps
 * another exception. The saved System.out is restored in the finally block, and the totals must
 * exceed 200 printers and 50 throwers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import org.junit.Test;

/** The decoy and diagnostic printers: each printer prints one line, clock checks run, throwers wrap their exception. */
public class DecoyPrintersTest {
    private static final Class<?>[] PRINTERS = {
        ClockHelper.class, ClockProbe.class, ClockReporter.class, DateProbeSet.class, DateSampler.class,
        DateStubs.class, DateWorker.class, DebugPrinter.class, DebugTools.class, Decoy.class, DecoyPrinter.class,
        DecoyRoutines.class, DecoyScheduler.class, DelayProbe.class, DiagnosticRunner.class, DiagnosticSuite.class,
        Diagnostics.class, DiagnosticsHelper.class, DiagnosticsHelper2.class, DiagnosticsProbe.class,
        DiagnosticsReporter.class, DummyActions.class, ExceptionProbe.class, MixedSamplesA.class, MixedSamplesB.class,
        ProbeHelper.class, TaskRunner.class, TimeProbe.class, TimeProbe2.class, TimerTasks.class, TimingProbe.class,
    };

    @Test
    public void printersPrintAndThrowersWrap() throws Exception {
        PrintStream out = System.out;
        int printers = 0;
        int throwers = 0;
        try {
            for (Class<?> type : PRINTERS) {
                Object instance = type.getDeclaredConstructor().newInstance();
                for (Method m : type.getDeclaredMethods()) {
                    if (!Modifier.isPublic(m.getModifiers())) {
                        continue;
                    }
                    boolean isStatic = Modifier.isStatic(m.getModifiers());
                    boolean printer = isStatic && m.getParameterCount() == 1 && m.getParameterTypes()[0] == String[].class;
                    if (!printer && (isStatic || m.getParameterCount() != 0)) {
                        continue;
                    }
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    System.setOut(new PrintStream(buffer, true));
                    try {
                        // A printer's empty String[] is wrapped in an Object[], so it is passed as
                        // the single parameter rather than spread as varargs.
                        m.invoke(printer ? null : instance, printer ? new Object[] {new String[0]} : new Object[0]);
                    } catch (InvocationTargetException e) {
                        Throwable thrown = e.getCause();
                        // A printer that throws is also counted here as a thrower, as long as its
                        // exception wraps a cause; any other failure ends the test with the method
                        // named.
                        if (!(thrown instanceof RuntimeException) || !(thrown.getCause() instanceof Exception)) {
                            fail(type.getSimpleName() + "." + m.getName() + " threw " + thrown);
                        }
                        throwers++;
                        continue;
                    }
                    if (printer) {
                        // The message names the method, so a mismatch shows which one printed
                        // something else.
                        assertEquals(type.getSimpleName() + "." + m.getName(), System.lineSeparator(), buffer.toString());
                        printers++;
                    }
                }
            }
        } finally {
            System.setOut(out);
        }
        assertTrue(printers > 200);
        assertTrue(throwers > 50);
    }
}
