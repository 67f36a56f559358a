// Stand-in for org.apache.tika.pipes.async.AsyncProcessor (Apache Tika): b is its total-count task, which starts the counter.
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public class AsyncProcessor {
    public static void b(AsyncProcessor processor, TotalCounter counter) {
        counter.startTotalCount();
    }
}
