package android;

/**
 * What Controller.getSettings returns; its callers use no member of it.
 */
public interface ControllerSettings {
}
