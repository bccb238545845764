// Stands in for the Flutter engine's texture registry: hands out surface textures under rising ids.
package io.flutter.view;

import android.graphics.SurfaceTexture;

public class TextureRegistry {
    private long nextId;

    // Creates a surface texture and registers it under the next id.
    public SurfaceTextureEntry createSurfaceTexture() {
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.detachFromGLContext();
        return new SurfaceTextureEntry(nextId++, texture);
    }

    public static class SurfaceTextureEntry {
        public final long id;
        public final SurfaceTexture texture;

        SurfaceTextureEntry(long id, SurfaceTexture texture) {
            this.id = id;
            this.texture = texture;
        }
    }
}
