// Stands in for androidx.media's AudioAttributesImpl: the audio attributes behind AudioAttributesCompat.
package androidx.media;

public interface AudioAttributesImpl {
}
