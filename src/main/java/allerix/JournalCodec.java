package allerix;

import java.util.regex.Pattern;

/** The guest journal's wire codec: revisions as lowercase hex, and the public-id syntax. */
public final class JournalCodec {
    private static final Pattern PUBLIC_ID = Pattern.compile("[A-Za-z0-9_-]{1,128}");
    private static final Pattern HEX = Pattern.compile("([0-9a-f]{2})*");

    private JournalCodec() {
    }

    /** Decodes a revision string; anything but lowercase hex is an invalid argument. */
    public static byte[] decodeRevision(final String text) {
        if (!HEX.matcher(text).matches()) {
            throw new VaultException(ErrorCode.INVALID_ARGUMENT);
        }
        final byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Encodes a revision as lowercase hex. */
    public static String encodeRevision(final byte[] bytes) {
        final StringBuilder text = new StringBuilder(bytes.length * 2);
        for (final byte b : bytes) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    /** True for a well-formed public id. */
    public static boolean isPublicId(final String publicId) {
        return publicId != null && PUBLIC_ID.matcher(publicId).matches();
    }
}
