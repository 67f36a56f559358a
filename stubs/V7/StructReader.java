// Stand-in for an unidentified library struct reader (renamed V7.StructReader) read by
// CardNotificationHelper.createDefaultInstance, which nothing calls: readStart/readEnd bracket an empty struct.
package V7;

public interface StructReader {
    void readStart();

    void readEnd();
}
