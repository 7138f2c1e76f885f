// Stand-in for Firestore's DatabaseId (only printed here).
package app.database

class DatabaseId
