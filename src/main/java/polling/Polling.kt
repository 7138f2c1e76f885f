package polling

import androidx.lifecycle.LifecycleObserver

/** A view model that polls while its screen's lifecycle observer is registered. */
open class PollingViewModel

class PollingObserver(val viewModel: PollingViewModel) : LifecycleObserver
