package com.lorbemex.seedsearch;

public final class Manifest {

  /**
   * The permission name is built on the application id, not this package's name.
   */
  public static final class permission {
    /** The name of the push permission. */
    public static final java.lang.String C2D_MESSAGE = "com.velsania.magnetsearch.permission.C2D_MESSAGE";
  }
}
