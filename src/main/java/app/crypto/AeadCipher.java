/*
 * Checks the packet's length and version byte, splits the packet into IV and ciphertext, decrypts
 * with AES-GCM bound to the caller's aad, then wipes its working copies.
 */
package app.crypto;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Opens a Base64 wrap written by NotificationPreviewCryptoHandler.encryptPacket: version 3 (1 byte) | IV (12 bytes) |
 * AES-GCM ciphertext with a 16-byte tag.
 */
public final class AeadCipher {
    private AeadCipher() {
    }

    public static byte[] decrypt(String wrap, byte[] aad, int plaintextLength, SecretKey key)
            throws GeneralSecurityException {
        byte[] packet = Base64.getDecoder().decode(wrap);
        // Expected size is 1 version byte + 12 IV + plaintext + 16 tag, so a 100-byte plaintext
        // needs a 129-byte packet.
        if (packet.length != plaintextLength + 29 || packet[0] != 3) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ByteBuffer buffer = ByteBuffer.wrap(packet);
        buffer.get();
        byte[] iv = new byte[12];
        buffer.get(iv);
        byte[] ciphertext = new byte[buffer.remaining()];
        buffer.get(ciphertext);
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
            cipher.updateAAD(aad);
            // A wrong key, changed bytes or different aad fail the tag check with
            // AEADBadTagException, and no data is returned.
            return cipher.doFinal(ciphertext);
        } finally {
            Arrays.fill(packet, (byte) 0);
            Arrays.fill(ciphertext, (byte) 0);
        }
    }
}
