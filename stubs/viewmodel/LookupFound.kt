// Mavericks' Success under its shrunk name (com.airbnb.mvrx stand-in): Success implements it, so Java can test for it.
package viewmodel

interface LookupFound
