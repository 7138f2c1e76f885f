// The payments SDK's image loader under the option row's name: the same loader as imageloading.RemoteImageLoader.
package images

typealias ImageLoader = imageloading.RemoteImageLoader
