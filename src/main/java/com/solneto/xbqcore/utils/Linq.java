/*
 * Filters a list in steps: of wraps the given list without copying it, each where collects the
 * passing items into a new list inside a new Linq, and toList or first reads the result.
 */
package com.solneto.xbqcore.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Small list query: Linq.of(list).where(item -> ...).toList() or .first().
 */
public class Linq<T> {

  public interface Predicate<T> {
    boolean test(T item);
  }

  private final List<T> items;

  private Linq(List<T> items) {
    this.items = items;
  }

  public static <T> Linq<T> of(List<T> list) {
    // Null becomes an empty list.
    return new Linq<>(list == null ? new ArrayList<>() : list);
  }

  public Linq<T> where(Predicate<T> predicate) {
    List<T> result = new ArrayList<>();
    for (T item : items) {
      if (predicate.test(item)) {
        result.add(item);
      }
    }
    return new Linq<>(result);
  }

  public List<T> toList() {
    return new ArrayList<>(items);
  }

  /** The first item, or null when there is none. */
  public T first() {
    return items.isEmpty() ? null : items.get(0);
  }
}
