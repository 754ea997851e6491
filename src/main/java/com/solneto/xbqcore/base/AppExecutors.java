package com.solneto.xbqcore.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background executors: one thread for database work, so writes keep their order, and a small
 * pool for network requests.
 */
public class AppExecutors {

  private static final ExecutorService DB_IO = Executors.newSingleThreadExecutor(factory("db-io"));
  /**
   * At most three requests run at once; the rest wait in the queue.
   */
  private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3, factory("network-io"));

  public static void runDbIO(Runnable runnable) {
    DB_IO.execute(runnable);
  }

  public static void runNetworkIO(Runnable runnable) {
    NETWORK_IO.execute(runnable);
  }

  private static ThreadFactory factory(String name) {
    AtomicInteger count = new AtomicInteger();
    return r -> {
      // Threads are named name-1, name-2 and so on, with each factory counting on its own.
      Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
      // Daemon threads do not keep the JVM alive, so queued work may be dropped when it exits.
      thread.setDaemon(true);
      return thread;
    };
  }
}
