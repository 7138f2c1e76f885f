// Stand-in for gRPC's Metadata and MethodDescriptor.
package rpc

class RequestMetadata

class MethodDescriptor(val fullMethodName: String)
