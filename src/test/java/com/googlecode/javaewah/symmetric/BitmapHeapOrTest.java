/*
 * Checks BitmapHeapOr.symmetric, which writes to the output bitmap each position set in at least
 * the threshold number of inputs.
 */
package com.googlecode.javaewah.symmetric;

import static org.junit.Assert.assertEquals;

import java.util.List;

import com.googlecode.javaewah.EWAHCompressedBitmap;
import org.junit.Test;

public class BitmapHeapOrTest {
    @Test
    public void mergesBitmapsRunByRun() {
        EWAHCompressedBitmap a = EWAHCompressedBitmap.bitmapOf(1, 5, 100, 1000);
        EWAHCompressedBitmap b = EWAHCompressedBitmap.bitmapOf(5, 200);
        EWAHCompressedBitmap c = EWAHCompressedBitmap.bitmapOf(5, 1000);

        EWAHCompressedBitmap any = new EWAHCompressedBitmap();
        new BitmapHeapOr().symmetric(new ThresholdFuncBitmap(1), any, a, b, c);
        assertEquals(List.of(1, 5, 100, 200, 1000), any.toList());

        EWAHCompressedBitmap twice = new EWAHCompressedBitmap();
        // With threshold 2 only 5, in all three, and 1000, in a and c, qualify; 1, 100 and 200
        // appear once each.
        new BitmapHeapOr().symmetric(new ThresholdFuncBitmap(2), twice, a, b, c);
        assertEquals(List.of(5, 1000), twice.toList());
    }
}
