// Stand-in for the DP SDK's feed item model. VideoSingleCardView reads it through the SDK's
// shortened names (a(), f(), x() ...), ShortVideoTracker through readable getters.
package unnamed;

import org.json.JSONObject;

import java.util.List;

public class FeedItem {
    public long groupId;
    public long itemId;
    public long rootGroupId;
    public String title;
    public String categoryServer;
    public String logExtra;
    public JSONObject logPb;
    public int duration;
    public int commentCount;
    public int groupSource;
    public int imprCountFromRoot;
    public boolean drawStyle;
    public ImageInfo cover;
    public List<ImageInfo> images;
    public User user;

    public static class User {
        public String name;

        public String i() { return name; }
    }

    public long a() { return groupId; }

    public String f() { return title; }

    /** Duration in seconds. */
    public int n() { return duration; }

    public int s() { return commentCount; }

    public List<ImageInfo> v() { return images; }

    public User w() { return user; }

    public ImageInfo x() { return cover; }

    public String getCategoryServer() { return categoryServer; }

    public long getGroupId() { return groupId; }

    public long getItemId() { return itemId; }

    public int getGroupSource() { return groupSource; }

    public boolean isDrawStyle() { return drawStyle; }

    public boolean hasRootGroup() { return rootGroupId > 0; }

    public int getImprCountFromRoot() { return imprCountFromRoot; }

    public String getLogExtra() { return logExtra; }

    public JSONObject getLogPb() { return logPb; }
}
