package app.notificationpreview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call to clearAnimation on target; which constructor is used decides kind.
 */
public final class DeferredCallback implements Function0 {

    public final int kind;

    public final ImeAnimationRequest argument;

    public final ImeAnimationController target;

    /**
     * This constructor fixes kind 1, which skips the call when argument is null; the other kinds
     * pass argument through even when it is null.
     */
    public DeferredCallback(ImeAnimationRequest argument, ImeAnimationController target) {
        this.kind = 1;
        this.argument = argument;
        this.target = target;
    }

    public DeferredCallback(ImeAnimationController target, ImeAnimationRequest argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.clearAnimation(this.argument);
                break;
            case 1: {
                ImeAnimationRequest params = this.argument;
                if (params != null) {
                    this.target.clearAnimation(params);
                }
                return Unit.INSTANCE;
            }
            default:
                this.target.clearAnimation(this.argument);
                break;
        }
        return Unit.INSTANCE;
    }
}
