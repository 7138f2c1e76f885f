// Stand-in for the shrunk Play services holder w_2: kind 1 wraps a PackageManager for the instant-app check.
package com.google.firebase.messaging;

import java.lang.reflect.Method;

public final class w_2 {
  /** PackageManager.isInstantApp, looked up once. */
  public static Method c;

  public final Object b;
  private final int kind;

  public w_2(Object b, int kind) {
    this.b = b;
    this.kind = kind;
  }
}
