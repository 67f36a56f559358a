package allerix;

/** The outcome of one journal request: a {@link SuccessResult} or a {@link FailureResult}. */
public interface JournalResult {
}
