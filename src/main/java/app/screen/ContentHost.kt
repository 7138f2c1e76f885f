package app.screen

// The saveable-state holder as ComposeSlotContent kind 1 names it.
typealias ContentHost = saveable.StateHolder
