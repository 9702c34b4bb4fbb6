/*
 * Exercises small helpers, one area per test: Vec3 arithmetic, unit conversions, the BaseIterator
 * template, UuidGenerator keeping its value, the main-thread guard, and the context and JSON array
 * helpers. Each test works on its own objects, apart from the Robolectric application used by the
 * context test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.NoSuchElementException;
import java.util.UUID;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BasicsTest {

    @Test
    public void vectorArithmetic() {
        Vec3 a = vec(1, 2, 3);
        Vec3 b = vec(4, 5, 6);
        Vec3 r = new Vec3();
        // The static operations write into a result vector supplied by the caller rather than
        // returning a new one.
        Vec3.add(a, b, r);
        assertVec(5, 7, 9, r);
        Vec3.subtract(b, a, r);
        assertVec(3, 3, 3, r);
        // 1*4 + 2*5 + 3*6 = 32.
        assertEquals(32, Vec3.dot(a, b), 0);
        Vec3.cross(a, b, r);
        // (2*6 - 3*5, 3*4 - 1*6, 1*5 - 2*4) = (-3, 6, -3).
        assertVec(-3, 6, -3, r);
        Vec3.cross(a, b, a); // the result may be one of the operands
        assertVec(-3, 6, -3, a);
        Vec3 c = vec(3, 0, 4);
        // sqrt(9 + 0 + 16) = 5, so normalizing gives (0.6, 0, 0.8) and scaling by 10 gives (6, 0,
        // 8).
        assertEquals(5, c.length(), 0);
        c.normalize();
        assertVec(0.6, 0, 0.8, c);
        c.scale(10);
        assertVec(6, 0, 8, c);
        Vec3 p = new Vec3();
        // Any result that is orthogonal to (2, 1, 0) and of unit length passes; the exact
        // direction is not pinned.
        Vec3.perpendicular(vec(2, 1, 0), p);
        assertEquals(0, Vec3.dot(vec(2, 1, 0), p), 1e-12);
        assertEquals(1, p.length(), 1e-12);
        assertTrue(vec(1, 2, 3).toString().contains("2.0"));
    }

    @Test
    public void unitConversionsAsWritten() {
        // The conversions use a whole-number Kelvin offset of 273 and truncating division: 2500
        // scales down to 2, not 2.5.
        assertEquals(0, UnitConverter.kelvinToCelsius(273));
        assertEquals(373, UnitConverter.celsiusToKelvin(100));
        assertEquals(120, UnitConverter.minutesToSeconds(2));
        assertEquals(2, UnitConverter.scaleDownKilo(2500));
        // 36 km/h divided by 3.6 gives 10 m/s, and pi radians times 180/pi gives 180 degrees.
        assertEquals(10, UnitConverter.kmhToMetersPerSecond(36), 1e-9);
        assertEquals(180, UnitConverter.radiansToDegrees(Math.PI), 1e-9);
    }

    @Test
    public void baseIteratorStopsAtTheEnd() {
        // The counter yields 0 and 1, then hasNext turns false at 2, which is when next must
        // throw.
        BaseIterator<Integer> it = new BaseIterator<Integer>() {
            int next;

            @Override
            public boolean hasNext() {
                return next < 2;
            }

            @Override
            public Integer computeNext() {
                return next++;
            }
        };
        assertEquals(Integer.valueOf(0), it.next());
        assertEquals(Integer.valueOf(1), it.next());
        assertThrows(NoSuchElementException.class, it::next);
        assertThrows(UnsupportedOperationException.class, it::remove);
    }

    @Test
    public void uuidComesFromItsProviderAndIsKept() {
        String id = UuidGenerator.generate();
        assertEquals(id, UUID.fromString(id).toString());
        // A second call returns the same string, so the generator keeps its first value.
        assertEquals(id, UuidGenerator.generate());
    }

    @Test
    public void mainThreadGuard() throws Exception {
        // The test thread counts as the main thread under Robolectric, but a plain new thread does
        // not; its exception is stored in off and checked after join.
        MainThreadGuard.assertMainThread();
        Throwable[] off = new Throwable[1];
        Thread t = new Thread(() -> {
            try {
                MainThreadGuard.assertMainThread();
            } catch (Throwable e) {
                off[0] = e;
            }
        });
        t.start();
        t.join();
        assertTrue(off[0] instanceof IllegalStateException);
    }

    @Test
    public void contextAndJsonHelpers() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, ContextCompat.getCompatContext(app));
        assertTrue(JsonArrayUtils.isNullOrEmpty(null));
        assertTrue(JsonArrayUtils.isNullOrEmpty(new JSONArray()));
        assertFalse(JsonArrayUtils.isNullOrEmpty(new JSONArray().put(1)));
    }

    private static Vec3 vec(double x, double y, double z) {
        Vec3 v = new Vec3();
        v.set(x, y, z);
        return v;
    }

    private static void assertVec(double x, double y, double z, Vec3 v) {
        assertEquals(x, v.x, 1e-9);
        assertEquals(y, v.y, 1e-9);
        assertEquals(z, v.z, 1e-9);
    }
}
