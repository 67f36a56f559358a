// Stand-in for Media3 DefaultTrackSelector.Parameters (renamed trackselection.SelectionParameters).
package trackselection;

public class SelectionParameters {
}
