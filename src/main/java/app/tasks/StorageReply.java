package app.tasks;

/**
 * Runnable whose kind picks the reply sent on the main thread. 4 and 5 answer the account-deletion
 * writability check (true / false); 6, 7 and 8 report that the account-deletion storage, the
 * circle-now drafts storage or the media cache key storage failed.
 */
public final class StorageReply implements Runnable {
    public final io.flutter.plugin.common.MethodChannel.Result result;
    public final int kind;

    public StorageReply(io.flutter.plugin.common.MethodChannel.Result result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                this.result.success(Boolean.TRUE);
                return;
            case 5:
                this.result.success(Boolean.FALSE);
                return;
            case 6:
                this.result.error("storage_unavailable", "Account deletion storage is unavailable", null);
                return;
            case 7:
                this.result.error("storage_unavailable", "Protected storage is unavailable", null);
                return;
            case 8:
                this.result.error("storage_unavailable", "Media cache keys are unavailable", null);
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
