// The payments SDK's ResolvableString under the name ComposeLambda2 passes it.
package resources

typealias DisplayText = resolvable.ResolvableString
