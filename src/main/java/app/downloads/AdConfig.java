/*
 * Shared singleton holding mutable ad app id and label strings.
 */
package app.downloads;

public class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();
    public String appId = "YOUR_FACEBOOK_APP_ID";
    public String label = "";
}
