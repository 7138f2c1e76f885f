// Stand-in for Compose's snapshot apply observer (a function-typed observer).
package functions

interface ApplyObserver : kotlin.jvm.internal.m_2
