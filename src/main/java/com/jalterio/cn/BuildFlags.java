/*
 * Holds the compile-time constant DEBUG, fixed at false, so any branch guarded by it can be
 * dropped by the compiler.
 */
package com.jalterio.cn;

public final class BuildFlags {
  public final static boolean DEBUG = false;
}
