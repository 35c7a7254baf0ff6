package com.melrora.base.core.utils.io.sfile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file that may be a plain file ({@link LocalSFile}) or a storage-access document
 * ({@link DocumentSFile}); it is read or written through open/read/write/close.
 */
public abstract class SFile {

    public enum OpenMode {
        Read, Write
    }

    private InputStream input;
    private OutputStream output;

    public static SFile create(SFile parent, String name) {
        return parent.child(name);
    }

    public static SFile createChild(SFile parent, String name) {
        return parent.child(name);
    }

    public static SFile create(String path) {
        return new LocalSFile(new File(path));
    }

    public static SFile fromPath(String path) {
        return create(path);
    }

    public static SFile createFromPath(String path) {
        return create(path);
    }

    public abstract SFile child(String name);

    public abstract boolean exists();

    public abstract boolean mkdirs();

    public abstract boolean delete();

    public abstract String getName();

    public abstract String getAbsolutePath();

    public abstract File toFile();

    protected abstract InputStream openInputStream() throws IOException;

    protected abstract OutputStream openOutputStream() throws IOException;

    public SFile getParent() {
        File parent = toFile().getParentFile();
        return parent == null ? null : new LocalSFile(parent);
    }

    public String getPath() {
        return getAbsolutePath();
    }

    public boolean canWrite() {
        return toFile().canWrite();
    }

    public void open(OpenMode mode) throws IOException {
        close();
        if (mode == OpenMode.Read) {
            input = openInputStream();
        } else {
            output = openOutputStream();
        }
    }

    public int read(byte[] buffer) throws IOException {
        return input.read(buffer);
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        output.write(buffer, offset, length);
    }

    public void close() {
        try {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        } catch (IOException ignored) {
        } finally {
            input = null;
            output = null;
        }
    }
}
