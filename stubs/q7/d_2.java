// Stand-in for kotlin.sequences.SequencesKt (renamed q7.d_2): Q = asSequence(Iterator), S = toSet; hands on to kotlin-stdlib.
package q7;

import java.util.Iterator;
import java.util.Set;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class d_2 {
    private d_2() {
    }

    public static Sequence Q(Iterator iterator) {
        return SequencesKt.asSequence(iterator);
    }

    public static Set S(Sequence sequence) {
        return SequencesKt.toSet(sequence);
    }
}
