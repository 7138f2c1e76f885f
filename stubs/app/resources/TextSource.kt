// The payments SDK's ResolvableString under the name app/dispatch/ComposeLambda reads it (get = composable resolve).
package app.resources

typealias TextSource = resolvable.ResolvableString
