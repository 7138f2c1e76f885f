// Stand-in for AndroidX SavedState's SavedStateRegistry: its owner's saved-state store (no member is called).
package androidx.savedstate

class SavedStateRegistry
