// Stand-in for the photo_manager plugin's query helper (as app.query.QueryBuilder); shared is its instance.
package app.query;

public final class QueryBuilder {
    public static final QueryBuilder shared = new QueryBuilder();
}
