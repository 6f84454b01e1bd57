/*
 * Static file helpers for the adv package: existence checks, directory creation and deletion, zip
 * extraction with Apache Commons Compress, and an MD5 checksum of a file. existsInFilesDir and
 * deleteInFilesDir build their paths from the files directory of AdvManager's context, so
 * AdvManager.init must have run first.
 */
package it.vodafone.my190.adv;

import it.vodafone.my190.core.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;

class FileUtils {

	public static boolean existsInFilesDir(String dirOrFile) {
		// The argument is appended to the files directory path as given, with no separator added.
		String parent = AdvManager.getInstance().getContext().getFilesDir() + dirOrFile;
		return new File(parent).exists();
	}

	public static void makeDirs(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			// The mkdirs result is discarded, so a failure goes unreported.
			String.valueOf(file.mkdirs());
		}
	}

	public static void deleteInFilesDir(String dirOrFile) {
		String dir = AdvManager.getInstance().getContext().getFilesDir() + dirOrFile;
		if (new File(dir).exists()) {
			// Deletes by running rm -r as a separate process. exec returns without waiting for it
			// to finish, and a launch failure is ignored.
			String command = "rm -r " + dir;
			Runtime runtime = Runtime.getRuntime();
			try {
				runtime.exec(command);
			} catch (IOException ignored) {
			}
		}
	}

	public static void createFile(String dirOrFile) {
		File f = new File(dirOrFile);
		try {
			// Creates an empty file if absent; an IOException is only printed.
			String.valueOf(f.createNewFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static boolean fileExists(String file) {
		return new File(file).exists();
	}

	public static void unzip(File archive, File destination) throws IOException {
		long start = System.currentTimeMillis();
		ZipArchiveInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new ZipArchiveInputStream(new FileInputStream(archive));
			ArchiveEntry entry;
			String workingDir = destination.getAbsolutePath() + "/";
			// The canonical form resolves ".." and links, so the prefix test below compares each
			// entry's real target.
			String destinationRoot = destination.getCanonicalPath() + File.separator;
			byte[] buffer = new byte[4096];
			int len;
			while ((entry = in.getNextEntry()) != null) {
				// skip entries that would be written outside the destination
				if (!new File(workingDir, entry.getName()).getCanonicalPath().startsWith(destinationRoot)) {
					continue;
				}
				if (entry.isDirectory()) {
					File dir = new File(workingDir, entry.getName());
					if (!dir.exists()) {
						// mkdir creates only the last level, so parent directory entries must come
						// earlier in the archive.
						dir.mkdir();
					}
					Logger2.debug("ZIP", "[WORKINGDIR] " + workingDir);
					Logger2.debug("ZIP", "[DIR] " + entry.getName());
				} else {
					// The entry's bytes are copied through a 4 KB buffer until the stream reports
					// the end of this entry.
					out = new FileOutputStream(workingDir + entry.getName());
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
					out.close();
					Logger2.debug("ZIP", "[FILE] " + entry.getName());
				}
			}
			in.close();
			start = System.currentTimeMillis() - start;
		} catch (Exception e) {
			Logger2.warn("TEST", "FAILED ... " + e);
			throw new IOException("unzip failed", e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	public static String md5Of(String string) {
		MessageDigest algorithm = null;
		InputStream is = null;
		String abInfoHash = null;
		try {
			is = new FileInputStream(string);
			byte[] buf = new byte[1024];
			int position;
			algorithm = MessageDigest.getInstance("MD5");
			// The loop starts with position 0, so the first pass hashes nothing and only triggers
			// the first read; it stops when read returns -1.
			for (position = 0; position != -1; position = is.read(buf)) {
				if (position > 0) {
					algorithm.update(buf, 0, position);
				}
			}
			byte[] abInfoDigest = algorithm.digest();
			abInfoHash = toHex(abInfoDigest);
		} catch (Exception e) {
			// Returns null on any failure, such as a missing file.
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception ignored) {
				}
			}
		}
		return abInfoHash;
	}

	private static String toHex(byte[] bytes) {
		String ret = "";
		for (byte aByte : bytes) {
			// Adding 0x100 forces three hex digits, and substring drops the leading 1: byte 0x0A
			// gives 266, then "10a", then "0a". The result is uppercased.
			ret += Integer.toString((aByte & 0xff) + 0x100, 16).substring(1);
		}
		return ret.toUpperCase();
	}
}
