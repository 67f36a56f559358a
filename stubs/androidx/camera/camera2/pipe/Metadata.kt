// Stand-in for CameraPipe's putAllMetadata (androidx.camera.camera2.pipe): puts every entry of metadata into the map.
package androidx.camera.camera2.pipe

fun MutableMap<Any?, Any?>.putAllMetadata(metadata: Map<*, Any?>) {
    putAll(metadata)
}
