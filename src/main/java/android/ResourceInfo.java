/*
 * Holds a resource's name, URL, description, level and tags in final fields set once by the
 * constructor; the tags array reference is stored as given.
 */
package android;

public class ResourceInfo {
    public final String name;
    public final String url;
    public final String description;
    public final int level;
    public final String[] tags;

    public ResourceInfo(String name, String url, String description,
                        int level, String[] tags) {
        this.name = name;
        this.url = url;
        this.description = description;
        this.level = level;
        this.tags = tags;
    }
}
