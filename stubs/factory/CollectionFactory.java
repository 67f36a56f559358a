// Stand-in for Guava Supplier as MediaHelper implements it (factory.CollectionFactory): a fresh collection per call.
package factory;

public interface CollectionFactory {
    Object createCollection();
}
