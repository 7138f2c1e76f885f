// Stand-in for Google transport-runtime's BackendRegistry (only handed on here).
package app.registry

class BackendLookup
