package android;

/** One tab of a channel-type strip: its title and whether it is the chosen one. */
public class ChannelTypeItem {
    public String title;
    public boolean selected;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
