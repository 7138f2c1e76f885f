package app.screen

// What ComposeSlotContent kind 0 hands to its target with the other two slots (type only).
open class ContentSpec
