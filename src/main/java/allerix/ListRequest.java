package allerix;

/** The listPublicIds request, which carries no arguments. */
public final class ListRequest implements GuestRequest {
    public static final ListRequest INSTANCE = new ListRequest();

    private ListRequest() {
    }
}
