/*
 * Static text helpers: an initializer that builds hex digit tables, a case-insensitive hash over a
 * range of characters, and a thrower for an invalid digit in a TextBuffer.
 */
package app.text;

import l3.g_2;

import mc.s_2;

import n8.t_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class HexUtilsKt {
    public static final int DEFAULT_HASH;
    
    static {
        DEFAULT_HASH = 0;

        g_2.h(t_2.f, new kc.f_2(9), new s_2(2));
        // Hex digit value of every byte value, -1 where it is no hex digit.
        long[] dArr = new long[256];
        int index = 0;
        
        for (Integer num : new x9.g_2(0, 255, 1)) {

            int c = num.intValue();
            // For example, '9' (57) gives 9, 'a' (97) gives 10, 'F' (70) gives 15, and 'g' (103)
            // gives -1.
            dArr[index++] = (c >= 48 && c < 58) ? (long) (c - 48) : ((c >= 97 && c <= 102) ? (long)(c - 97 + 10) : ((c >= 65 && c <= 70) ? (long)(c - 65 + 10) : -1));
        }

        // Lowercase hex digit characters for the values 0 to 15.
        x9.g_2 indices = new x9.g_2(0, 15, 1);

        byte[] byteArray = new byte[16];
        index = 0;

        for (Integer num : indices) {
                
            int digit = num.intValue();
            // For example, digit 11 becomes 97 + 11 - 10 = 98, which is 'b'.
            char ch = digit < 10 ? (char) (digit + 48) : ((char) ((digit + 97) - 10));
            byteArray[index++] = (byte) ch;
        }
    }

    /**
     * Hashes the characters from start up to but not including end. An empty range, where start >=
     * end, returns 0. Overflow wraps silently, as with int arithmetic.
     */
    public static final int hashCodeIgnoreCase(CharSequence $this$hashCodeIgnoreCase, int start, int end) {
        Intrinsics.checkNotNullParameter($this$hashCodeIgnoreCase, "<this>");

        int hashCode = 0;
        while (start < end) {
            int code = $this$hashCodeIgnoreCase.charAt(start);
            
            // Only ASCII A to Z are folded to lowercase by adding 32, so "AB" and "ab" both hash
            // to 97*31 + 98 = 3105. Non-ASCII letters keep their case.
            if (65 <= code && code < 91) {
                    code += 32;
            }

            hashCode = (hashCode * 31) + code;
            start++;
        }

        return hashCode;
    }

    public static final void throwInvalidDigit(TextBuffer $this$throwInvalidDigit, int index) {
        // The message embeds the whole buffer through string concatenation, together with the
        // offending character and its position.
        throw new NumberFormatException("Invalid number: " + $this$throwInvalidDigit + ", wrong digit: " + $this$throwInvalidDigit.charAt(index) + " at position " + index);
    }
}
