// The payments SDK's ResolvableString under the name ComposeViewUtils.kt uses.
package strings

typealias ResolvableText = resolvable.ResolvableString
