// Stand-in for Media3 androidx.media3.common.util.Consumer (renamed futures.Consumer).
package futures;

public interface Consumer {
    void accept(Object value);
}
