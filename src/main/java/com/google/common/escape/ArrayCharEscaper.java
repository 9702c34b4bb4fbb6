/*
 * Escapes text with a per-char replacement table and a safe code-point range. Table entries come
 * first, code points inside the range pass through, and all others go to the subclass's
 * escapeUnsafe. The constructor derives char bounds, which escape(String) and nextEscapeIndex use
 * to skip chars that need no work.
 */
package com.google.common.escape;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

import java.util.Map;

@Beta
@GwtCompatible
public abstract class ArrayCharEscaper extends UnicodeEscaper {
    /**
     * Holds a replacement for each char, indexed by the char itself; a null slot, or any char at
     * or past tableLength, means there is no table entry.
     */
    private final char[][] table;
    private final int tableLength;
    private final int min;
    private final int max;
    private final char minChar;
    private final char maxChar;

    public ArrayCharEscaper(Map<Character, String> replacementMap, int safeMin, int safeMax, String unsafeReplacement) {
        this(ArrayBasedEscaperMap.create(replacementMap), safeMin, safeMax, unsafeReplacement);
    }

    @Override
    public final String escape(String string) {
        Preconditions.checkNotNull(string);
        for (int index = 0; index < string.length(); index++) {
            char c = string.charAt(index);
            // Example with safe range 0x20..0x7E: 'a' passes, but 'é' (0xE9) is above maxChar, so
            // escapeSlow takes over from that index.
            if (c < this.tableLength && this.table[c] != null || c > this.maxChar || c < this.minChar) {
                string = this.escapeSlow(string, index);
                break;
            }
        }
        return string;
    }

    @Override
    public final char[] escape(int codePoint) {
        // The table is checked before the range, so a mapped code point is replaced even inside
        // the safe range; a null return means the code point is left as is.
        return codePoint < this.tableLength && this.table[codePoint] != null ? this.table[codePoint] : (codePoint >= this.min && codePoint <= this.max ? null : this.escapeUnsafe(codePoint));
    }

    @Override
    public final int nextEscapeIndex(CharSequence csq, int index, int end) {
        while (index < end) {
            char c = csq.charAt(index);
            if (c >= this.tableLength || this.table[c] == null) {
                if (c > this.maxChar || c < this.minChar) {
                    break;
                }

                ++index;
                continue;
            }
            break;
        }

        return index;
    }

    public ArrayCharEscaper(ArrayBasedEscaperMap replacements, int safeMin, int safeMax, String unsafeReplacement) {
        Preconditions.checkNotNull(replacements);
        this.table = replacements.getReplacementArray();
        this.tableLength = this.table.length;
        // An inverted range means no code point is treated as safe.
        if (safeMax < safeMin) {
            safeMax = -1;
            safeMin = Integer.MAX_VALUE;
        }

        this.min = safeMin;
        this.max = safeMax;
        // A safe range starting at or above 0xD800 sets minChar to 0xFFFF and maxChar to 0, so
        // every char fails the fast range test. Otherwise maxChar is capped at 0xD7FF, so
        // surrogate chars always take the slow path.
        if (safeMin >= Character.MIN_HIGH_SURROGATE) {
            this.minChar = Character.MAX_VALUE;
            this.maxChar = 0;
        } else {
            this.minChar = (char) safeMin;
            this.maxChar = (char) Math.min(safeMax, '\ud7ff');
        }

    }

    public abstract char[] escapeUnsafe(int codePoint);
}
