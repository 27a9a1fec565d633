package android;

/**
 * Contains no members; being abstract, it is only ever subclassed.
 */
public abstract class EmptyWillow {
}
