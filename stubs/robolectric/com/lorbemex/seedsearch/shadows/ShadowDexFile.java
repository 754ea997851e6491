/*
 * Stand-in for the host part of dalvik.system.DexFile that lists an APK's classes: on a device
 * entries() reads the class names from the APK's dex files, while under Robolectric DexFile's
 * natives return nothing. Here the app's "dex" is its class path: entries() lists every class of
 * the class path folders and jars that hold ARouter's generated route package, which is what
 * ARouter's ClassUtils scans for route tables. Registered in src/test/resources/robolectric.properties.
 */
package com.lorbemex.seedsearch.shadows;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DexFile.class)
public class ShadowDexFile {

  private static final String ROUTE_PACKAGE = "com/alibaba/android/arouter/routes";

  @Implementation
  protected Enumeration<String> entries() throws IOException, URISyntaxException {
    TreeSet<String> names = new TreeSet<>();
    Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTE_PACKAGE);
    while (roots.hasMoreElements()) {
      URI uri = roots.nextElement().toURI();
      if ("jar".equals(uri.getScheme())) {
        String jarPath = uri.getSchemeSpecificPart();
        try (JarFile jar = new JarFile(Paths.get(URI.create(jarPath.substring(0, jarPath.indexOf("!/")))).toFile())) {
          jar.stream().forEach(e -> addClass(names, e.getName()));
        }
      } else {
        Path root = Paths.get(uri);
        for (String ignored : ROUTE_PACKAGE.split("/")) {
          root = root.getParent();
        }
        Path classRoot = root;
        try (Stream<Path> files = Files.walk(classRoot)) {
          files.forEach(f -> addClass(names, classRoot.relativize(f).toString().replace(File.separatorChar, '/')));
        }
      }
    }
    return Collections.enumeration(names);
  }

  @Implementation
  protected void close() {
  }

  private static void addClass(TreeSet<String> names, String entry) {
    if (entry.endsWith(".class")) {
      names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
    }
  }
}
