// Stand-in for kotlin.Lazy as named in allerix/SwitchCallable (lazy.LazyValue).
package lazy;

public interface LazyValue extends kotlin.Lazy<Object> {
}
