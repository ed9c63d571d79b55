/*
 * Glide RequestBuilder subclass whose overrides keep chained calls returning an AppRequestBuilder.
 * Most overrides call the superclass method of the same name and cast its result back to this
 * class. P, R and X write the model into inherited fields F and I, and a0 writes inherited field
 * E; each of these returns this without a superclass call. Each cast holds only while the
 * superclass returns this instance or another AppRequestBuilder, and otherwise throws
 * ClassCastException. Copies go through clone, which e_4 reuses.
 */
package com.bravarex.chat.core.glide;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import d1.a_2;
import d1.d_2;

import k0.c_2;
import k0.e_2;
import k0.h_2;

import n0.k_2;

import u0.l_2;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Hands all four arguments to the RequestBuilder constructor; this class declares no fields,
     * so every setting lives in inherited state.
     */
    public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 A(@NonNull h_2 strategy) {
        // Goes through B with a fixed true argument instead of super.A; the result is still cast,
        // so this fails if B returns something that is not an AppRequestBuilder.
        return (AppRequestBuilder<TranscodeType>) B(strategy, true);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 E(boolean useMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.E(useMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> F(@Nullable d_2 requestListener) {
        // The superclass result is discarded and this is returned, so chaining stays on the same
        // instance whatever the superclass hands back.
        super.F(requestListener);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> G_2(@NonNull a_2 requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.G_2(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> P(@Nullable Uri uri) {
        // Stores the model in the inherited fields directly instead of delegating to super.
        F = uri;
        // R and X repeat these same two assignments for Object and String models, so a change to
        // how the model is stored must be made in all three methods.
        I = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> Q(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.Q(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> R(@Nullable Object model) {
        F = model;
        I = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> X(@Nullable String model) {
        F = model;
        I = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> Z(float multiplier) {
        // As in F, the superclass is called only for its effect on this instance, and its return
        // value is ignored.
        super.Z(multiplier);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> a0(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Plain field assignment with no superclass call: the passed object itself is kept, so
        // later changes to it are seen by this builder.
        E = transitionOptions;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull a_2 options) {
        // Calls super.G_2 rather than super.b, skipping this class's G_2 override; both paths end
        // in the same superclass method, so b and G_2 give the same result.
        return (AppRequestBuilder<TranscodeType>) super.G_2(options);
    }

    @Override
    @CheckResult
    public AppRequestBuilder<TranscodeType> clone() {
        // The cast requires super.clone to return an AppRequestBuilder.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    public a_2 e_4() {
        // Uses this class's clone rather than super.e_4, so the copy comes back as an
        // AppRequestBuilder even though the declared type is a_2.
        return clone();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 f(@NonNull Class resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 g(@NonNull k_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 h(@NonNull l_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.h(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 i(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.i(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 m() {
        return (AppRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 n() {
        return (AppRequestBuilder<TranscodeType>) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 o() {
        return (AppRequestBuilder<TranscodeType>) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 q(int width, int height) {
        // Nothing here checks width or height; both reach the superclass as given.
        return (AppRequestBuilder<TranscodeType>) super.q(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 s(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.s(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 t(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.t(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 v(@NonNull e_2 option, @NonNull Object value) {
        return (AppRequestBuilder<TranscodeType>) super.v(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 w(@NonNull c_2 encoder) {
        return (AppRequestBuilder<TranscodeType>) super.w(encoder);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 x(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // @FloatRange is only a lint hint and is not checked at run time here, so a value outside
        // 0 to 1 still reaches the superclass.
        return (AppRequestBuilder<TranscodeType>) super.x(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 y(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.y(skip);
    }
}
