/*
 * Final subclass of e_2 whose overrides return results cast to AppRequestOptions. Nearly every
 * override delegates to the superclass method of the same name. clone and applyBaseOptions
 * delegate to e_4 and b instead, and l sets inherited flag t itself. Because the class is final,
 * each cast succeeds only when the superclass returns this instance or another object of this
 * exact class.
 */
package com.bravarex.chat.core.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import d1.a_2;
import d1.e_2;

import k0.c_2;
import k0.h_2;

import n0.k_2;

import u0.l_2;

public final class AppRequestOptions extends e_2 {

    @Override
    @CheckResult
    @NonNull
    public a_2 A(@NonNull h_2 strategy) {
        return (AppRequestOptions) B(strategy, true);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final a_2 D(@NonNull h_2... transformations) {
        return (AppRequestOptions) super.D(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 E(boolean useMemoryCache) {
        return (AppRequestOptions) super.E(useMemoryCache);
    }

    @CheckResult
    @NonNull
    public AppRequestOptions applyBaseOptions(@NonNull a_2<?> other) {
        // Same call as b, but declared to return AppRequestOptions, so callers can keep chaining
        // without a cast; it also takes an a_2 with any type argument.
        return (AppRequestOptions) super.b(other);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull a_2 other) {
        return (AppRequestOptions) super.b(other);
    }

    @Override
    @NonNull
    public a_2 c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // Copies through super.e_4 rather than Object.clone, so this and e_4 produce copies the
        // same way; callers must still handle the declared CloneNotSupportedException.
        return (AppRequestOptions) super.e_4();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    @CheckResult
    public a_2 e_4() {
        // The cast fails with ClassCastException if super.e_4 returns anything other than an
        // AppRequestOptions.
        return (AppRequestOptions) super.e_4();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 f(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 g(@NonNull k_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 h(@NonNull l_2 priority) {
        return (AppRequestOptions) super.h(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 i(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.i(resourceId);
    }

    @Override
    @NonNull
    public a_2 l() {
        // Sets the inherited flag on this instance directly and returns it.
        t = true;
        // Unlike the other overrides, super.l is not called; since the same instance is changed
        // and returned, the call takes effect even if its result is ignored.
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 q(int width, int height) {
        return (AppRequestOptions) super.q(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 s(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.s(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 t(@NonNull Priority priority) {
        return (AppRequestOptions) super.t(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 v(@NonNull k0.e_2 option, @NonNull Object value) {
        // Written as k0.e_2 because the simple name e_2 already means the imported d1.e_2
        // superclass in this file.
        return (AppRequestOptions) super.v(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 w(@NonNull c_2 encoder) {
        return (AppRequestOptions) super.w(encoder);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 x(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // As in the builder, the 0 to 1 range is a lint annotation only and is not enforced here.
        return (AppRequestOptions) super.x(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 y(boolean skip) {
        return (AppRequestOptions) super.y(skip);
    }
}
