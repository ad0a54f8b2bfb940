/*
 * Plain holder for an app listing's name, icon URL and store link.
 */
package app.model.store;

public class AppInfo {
    public String name;
    public String iconUrl;
    public String url;

    /**
     * Arguments come in the order icon URL, name, url, which differs from the field order.
     */
    public AppInfo(String iconUrl, String name, String url) {
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
    }
}
