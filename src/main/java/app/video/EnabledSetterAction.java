/*
 * A Kotlin no-argument function that calls h on the held target with the boolean fixed at
 * construction and returns Unit. This lets the call be passed around and run later.
 */
package app.video;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EnabledSetterAction implements Function0 {
    public final A.c_2 target;
    public final boolean enabled;

    public EnabledSetterAction(A.c_2 target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.target.h(this.enabled);
        return Unit.INSTANCE;
    }
}
