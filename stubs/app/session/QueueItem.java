// Stand-in for the unidentified library function that app.session.ShareCardAction's state 0 passes its arguments
// to (R8 merged that library lambda with the app's share-plan action); nothing in the tree builds state 0.
package app.session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public interface QueueItem {
    Object process(ProcessOptions options, ArrayList ids, LinkedHashMap extras, List target, ArrayList payload);
}
