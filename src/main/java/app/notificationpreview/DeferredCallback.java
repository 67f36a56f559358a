package app.notificationpreview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call to clearAnimation on controller; which constructor is used decides kind.
 */
public final class DeferredCallback implements Function0 {

    public final int kind;

    public final ImeAnimationRequest request;

    public final ImeAnimationController controller;

    /**
     * This constructor fixes kind 1, which skips the call when request is null; the other kinds
     * pass request through even when it is null.
     */
    public DeferredCallback(ImeAnimationRequest request, ImeAnimationController controller) {
        this.kind = 1;
        this.request = request;
        this.controller = controller;
    }

    public DeferredCallback(ImeAnimationController controller, ImeAnimationRequest request, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.controller.clearAnimation(this.request);
                break;
            case 1: {
                ImeAnimationRequest params = this.request;
                if (params != null) {
                    this.controller.clearAnimation(params);
                }
                return Unit.INSTANCE;
            }
            default:
                this.controller.clearAnimation(this.request);
                break;
        }
        return Unit.INSTANCE;
    }
}
