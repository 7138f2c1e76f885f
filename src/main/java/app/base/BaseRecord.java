/*
 * Declares an abstract, member-less subclass of ModelBase, so its subclasses inherit ModelBase
 * unchanged and cannot instantiate it directly.
 */
package app.base;

public abstract class BaseRecord extends ModelBase 
{
    
    
}
