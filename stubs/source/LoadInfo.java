// Stand-in for Media3 LoadEventInfo (renamed source.LoadInfo).
package source;

public class LoadInfo {
}
