// Stand-in for org.apache.tika.pipes.async.AsyncProcessor (Apache Tika); only used as a type.
package org.apache.tika.pipes.async;

public class AsyncProcessor {
}
