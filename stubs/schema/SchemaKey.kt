// Stand-in for kotlinx-serialization-json's DescriptorSchemaCache.Key (an identity key).
package schema

class SchemaKey<T>
