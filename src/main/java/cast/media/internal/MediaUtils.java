/*
 * Declares an empty final class that has no declared fields or methods.
 */
package cast.media.internal;

public final class MediaUtils {
}
