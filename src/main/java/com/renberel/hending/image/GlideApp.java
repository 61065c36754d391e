package com.renberel.hending.image;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Written by hand in place of the entry point Glide's annotation processor would generate (no
 * processor runs, and the app registers its OkHttpGlideModule through the manifest, not as an
 * AppGlideModule). A retriever of our own builds GlideRequests instead of plain RequestManagers,
 * with Glide's usual scoping: bound to the activity's lifecycle for an activity context, to the
 * application for any other context or off the main thread.
 * <p>
 * That retriever finds an activity's request manager through the same fragment tag as Glide's
 * own, so the app loads through GlideApp only: a Glide.with(activity) call made first would leave
 * a plain RequestManager there.
 */
public final class GlideApp {

    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever(GlideRequests::new);

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) RETRIEVER.get(context);
    }
}
