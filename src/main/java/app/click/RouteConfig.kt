package app.click

import app.module.Constants

/**
 * The app's own deep links: "<baseUrl>?type=<key>&<route params>". DeepLinkActivity appends the
 * route path of the key ([ClickRoutes]) and navigates there with the query as extras.
 */
object RouteConfig {
    const val baseUrl = "${Constants.DEEP_LINK_SCHEME}route"

    /** The same base, under the name the notification links use. */
    const val routeUrl = baseUrl
}
