package app.click

/**
 * The route path (without the leading slash) each deep-link "type" opens.
 */
object ClickRoutes {
    val routes: Map<String, String> = mapOf(
        "chatNotification" to "main/chat",
        "setEncPwd" to "main/encrypt_password"
    )
}
