package loader;

import java.io.File;

/* Finds the Flutter assets packed into the app. */
public final class AssetLoader {
    private final String assetsDir;

    public AssetLoader(String assetsDir) {
        this.assetsDir = assetsDir;
    }

    public String getLookupKeyForAsset(String asset) {
        return assetsDir + File.separator + asset;
    }
}
