// Stand-in for io.flutter.plugin.common.MessageCodec. There is no wire codec in the stand-in (messages pass as
// Java objects), so a codec is only a type that channels accept.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
