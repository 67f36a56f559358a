package app.securestore;

import android.security.keystore.KeyGenParameterSpec;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Where one encrypted single-file store lives: its directory and file, the label bound to its
 * contents and the store's name.
 */
public final class EncryptedFileSpec {
    public File directory;
    public AtomicFile file;
    public byte[] labelBytes;
    public String storeName;

    /**
     * The decrypted contents, or null while the file does not exist. The file is 0x01, a 12-byte
     * IV, then AES-256-GCM ciphertext and tag under the Keystore key storeName, with labelBytes as
     * associated data.
     */
    public byte[] read() throws IOException, GeneralSecurityException {
        if (!file.getBaseFile().exists()) {
            return null;
        }
        byte[] packet = file.readFully();
        if (packet.length < 29 || packet[0] != 1) {
            throw new GeneralSecurityException("Unknown store format");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, packet, 1, 12));
        cipher.updateAAD(labelBytes);
        return cipher.doFinal(packet, 13, packet.length - 13);
    }

    /** Encrypts the contents and replaces the file with them in one atomic write. */
    public void write(byte[] contents) throws IOException, GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key());
        cipher.updateAAD(labelBytes);
        byte[] iv = cipher.getIV();
        byte[] sealed = cipher.doFinal(contents);
        directory.mkdirs();
        FileOutputStream out = file.startWrite();
        try {
            out.write(1);
            out.write(iv);
            out.write(sealed);
            file.finishWrite(out);
        } catch (IOException e) {
            file.failWrite(out);
            throw e;
        }
    }

    /** The store's key in the Android Keystore, made on first use; it never leaves the Keystore. */
    private SecretKey key() throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key existing = keyStore.getKey(storeName, null);
        if (existing instanceof SecretKey) {
            return (SecretKey) existing;
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // purposes 3 = encrypt | decrypt
        generator.init(new KeyGenParameterSpec.Builder(storeName, 3).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").setKeySize(256).build());
        return generator.generateKey();
    }
}
