// The payments SDK's save-for-future-use element under the name ComposeLambda2 passes it.
package fields

typealias InputFieldState = saving.SaveForFutureUseElement
