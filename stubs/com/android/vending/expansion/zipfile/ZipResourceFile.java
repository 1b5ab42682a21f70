// Stand-in for the expansion-zip library's ZipResourceFile: gives a descriptor over an entry stored in the zip,
// reading the zip through Apache Commons Compress.
package com.android.vending.expansion.zipfile;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;

public class ZipResourceFile {

    private final File file;

    ZipResourceFile(File file) {
        this.file = file;
    }

    /** Null when the zip is missing or has no such entry stored uncompressed. */
    public AssetFileDescriptor getAssetFileDescriptor(String assetPath) throws IOException {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (ZipFile zip = ZipFile.builder().setFile(file).get()) {
            ZipArchiveEntry entry = zip.getEntry(assetPath);
            if (entry == null || entry.getMethod() != ZipEntry.STORED) {
                return null;
            }
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            return new AssetFileDescriptor(fd, entry.getDataOffset(), entry.getSize());
        }
    }
}
