// Stand-in for a shrunk bound function reference (see A8.c_2).
package m9

class G0_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    A8.c_2(arity, receiver, owner, name, signature, flags, kind)
