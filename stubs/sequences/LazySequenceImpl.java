// Stand-in for kotlin.sequences.ConstrainedOnceSequence (what Iterator.asSequence() gives) as named in
// app/notifications (sequences.LazySequenceImpl); hands on to kotlin-stdlib.
package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class LazySequenceImpl implements LazySequence {
    private final Sequence<Object> sequence;

    public LazySequenceImpl(Iterator<Object> iterator) {
        this.sequence = SequencesKt.asSequence(iterator);
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
