// Stand-in for Google transport-runtime's SynchronizationGuard (only handed on here).
package app.sync

class SyncGuard
