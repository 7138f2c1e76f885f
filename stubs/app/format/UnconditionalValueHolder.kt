// Stand-in for ToStringHelper.UnconditionalValueHolder: a node printed even when nulls are omitted.
package app.format

import app.text.ValueHolder

class UnconditionalValueHolder(kind: Int, flag: Boolean) : ValueHolder(kind, flag)
