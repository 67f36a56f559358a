// Stand-in for the photo_manager plugin's OrderByCond (as app.media.OrderByCondition): a column and its direction.
package app.media;

public final class OrderByCondition {
    public final String column;
    public final boolean isAsc;

    public OrderByCondition(String column, boolean isAsc) {
        this.column = column;
        this.isAsc = isAsc;
    }
}
