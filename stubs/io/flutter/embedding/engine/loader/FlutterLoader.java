// Stand-in for io.flutter.embedding.engine.loader.FlutterLoader: the asset lookup key of a Flutter asset (assets
// are packaged under flutter_assets/).
package io.flutter.embedding.engine.loader;

import java.io.File;

public final class FlutterLoader {
    public String getLookupKeyForAsset(String asset) {
        return "flutter_assets" + File.separator + asset;
    }
}
