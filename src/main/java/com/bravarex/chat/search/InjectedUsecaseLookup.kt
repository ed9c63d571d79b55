/*
 * Returns a lambda that fetches LoginController from the component's Koin container each time it
 * is called.
 */
package com.bravarex.chat.search

import android.content.ComponentCallbacks
import chat.session.LoginController
import org.koin.android.ext.android.getKoin

fun provideInjectedUsecaseLookup(
    thisInject: ComponentCallbacks
): () -> LoginController {
    return { thisInject.getKoin().get<LoginController>(null, null) }
}
