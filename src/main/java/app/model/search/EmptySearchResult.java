/*
 * Empty type with no fields or behaviour.
 */
package app.model.search;

public class EmptySearchResult {}
