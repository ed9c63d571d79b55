package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravarex.chat.core.glide.EncryptGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide's annotation processor writes it for an AppGlideModule (the build
 * runs no annotation processor): Glide looks this class up by name when it starts, and so registers
 * {@link EncryptGlideModule}'s loaders (chat images and forwarded media, decrypted as they load).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final EncryptGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new EncryptGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
