/*
 * Runs XorUtil.main on several parts and captures the key it prints on standard output. The key
 * must start with MY_BASE64_PREFIX, and XORing it with every part but the longest must give the
 * longest part back. Changing the order of the parts must not change the printed key.
 */
package com.beltevex.ulm2.base.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class XorUtilTest {

    private static String run(String... parts) {
        // The real stream is kept so the finally block can restore it even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            XorUtil.main(parts);
        } finally {
            System.setOut(out);
        }
        return buffer.toString().trim();
    }

    @Test
    void combinedKeyXoredWithTheOtherPartsGivesBackTheLongest() {
        String key = run("XYZ", "abcdefgh");
        assertTrue(key.startsWith(XorUtil.MY_BASE64_PREFIX), key);
        assertEquals("abcdefgh", XorUtil.xor(key, "XYZ"));

        String three = run("12345", "XYZ", "abcdefghij");
        assertEquals("abcdefghij", XorUtil.xor(XorUtil.xor(three, "12345"), "XYZ"));
        // The same three parts in another order must print the same key.
        assertEquals(three, run("abcdefghij", "12345", "XYZ"));
    }
}
