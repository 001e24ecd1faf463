package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a text file.
 */
public class TextDownloader {

    /**
     * The body at url as UTF-8 text, or "" when it can't be had.
     */
    public String download(String url) {
        // try-with-resources closes the stream on success and on failure.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A failure and an empty body both give "", so callers can't tell them apart.
            return "";
        }
    }
}
