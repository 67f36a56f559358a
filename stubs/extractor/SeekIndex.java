// Stand-in for Media3 SeekMap (renamed extractor.SeekIndex).
package extractor;

public class SeekIndex {
}
