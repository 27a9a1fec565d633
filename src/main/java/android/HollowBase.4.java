package android;

/**
 * Has no members; subclasses inherit no state or behaviour here.
 */
public abstract class HollowBase {

}
