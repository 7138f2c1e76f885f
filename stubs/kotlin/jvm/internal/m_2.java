// Stand-in for a shrunk Kotlin function-type marker that apply observers carry.
package kotlin.jvm.internal;

public interface m_2 {
}
