// Stand-ins for Google transport-runtime's EventStore and ClientHealthMetricsStore (only handed on here).
package app.persistence

class EventQueueStore

class MetricsStore
