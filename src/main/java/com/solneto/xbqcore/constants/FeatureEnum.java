package com.solneto.xbqcore.constants;

/**
 * The paid features a membership unlocks.
 */
public enum FeatureEnum {
  BTSEARCH
}
