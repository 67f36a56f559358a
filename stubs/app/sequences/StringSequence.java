// Stand-in for kotlin.sequences.Sequence as named in ChatPayloadCodec (app.sequences.StringSequence).
package app.sequences;

import kotlin.sequences.Sequence;

public interface StringSequence extends Sequence<Object> {
}
