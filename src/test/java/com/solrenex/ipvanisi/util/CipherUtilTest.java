/*
 * Checks three things: that CipherUtil.encrypt with a secret gives text that differs from the
 * input, that decrypt with the same secret restores it, non-ASCII characters included, and that
 * decrypt with another secret throws GeneralSecurityException.
 */
package com.solrenex.ipvanisi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.security.GeneralSecurityException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AES step the stored credentials go through. */
@RunWith(RobolectricTestRunner.class)
public class CipherUtilTest {
    @Test
    public void encryptedTextComesBackOnlyWithTheSameSecret() throws Exception {
        String cipherText = CipherUtil.encrypt("secret", "p4ss wörd");
        assertNotEquals("p4ss wörd", cipherText);
        assertEquals("p4ss wörd", CipherUtil.decrypt("secret", cipherText));
        try {
            CipherUtil.decrypt("other", cipherText);
            // Only GeneralSecurityException is caught, so this AssertionError escapes and fails
            // the test when a wrong secret decrypts without error.
            throw new AssertionError("decrypted with the wrong secret");
        } catch (GeneralSecurityException expected) {
        }
    }
}
