package android;

/**
 * Empty abstract base; adds no members.
 */
public abstract class BaseTimerTag {
}
