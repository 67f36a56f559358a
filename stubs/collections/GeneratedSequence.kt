// Stand-in for kotlin.sequences.GeneratorSequence (generateSequence(seedFunction, nextFunction)) as named in
// app/media/MediaHelper (collections.GeneratedSequence); hands on to kotlin-stdlib.
package collections

class GeneratedSequence(seedFunction: () -> Any?, nextFunction: (Any) -> Any?) :
    Sequence<Any> by generateSequence(seedFunction, nextFunction)
