// Stand-in for the IDE's API, not the IDE: Java encoding names to IANA charset names.
package oracle.ide.util;

import java.nio.charset.Charset;

public final class Encodings {
    private Encodings() {
    }

    public static String convertJdk2IanaEncoding(String jdkEncoding) {
        return Charset.forName(jdkEncoding).name();
    }
}
