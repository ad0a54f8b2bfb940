/*
 * Response body of VideoApi.getFeed: a token string plus the list of search items.
 */
package app.model.search;

import java.util.ArrayList;

public class SearchResult {
    public String token;
    public ArrayList<SearchItem> items;
}
