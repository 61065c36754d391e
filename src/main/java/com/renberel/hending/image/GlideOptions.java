package com.renberel.hending.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * Written by hand in place of the options class Glide's annotation processor would generate (no
 * processor runs here). GlideRequests keeps every stored option set as a GlideOptions; the app
 * adds no option methods of its own, so it only needs the no-argument constructor.
 */
public final class GlideOptions extends RequestOptions {
}
