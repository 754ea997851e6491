/*
 * Streams bytes into a target file and creates missing parent folders; copyFile opens the source
 * and hands it to copyStream.
 */
package com.solneto.xbqcore.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies; the target's folder is created when missing and an existing target is replaced.
 */
public class FileUtils {

  /**
   * The caller keeps ownership of in: it is read to its end but not closed here.
   */
  public static void copyStream(InputStream in, String targetPath) throws IOException {
    File target = new File(targetPath);
    File parent = target.getParentFile();
    if (parent != null && !parent.exists()) {
      parent.mkdirs();
    }
    // FileOutputStream truncates an existing file, so a shorter copy leaves no old bytes behind.
    try (OutputStream out = new FileOutputStream(target)) {
      byte[] buffer = new byte[8192];
      int len;
      while ((len = in.read(buffer)) != -1) {
        out.write(buffer, 0, len);
      }
    }
  }

  public static void copyFile(String sourcePath, String targetPath) throws IOException {
    try (InputStream in = new FileInputStream(sourcePath)) {
      copyStream(in, targetPath);
    }
  }
}
