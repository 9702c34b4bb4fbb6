/*
 * Draws a RoundedStyledPlayerView, whose first child is its player view, into a 200 by 200 bitmap
 * and checks that the red background is clipped to rounded corners.
 */
package com.cyridor.yun.meteor.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedStyledPlayerViewTest {
    @Test
    public void drawsThePlayerWithRoundedCorners() {
        RoundedStyledPlayerView view = new RoundedStyledPlayerView(RuntimeEnvironment.getApplication());
        assertSame(view.getChildAt(0), view.getPlayerView());
        view.getPlayerView().setBackgroundColor(Color.RED);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Corner pixels (2, 2) and (197, 197) stay transparent while the centre and (100, 2) on
        // the straight top edge are opaque.
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 2)));
        assertEquals(0, Color.alpha(bitmap.getPixel(197, 197)));
        assertEquals(255, Color.alpha(bitmap.getPixel(100, 100)));
        assertEquals(255, Color.alpha(bitmap.getPixel(100, 2)));
    }
}
