/*
 * Defers work picked by kind on a stored target until invoke(): kind 2 casts target to
 * AlleRixVault and returns AlleRixVault.inventoryOf applied to what loadOrInitialize gives back.
 */
package app.runtime;

import allerix.AlleRixVault;

import kotlin.jvm.functions.Function0;

/** Function0 whose kind picks the work; kind 2 lists the guest journal vault. */
public final class IndexedTask implements Function0 {
    public final Object target;
    public final int kind;

    public IndexedTask(final Object target, final int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2: {
                final AlleRixVault vault = (AlleRixVault) target;
                return AlleRixVault.inventoryOf(vault.loadOrInitialize());
            }
            default:
                // Every kind other than 2 fails here, naming the kind.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
