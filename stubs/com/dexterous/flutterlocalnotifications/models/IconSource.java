// Stand-in for com.dexterous.flutterlocalnotifications.models.IconSource (flutter_local_notifications model).
package com.dexterous.flutterlocalnotifications.models;

public enum IconSource {
    DrawableResource,
    BitmapFilePath,
    ContentUri,
    FlutterBitmapAsset,
    ByteArray
}
