package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Receives the outcome (a ResultBox) of creating a texture player: TexturePlayerIds or a failure. */
public interface CreateCallback extends Function1<Object, Unit> {
}
