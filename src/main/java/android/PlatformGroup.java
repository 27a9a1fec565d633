package android;

/** One platform (rule source) of a search's results, as a row of the platform column. */
public class PlatformGroup {
    public String platform;
    public String href;
    public boolean selected;

    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
    public String getHref() { return href; }
    public void setHref(String href) { this.href = href; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
