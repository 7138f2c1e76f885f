// Stand-in for AndroidX concurrent's ResolvableFuture.
package tasks

import futures.BaseFuture

class PendingFuture : BaseFuture()
