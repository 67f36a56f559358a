// Stand-in for io.sentry.SentryTracer's private state as R8 exposed it (renamed io.sentry.u1_2):
// transactionOptions and compositePerformanceCollector. The real SentryTracer is final and keeps both
// private, so this is a type for the tree's inlined span-finished callback only.
package io.sentry;

public abstract class u1_2 implements ITransaction {
    public TransactionOptions transactionOptions;
    public CompositePerformanceCollector compositePerformanceCollector;
}
