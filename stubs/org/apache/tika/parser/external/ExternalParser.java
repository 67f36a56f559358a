// Stand-in for org.apache.tika.parser.external.ExternalParser (Apache Tika): b is its stdin pump, which copies the input
// to the process and closes the process's stdin.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalParser {
    public static void b(Process process, InputStream input) {
        try (OutputStream stdin = process.getOutputStream()) {
            input.transferTo(stdin);
        } catch (IOException e) {
            // The process may exit before reading all of its input.
        }
    }
}
