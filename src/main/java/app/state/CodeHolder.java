/*
 * Passes its int unchanged to the ProxyDelegate constructor and adds nothing.
 */
package app.state;

import app.delegate.ProxyDelegate;

public final class CodeHolder extends ProxyDelegate {
    public CodeHolder(int originalEncoding) {
        super(originalEncoding);
    }
}
