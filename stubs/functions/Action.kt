// The payments SDK's no-argument callback under the name ComposeViewUtils.kt uses (actions.Action).
package functions

typealias Action = actions.Action
