// Stand-in for the expansion-zip library's APKExpansionSupport: finds the app's expansion files in its OBB folder.
package com.android.vending.expansion.zipfile;

import android.content.Context;

import java.io.File;

public class APKExpansionSupport {

    /**
     * Opens main.<mainVersion>.<package>.obb from the app's OBB folder; a missing file or folder
     * gives a ZipResourceFile with no entries. This app ships no patch file, so patchVersion is not read.
     */
    public static ZipResourceFile getAPKExpansionZipFile(Context context, int mainVersion, int patchVersion) {
        File obbDir = context.getObbDir();
        String name = "main." + mainVersion + "." + context.getPackageName() + ".obb";
        return new ZipResourceFile(obbDir == null ? null : new File(obbDir, name));
    }
}
