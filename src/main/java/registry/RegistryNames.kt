package registry

// Glide registry parts (an encoder, a transcoder, a resource encoder) under the names anim.shape's entries hold.

/** Writes data of one type. */
interface ValueConverter<T> : com.bumptech.glide.load.Encoder<T>

/** Turns a resource of one type into another. */
interface Converter<Z, R> : com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Z, R>

/** Writes a resource of one type. */
interface Binding<T> : com.bumptech.glide.load.ResourceEncoder<T>
