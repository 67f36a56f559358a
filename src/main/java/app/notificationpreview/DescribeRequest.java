package app.notificationpreview;

/** The arguments of a video editor describe call (app.notifications.InputParsers.parseDescribeRequest parses them). */
public final class DescribeRequest {
    public final String jobId;
    public final String sourcePath;

    public DescribeRequest(String jobId, String sourcePath) {
        this.jobId = jobId;
        this.sourcePath = sourcePath;
    }
}
