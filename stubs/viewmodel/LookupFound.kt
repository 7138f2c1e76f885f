// Mavericks' Success under its shrunk name (com.airbnb.mavericks stand-in): Success implements it, so Java can test for it.
package viewmodel

interface LookupFound
