// Stand-in for Glide's RequestOptions (only passed along here).
package app.request

class RequestOptions
