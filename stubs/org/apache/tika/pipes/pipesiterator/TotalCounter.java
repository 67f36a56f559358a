// Stand-in for org.apache.tika.pipes.pipesiterator.TotalCounter (Apache Tika): counts the items to process.
package org.apache.tika.pipes.pipesiterator;

public interface TotalCounter {
    void startTotalCount();
}
