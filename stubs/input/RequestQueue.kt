// Stand-in for a queue of pending scroll requests.
package input

import scrolling.Request

class RequestQueue {
    val requests = ArrayList<Request>()
}
