// Stand-in for Firebase components' event Publisher.
package app.events

interface EventPublisher
