package allerix;

/** One parsed call of the guest journal channel. */
public interface GuestRequest {
}
