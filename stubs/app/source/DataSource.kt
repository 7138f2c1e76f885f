// Stand-in for Glide's DataSource (only passed along here).
package app.source

class DataSource
