// Stand-in for kotlin.sequences.Sequence as named in app/notifications (sequences.LazySequence).
package sequences;

import kotlin.sequences.Sequence;

public interface LazySequence extends Sequence<Object> {
}
