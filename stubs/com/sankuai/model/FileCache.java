// Stand-in for the model library's FileCache: entries kept as files in a folder, one per key, each
// valid for a while after it was written.
package com.sankuai.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileCache {
    private final File dir;
    private final long validMillis;
    private String key;

    /** Entries in dir, valid for validMillis after they were written. */
    public FileCache(File dir, long validMillis) {
        this.dir = dir;
        this.validMillis = validMillis;
    }

    /** Chooses the entry that read, write and isValid work on. */
    public void setKey(String key) {
        this.key = key;
    }

    private File file() {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The entry's content, or null when there is none. */
    public InputStream read() throws IOException {
        File file = file();
        return file.isFile() ? new FileInputStream(file) : null;
    }

    public void write(InputStream content) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        try (InputStream in = content; OutputStream out = new FileOutputStream(file())) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        }
    }

    /** True when the entry exists and was written less than the valid time ago. */
    public boolean isValid() {
        File file = file();
        return file.isFile() && System.currentTimeMillis() - file.lastModified() < validMillis;
    }
}
