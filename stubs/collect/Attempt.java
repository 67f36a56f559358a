// Stand-in for Guava ImmutableList.Builder (renamed collect.Attempt): add elements, build() = the list (collect.Requests).
package collect;

import java.util.ArrayList;

public final class Attempt {
    private final ArrayList<Object> elements;

    public Attempt(int expectedSize) {
        this.elements = new ArrayList<>(expectedSize);
    }

    public Attempt add(Object element) {
        if (element == null) {
            throw new NullPointerException("null element");
        }
        elements.add(element);
        return this;
    }

    public Requests build() {
        return new Requests(elements.toArray());
    }
}
