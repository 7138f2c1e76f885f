package store

/** The empty store a kind-15 delegate starts with. */
class ValueStore
