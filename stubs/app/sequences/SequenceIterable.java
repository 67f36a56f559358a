// Stand-in for kotlin.sequences.ConstrainedOnceSequence (what Iterator.asSequence() gives) as named in
// ChatPayloadCodec (app.sequences.SequenceIterable); hands on to kotlin-stdlib.
package app.sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceIterable implements StringSequence {
    private final Sequence<Object> sequence;

    public SequenceIterable(Iterator<Object> iterator) {
        this.sequence = SequencesKt.asSequence(iterator);
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
