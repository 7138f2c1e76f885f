package app.base;

/**
 * Root of the record bases; it holds nothing of its own.
 */
public abstract class ModelBase {
}
