// Stand-in for Guava ImmutableList (renamed q4.m0_2; r = the empty list): a read-only list whose
// listIterator(int) gives the renamed UnmodifiableListIterator q4.a_2.
// It stays for Tracks.groups: a bad group index from Dart (selectAudioTrack) makes get throw
// ArrayIndexOutOfBoundsException here, whose name is the error reply; Guava's get throws IndexOutOfBoundsException.
package q4;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class m0_2 extends AbstractList<Object> implements RandomAccess {
    public static final m0_2 r = new m0_2(new Object[0]);

    private final Object[] items;

    public m0_2(Object[] items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public a_2 listIterator(int index) {
        return new a_2(this, index);
    }
}
