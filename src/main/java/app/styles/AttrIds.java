/*
 * Holds one shared int array, built once in the static initializer when the class loads, so every
 * reader gets the same array object.
 */
package app.styles;

public abstract class AttrIds {
    // Styleable attribute resource ids
    public static final int[] ATTR_IDS;
    
    static {
        // The 32 entries are listed in ascending numeric order.
        ATTR_IDS = new int[]{
            16842801, 16843692, 2130903323, 2130903325, 2130903328, 2130903330, 2130903335,
            2130903339, 2130903348, 2130903355, 2130903357, 2130903361, 2130903362, 2130903609, 2130903683, 2130903686,
            2130904114, 2130904115, 2130904117, 2130904255, 2130904256, 2130904260, 2130904261, 2130904265, 2130904266,
            2130904267, 2130904268, 2130904269, 2130904270, 2130904282, 2130904287, 2130904288
        };
    }
}
