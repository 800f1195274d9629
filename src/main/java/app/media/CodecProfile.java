package app.media;

/**
 * Codec profile information handed out by a video configuration.
 */
public class CodecProfile {
}
