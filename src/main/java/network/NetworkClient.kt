package network

/**
 * The HTTP/WebSocket client the socket and HTTP senders are built with: OkHttp's client, bound in
 * Koin with and without CoreInjector.networkQualifier.
 */
typealias NetworkClient = okhttp3.OkHttpClient
