package schema

/** A type of UiUtils' abstract store/host contract; nothing calls into it. */
interface SchemaDescriptor
