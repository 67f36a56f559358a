// Stand-in for kotlin.sequences.SequencesKt as named in app/notifications (sequences.SequenceUtils): asSequence and
// toSet; hands on to kotlin-stdlib.
package sequences;

import java.util.Iterator;
import java.util.Set;

import kotlin.sequences.SequencesKt;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static LazySequence asSequence(Iterator iterator) {
        return new LazySequenceImpl(iterator);
    }

    public static Set toSet(LazySequence sequence) {
        return SequencesKt.toSet(sequence);
    }
}
