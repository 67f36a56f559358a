package app.runner;

import kotlin.jvm.functions.Function1;

/** Runs block and passes its outcome (a ResultBox) to callback. */
public abstract class ResultTask {
    public abstract void execute(Function1 callback, Function1 block);
}
