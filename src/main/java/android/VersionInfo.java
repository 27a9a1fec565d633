/*
 * Immutable holder for a version: byte-sized major and minor parts plus an int revision.
 */
package android;

public final class VersionInfo {

    public final byte major;
    public final byte minor;
    public final int revision;

    public VersionInfo(byte major, byte minor, int revision) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
    }

}
