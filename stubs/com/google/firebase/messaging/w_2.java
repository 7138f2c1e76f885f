// Stand-in for a shrunk holder class; kind 24 is Mavericks' MutableStateChecker, whose b holds the last checked
// state entry (also spelled currentState); kind 1 wraps a PackageManager (b) for the instant-app check.
package com.google.firebase.messaging;

import java.lang.reflect.Method;

public final class w_2 {
  /** PackageManager.isInstantApp, looked up once. */
  public static Method c;

  public final int kind;
  public final boolean flag;
  public Object b;

  public w_2(int kind, boolean flag) {
    this.kind = kind;
    this.flag = flag;
  }

  public w_2(Object b, int kind) {
    this(kind, false);
    this.b = b;
  }

  public Object getCurrentState() {
    return b;
  }

  public void setCurrentState(Object value) {
    b = value;
  }
}
