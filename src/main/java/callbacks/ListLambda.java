package callbacks;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Merged lambda class: the selector picks the branch.
 */
public final class ListLambda implements Function1 {
    public final List list;
    public final int selector;

    public ListLambda(List list, int selector) {
        this.list = list;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 12:
                // A prepared-tag entry whose tag is in the list.
                return Boolean.valueOf(this.list.contains(((Map.Entry) obj).getValue()));
            default:
                throw new IllegalStateException("selector " + this.selector);
        }
    }
}
