package android;

/**
 * Reply of the share-link request (Activity_InviteFriends): a status text and the link to share.
 */
public class ShareLinkResponse {
    private String status;
    private Link data;

    public String getStatus() {
        return status;
    }

    public Link getData() {
        return data;
    }

    public static class Link {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
