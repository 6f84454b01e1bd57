/*
 * Saves an input stream to dir/fileName+fileExt. It first copies the stream into a temporary file
 * in the same directory, then renames that file to the target name once the copy is flushed.
 * Returns false on an IOException. The finally block deletes any leftover temp file and closes
 * both streams, including the caller's input stream.
 */
package it.vodafone.my190.model.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamFileSaver {

    public static boolean writeStreamToFile(InputStream inputStream, String fileName, String fileExt, File parentDir) {
        InputStream is = null;
        OutputStream os = null;
        File file = null;
        try {
            byte[] data = new byte[4096];
            // File.createTempFile adds a random part between prefix and extension, so report and
            // .pdf become something like report123.pdf. It rejects prefixes shorter than three
            // characters.
            file = createTempFile(fileName, fileExt, parentDir);
            os = new FileOutputStream(file);
            is = inputStream;
            while (true) {
                int count = is.read(data);
                if (count == -1) break;

                os.write(data, 0, count);
            }
            os.flush();
            File target = getTargetFile(fileName, fileExt, parentDir);
            // After a successful rename the temp path no longer exists, so the cleanup below
            // leaves the saved file alone.
            file.renameTo(target);
            target.length();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (file != null && file.exists()) {
                    file.delete();
                }
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                // a failed cleanup always reports failure
                return false;
            }
        }
    }

    public static File getTargetFile(String prefix, String ext, File dir) throws IOException {
        File tmp = null;
        // Both helpers return null when dir does not exist.
        if (dir.exists()) {
            tmp = new File(dir, prefix + ext);
        }

        return tmp;
    }

    public static File createTempFile(String prefix, String ext, File dir) throws IOException {
        File tmp = null;
        if (dir.exists()) {
            tmp = File.createTempFile(prefix, ext, dir);
        }

        return tmp;
    }
}
