package app.module

/**
 * App-wide constants: names of the folders files are saved under, the QR and deep-link forms
 * the app reads back, and the fixed-point scales of amounts.
 */
object Constants {

    /** The app's English name. */
    const val APP_NAME_EN = "Chat"

    /** Version of the business module (BizService.getVersion). */
    const val VERSION = 1

    /** Links with this scheme are routed inside the app (/biz/deep_link). */
    const val DEEP_LINK_SCHEME = "chatapp://"

    /** The QR payload of a user: this prefix followed by the user's id or address. */
    const val QR_PREFIX = "chatapp://user?uid="

    /** Same value as [QR_PREFIX], read under this name by the QR screens. */
    const val qrPrefix = QR_PREFIX

    /** Page that opens a transfer from a scanned payment QR code. */
    const val qrBaseUrl = "https://127.0.0.1/pay"

    /** Folder (under Pictures) a saved QR code goes to. */
    const val qrCodeName = "ChatQRCode"

    /** Folder (under Pictures) images saved from web pages go to. */
    const val IMAGE_SAVE_PATH = "ChatImages"

    /** Folder for pictures taken for the avatar. */
    const val PICTURE_DIR = "ChatPictures"

    /** Folder (under Downloads) chat files are saved to. */
    const val downloadDir = "Chat"

    /** Decimal places of a chain amount. */
    const val PRECISION = 8

    /** Amounts come as integers in units of 1 / UNIT_SCALE. */
    const val UNIT_SCALE = 100000000L

    /** Key of the current account's address in the default key-value store. */
    const val session = "session"
}
