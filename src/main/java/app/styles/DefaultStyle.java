package app.styles;

import text.StyleParams;

public abstract class DefaultStyle {
    /**
     * Always zero. The static block assigns it once, when the class loads.
     */
    public static final int DEFAULT_VALUE;
    
    static {
        DEFAULT_VALUE = 0;
        // Constructed with default values and discarded
        new StyleParams(0L, 0L, null, null, null, null, 0L, null, null, 0L, 16777215);
    }
}
