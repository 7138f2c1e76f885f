// Shrunk name of Compose foundation's Spacer holder (spacing.Spacers).
package spacer

typealias Spacers = spacing.Spacers
