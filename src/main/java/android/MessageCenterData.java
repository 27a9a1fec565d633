package android;

import java.util.List;

/**
 * Message-centre list as the notice request returns it; MessageCenterAdapter shows its items and
 * keeps their read flags.
 */
public class MessageCenterData {
    public List<MessageItem> items;

    public static class MessageItem {
        public String type;
        public String category;
        public String title;
        public String subtitle;
        public String content;
        public String action;
        public String time;
        public boolean read;
    }
}
