// Stand-in for a shrunk form element given to message.ContentLambda (no member is read).
package app.util

class I0_2
