package jsbridge

import com.bravarex.chat.biz.webview.BizWebView

/**
 * The object the wallet web screen registers on its page's JS bridge. The page's calls into it are
 * not named anywhere in the tree, so it offers none yet; [webView] is the page it serves.
 */
class WalletJsObject(val webView: BizWebView)
