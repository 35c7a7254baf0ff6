package com.melrora.base.core.utils.io.sfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An SFile over a plain java.io.File.
 */
public class LocalSFile extends SFile {

    private final File file;

    public LocalSFile(File file) {
        this.file = file;
    }

    @Override
    public SFile child(String name) {
        return new LocalSFile(new File(file, name));
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public boolean mkdirs() {
        return file.mkdirs();
    }

    @Override
    public boolean delete() {
        return file.delete();
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    @Override
    public File toFile() {
        return file;
    }

    @Override
    protected InputStream openInputStream() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    protected OutputStream openOutputStream() throws IOException {
        return new FileOutputStream(file);
    }
}
