// Stand-in for ExoPlayer 2.8's DefaultExtractorsFactory: passed to ExtractorMediaSource, holds nothing.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
