// Shrunk name of Compose's composableLambda holder (lambdas.ComposableLambdas).
package composable

typealias ComposableLambdas = lambdas.ComposableLambdas
