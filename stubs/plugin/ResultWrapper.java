// Stand-in for kotlin.Result box-impl as named in app/runtime/CallbackHandler (plugin.ResultWrapper); a W6.h box.
package plugin;

public final class ResultWrapper extends W6.h {
    public ResultWrapper(Object value) {
        super(value);
    }
}
