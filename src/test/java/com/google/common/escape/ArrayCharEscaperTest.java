/*
 * Checks that ArrayCharEscaper leaves safe text unchanged, uses table replacements, and sends
 * other characters outside 'a'..'z' to escapeUnsafe.
 */
package com.google.common.escape;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

public class ArrayCharEscaperTest {
    @Test
    public void replacesTableEntriesAndUnsafeCodePoints() {
        ArrayCharEscaper escaper = new ArrayCharEscaper(Map.of('<', "&lt;"), 'a', 'z', null) {
            @Override
            public char[] escapeUnsafe(int codePoint) {
                return ("{" + codePoint + "}").toCharArray();
            }
        };

        assertEquals("plain", escaper.escape("plain"));
        // 'Z' arrives as 90, and the surrogate pair as one code point, 128512.
        assertEquals("a&lt;b{90}c{128512}", escaper.escape("a<bZc\uD83D\uDE00"));
    }
}
