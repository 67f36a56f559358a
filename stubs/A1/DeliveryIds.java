// Stand-in for the Flutter engine's HEIF metadata holder (renamed A1.DeliveryIds) that
// CardNotificationHelper.readHeifMetadata fills; nothing calls it.
package A1;

public final class DeliveryIds {
    public int sourceWidth;
    public int sourceHeight;
    public int width;
    public int height;
    public int rotationDegrees;
}
