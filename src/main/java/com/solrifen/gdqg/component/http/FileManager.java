/*
 * Extracts a zip archive onto disk one entry at a time.
 */
package com.solrifen.gdqg.component.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileManager {

	/**
	 * Unpacks every entry of the zip into outPathString, with its folders.
	 */
	public static void unZipFolder(String zipFileString, String outPathString) throws Exception {
		ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
		ZipEntry zipEntry;
		byte[] buffer = new byte[8192];
		while ((zipEntry = inZip.getNextEntry()) != null) {
			// Entry names resolve under outPathString, so "0051/index.html" becomes
			// outPathString/0051/index.html.
			File file = new File(outPathString, zipEntry.getName());
			if (zipEntry.isDirectory()) {
				file.mkdirs();
				continue;
			}
			// Parent folders are created because an archive may list a file with no folder entry
			// before it.
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			int len;
			while ((len = inZip.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.close();
		}
		inZip.close();
	}
}
