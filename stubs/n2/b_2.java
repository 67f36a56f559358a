// Stand-in for the Executor type of androidx.window.layout.adapter.WindowBackend.registerLayoutChangeCallback (renamed n2.b_2).
package n2;

import java.util.concurrent.Executor;

public interface b_2 extends Executor {
}
