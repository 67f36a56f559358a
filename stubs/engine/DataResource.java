// Stand-in for Glide's Resource (engine.DataResource): get the value, recycle it.
package engine;

public interface DataResource {
    Object get();

    void recycle();
}
