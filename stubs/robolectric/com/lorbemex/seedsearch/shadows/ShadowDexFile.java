/*
 * Stand-in for the host part of dalvik.system.DexFile that lists an APK's classes: on a device
 * entries() reads the class names from the APK's dex files, while under Robolectric DexFile's
 * natives return nothing. Here the app's "dex" is its compiled classes: entries() lists every
 * class of the class folders that hold ARouter's route package (the app's tables and those of
 * arouter-api), which ARouter's ClassUtils then filters for route tables. Registered in
 * src/test/resources/robolectric.properties.
 */
package com.lorbemex.seedsearch.shadows;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DexFile.class)
public class ShadowDexFile {

  private static final String ROUTE_PACKAGE = "com/alibaba/android/arouter/routes";

  @Implementation
  protected Enumeration<String> entries() throws IOException, URISyntaxException {
    // Every DexFile gets this same list, whatever file it was opened on; on a device each lists
    // only its own classes.
    TreeSet<String> names = new TreeSet<>();
    Enumeration<URL> packages = ShadowDexFile.class.getClassLoader().getResources(ROUTE_PACKAGE);
    while (packages.hasMoreElements()) {
      Path root = Paths.get(packages.nextElement().toURI());
      for (String ignored : ROUTE_PACKAGE.split("/")) {
        root = root.getParent();
      }
      Path classRoot = root;
      try (Stream<Path> files = Files.walk(classRoot)) {
        files.forEach(f -> addClass(names, classRoot.relativize(f).toString().replace(File.separatorChar, '/')));
      }
    }
    return Collections.enumeration(names);
  }

  private static void addClass(TreeSet<String> names, String entry) {
    if (entry.endsWith(".class")) {
      names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
    }
  }
}
