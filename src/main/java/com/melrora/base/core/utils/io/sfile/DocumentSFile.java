package com.melrora.base.core.utils.io.sfile;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ad.sdk.support.AppContext;

/**
 * An SFile over a storage-access document (a tree picked by the user). A child that does not
 * exist yet is made on mkdirs() or on the first write.
 */
public class DocumentSFile extends SFile {

    private DocumentFile document;
    private DocumentSFile parent;
    private String name;

    public DocumentSFile(DocumentFile document) {
        this.document = document;
        this.name = document.getName();
    }

    private DocumentSFile(DocumentSFile parent, String name) {
        this.parent = parent;
        this.name = name;
        this.document = parent.document == null ? null : parent.document.findFile(name);
    }

    @Override
    public SFile child(String name) {
        return new DocumentSFile(this, name);
    }

    @Override
    public boolean exists() {
        return document != null && document.exists();
    }

    @Override
    public boolean mkdirs() {
        if (exists()) {
            return document.isDirectory();
        }
        if (parent == null || !parent.mkdirs()) {
            return false;
        }
        document = parent.document.createDirectory(name);
        return document != null;
    }

    @Override
    public boolean delete() {
        return document != null && document.delete();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAbsolutePath() {
        if (document != null) {
            return document.getUri().toString();
        }
        return parent.getAbsolutePath() + "/" + name;
    }

    // a document has no java.io.File behind it
    @Override
    public File toFile() {
        return null;
    }

    @Override
    protected InputStream openInputStream() throws IOException {
        if (!exists()) {
            throw new IOException("no such document: " + getAbsolutePath());
        }
        return AppContext.context.getContentResolver().openInputStream(document.getUri());
    }

    @Override
    protected OutputStream openOutputStream() throws IOException {
        if (!exists()) {
            if (parent == null || !parent.mkdirs()) {
                throw new IOException("can't make parent of " + getAbsolutePath());
            }
            document = parent.document.createFile("application/octet-stream", name);
            if (document == null) {
                throw new IOException("can't create " + getAbsolutePath());
            }
        }
        return AppContext.context.getContentResolver().openOutputStream(document.getUri());
    }
}
