// The payments SDK's image loader under the name RowButtonLambda and ComposeLambda2 pass it.
package rows

typealias RowItem = imageloading.RemoteImageLoader
