// Stands in for the Flutter engine's texture registry: hands out surface textures under rising ids.
package io.flutter.view;

import android.graphics.SurfaceTexture;

public class TextureRegistry {
    private long nextId;

    // Creates a surface texture and registers it under the next id.
    public SurfaceTextureEntry d() {
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.detachFromGLContext();
        return new SurfaceTextureEntry(nextId++, texture);
    }

    public static class SurfaceTextureEntry {
        public final long a;
        public final SurfaceTexture texture;

        SurfaceTextureEntry(long id, SurfaceTexture texture) {
            this.a = id;
            this.texture = texture;
        }
    }
}
