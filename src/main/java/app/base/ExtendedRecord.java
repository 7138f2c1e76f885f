/*
 * Adds a second abstract, empty level beneath BaseRecord; concrete subclasses receive ModelBase's
 * members through both layers unchanged.
 */
package app.base;

public abstract class ExtendedRecord extends BaseRecord
{

    
    
    
    
}
