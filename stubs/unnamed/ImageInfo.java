// Stand-in for the DP SDK's image model of a feed item.
package unnamed;

public class ImageInfo {
    public String url;

    public ImageInfo(String url) {
        this.url = url;
    }

    public String a() { return url; }
}
