package app.remote

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin

/** The Koin container that [owner] (an activity, a fragment, a service) takes its objects from. */
fun koinScope(owner: ComponentCallbacks): Koin = owner.getKoin()
