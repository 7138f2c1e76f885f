// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its shrunk name: a = element.
package kotlin.jvm.internal;

public final class v_2 {
    public Object a;
}
