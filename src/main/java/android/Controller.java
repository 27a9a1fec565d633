/*
 * Declares a controller contract that starts, takes timeout, mode, priority and delay values, and
 * exposes settings.
 */
package android;

public abstract interface Controller{

    public abstract void start();
    public abstract void setTimeout(long param);
    public abstract void setMode(int param);
    public abstract ControllerSettings getSettings();
    public abstract void setPriority(int param);
    public abstract void setDelay(long param);

}
