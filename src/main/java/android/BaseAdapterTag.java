package android;

/**
 * Abstract extension of AdapterBase2 that adds no members.
 */
public abstract class BaseAdapterTag extends AdapterBase2 {

}
