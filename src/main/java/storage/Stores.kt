package storage

// Types of UiUtils' abstract store/host contract; nothing calls into them.
interface SchemaReader

interface SchemaHandle

interface SchemaBinding

interface EntryStore

interface IndexStore

interface LogStore

interface QueueStore
