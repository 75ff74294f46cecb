// Stand-in for the ShareSDK share platform (cn.sharesdk.framework.Platform): only the members the
// app calls. No share channel is reachable here, so every share is reported as cancelled.
package cn.sharesdk.framework;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The share is not done: the listener hears a cancel. */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onCancel(this, 9);
        }
    }

    /** What is shared: texts, picture and links. */
    public static class ShareParams {
        private String text;
        private String title;
        private String imageUrl;
        private String site;
        private String siteUrl;
        private String titleUrl;
        private String url;
        private int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
