/*
 * Plain data holder for one search hit: a title and a URL.
 */
package app.model.search;

public class SearchItem {
    public String title;
    public String url;
}
