// Stand-in for kotlin.sequences.SequencesKt.asSequence(Iterator) as named in ChatPayloadCodec
// (app.sequences.Sequences).
package app.sequences;

import java.util.Iterator;

public final class Sequences {
    private Sequences() {
    }

    public static StringSequence asSequence(Iterator iterator) {
        return new SequenceIterable(iterator);
    }
}
