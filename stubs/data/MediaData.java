// Stand-in for Media3 MediaLoadData (renamed data.MediaData).
package data;

public class MediaData {
}
